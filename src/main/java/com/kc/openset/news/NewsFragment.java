/*
 * Shows a paged news feed with refresh and load-more, mixing server items, ads and one optional
 * content entry into a single list. initView wires the list and starts loadPage(true); loadPage
 * asks the server for a page, and on success the page is appended through messageHandler, after
 * which loadHandler requests ads for it. Three handlers share the state: errorHandler shows
 * failures and ends the load, loadHandler starts the ad request, and messageHandler redraws the
 * list and ends the load. The loading flag lets only one load run at a time and is cleared only by
 * message 2 or by errorHandler.
 */
package com.kc.openset.news;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.ContentManager;
import com.kc.openset.EntryCallback;
import com.kc.openset.FeedLoader;
import com.kc.openset.R;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.model.FeedItem;
import com.kc.openset.model.FeedResponse;
import com.kc.openset.player.PlayerStateCallback;
import com.kc.openset.ui.InformationAdapter;
import com.kc.openset.ui.NewsAdListener;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.util.AppConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

public class NewsFragment extends BaseFragment {
    public String moduleId;
    public String categoryId;
    public String sourceId;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public InformationAdapter adapter;
    /**
     * Shared with the adapter, so changing it and then notifying the adapter is enough to redraw
     * the list.
     */
    public List<FeedItem> items = new ArrayList<>();
    public int batch = 0;
    public int pageSize;
    public List<View> views = new ArrayList<>();
    public ContentPlayer contentPlayer;
    public PlayerStateCallback playerCallback;
    public boolean loading = false;
    public final void loadPage(final boolean refresh) {
        // A refresh or load-more that arrives while a load runs is dropped, not queued.
        if (loading) {
            return;
        }

        if (refresh) {
            // Only a refresh destroys the ad loader; load-more keeps it.
            if (feedLoader != null) {
                feedLoader.destroy();
                System.gc();
            }
        }

        // Set before the request, so a second call made during the network wait returns early.
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("category", categoryId);
        // batch is the value the server returned with the previous page, and 0 before the first
        // page.
        params.put("batch", batch);
        params.put("appKey", AppConfig.appKey);
        params.put("ModuleId", moduleId);
        // UI work is handed to the handlers, which run on the thread that created them, instead of
        // being done inside these callbacks.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.obj = "网络请求失败";
                // errorHandler shows the text and clears loading, so the user can try again.
                errorHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully before the response is closed; a read that breaks off fails
                // like the request.
                String res;
                try {
                    res = response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                response.close();
                // Logs the full response body at error level.
                Log.e("res", res);
                FeedResponse feedResponse = null;
                try {
                    feedResponse = AdTrackHelper.parseFeedResponse(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure ends the load the same way a network failure does.
                    Message message = new Message();
                    message.obj = "解析数据失败";
                    errorHandler.sendMessage(message);
                    return;
                }
                // A null items list is treated as a server error, and the server's message is
                // shown instead.
                if (feedResponse.items != null) {
                    final FeedResponse page = feedResponse;
                    // The page is put in the list on the main thread, where the adapter reads it.
                    messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (refresh) {
                                items.clear();
                                // Message 3 is queued, so it runs after this Runnable, by which
                                // time the new page has already been added.
                                messageHandler.sendEmptyMessage(3);
                            }
                            // Example: 10 items held and 8 arrive, so startIndex is 10, loadedCount is 8,
                            // and the new rows are 10 to 17.
                            startIndex = items.size();
                            loadedCount = page.items.size();
                            items.addAll(page.items);
                            messageHandler.sendEmptyMessage(5);
                            // Ads are requested only after the rows are in, using the loadedCount
                            // just set.
                            loadHandler.sendEmptyMessage(1);
                            // Stored for the batch parameter of the next request.
                            batch = page.batch;
                        }
                    });
                } else {
                    Message message = new Message();
                    message.obj = feedResponse.message;
                    errorHandler.sendMessage(message);
                }
            }
        };
        // Sends the parameters to the feed endpoint; the result comes back through callback.
        AdTrackHelper.request(context, "https://content-api.example/content/toutiao", params, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oset_fragment_item_information_type;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.lv);
        refreshLayout = view.findViewById(R.id.srl);
        // Pull-to-refresh reloads, and the items are cleared when the new page arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(true);
            }
        });

        // Load-more appends the next page to items.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(false);
            }
        });
        adapter = new InformationAdapter(getContext(), items,
                new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // contentPlayer comes from configure and must be set before a row is
                        // clicked; setItem is always called before start.
                        contentPlayer.setItem(items.get(position));
                        contentPlayer.start();
                        if (playerCallback != null) {
                            // A click reports false to playerCallback, while a playback start in
                            // the content entry reports true.
                            playerCallback.onStateChanged(false);
                        }
                    }
                });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // start is called on every scroll state change, both when scrolling begins and
                // when it stops.
                contentPlayer.start();
            }
        });
        // The first load runs as a refresh.
        loadPage(true);
    }

    /**
     * Sets the values the request and the ad load read. It must be called before the view is
     * created, because initView's first loadPage reads categoryId and moduleId and loadHandler
     * divides by pageSize. Returns this so calls can be chained.
     */
    public NewsFragment configure(String categoryId, String moduleId, int pageSize, String sourceId, ContentPlayer contentPlayer) {
        this.moduleId = moduleId;
        this.categoryId = categoryId;
        this.pageSize = pageSize;
        this.sourceId = sourceId;
        this.contentPlayer = contentPlayer;
        return this;
    }

    public FeedLoader feedLoader;

    /**
     * Index of the first item of the latest page, where ads are inserted from.
     */
    public int startIndex;

    /**
     * The number of items in the latest page; loadHandler turns it into how many ad pages to
     * request.
     */
    public int loadedCount;

    /**
     * Runs once each page has been added to the list, to request ads for it.
     */
    public Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Request at least one ad; flag the case where fewer items than a page arrived
            int page = (loadedCount / pageSize);
            boolean loadAd;
            if (page == 0) {
                page = 1;
                loadAd = true;
            } else {
                loadAd = false;
            }
            // offset is reset before each ad request.
            offset = 0;
            if (feedLoader == null) {
                // The loader is fetched on first use and kept in the field for later loads.
                feedLoader = FeedLoader.getInstance();
            }
            // Passes the list's current width, moduleId and the page count; NewsAdListener
            // receives this fragment and the loadAd flag.
            feedLoader.loadAds(getActivity(), recyclerView.getWidth(), 0, moduleId, page, new NewsAdListener(NewsFragment.this, loadAd));
        }
    };

    public Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every sender puts the text in obj; a null obj would throw here.
            Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            // Clearing loading here lets the next refresh or load-more run after a failure.
            loading = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    };

    public int offset;

    /**
     * Codes: 1 loads the sourceId entry or finishes; 2 ends the load; 3 redraws everything; 5
     * redraws everything after rows were inserted from startIndex on.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // sourceId must not be null; an empty value skips the entry and ends the load.
                    if (!sourceId.equals("")) {
                        //加载内容
                        loadContent();
                    } else {
                        messageHandler.sendEmptyMessage(2);
                    }
                    break;
                case 2:
                    // Ends the load by clearing the guard and stopping both the refresh and
                    // load-more spinners, whichever one is running.
                    loading = false;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    Log.e("aaaaa", "beginIndex, " + startIndex + "---data.size() - beginIndex" + (items.size() - startIndex));
                    // Page, ad and entry rows were inserted, not changed; one range can't tell them apart
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    public final void loadContent() {
        ContentManager.getInstance().load(getActivity(), sourceId, new EntryCallback() {
            @Override
            public void onLoad(View view) {
                super.onLoad(view);
                // The entry view is added at the end of the list as one more FeedItem.
                items.add(new FeedItem(view));
                messageHandler.sendEmptyMessage(5);
                // Message 5 goes first, so the entry is drawn before the load ends.
                messageHandler.sendEmptyMessage(2);
            }

            @Override
            public void onError(String code, String message) {
                ErrorLogger.log("showVideoContentError", "code:" + code + "---message:" + message);
                // An entry failure is logged and still ends the load, so loading does not stay
                // set.
                messageHandler.sendEmptyMessage(2);
            }

            @Override
            public void onPlayStart() {
                super.onPlayStart();
                // playerCallback is optional; when it is null, no one is notified.
                if (playerCallback != null) {
                    playerCallback.onStateChanged(true);
                }
            }
        });
    }

    /**
     * Destroys the ad loader if one was made; it does nothing when no ad load has run.
     */
    public void release() {
        if (feedLoader != null) {
            feedLoader.destroy();
            System.gc();
        }
    }
}
