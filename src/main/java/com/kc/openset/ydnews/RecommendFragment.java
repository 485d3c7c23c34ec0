/*
 * Shows a paged, pull-to-refresh feed of news and ad items fetched from a remote recommendation
 * service, and sends ad tracking links as ads are shown, opened and downloaded. loadData builds a
 * signed request URL and a JSON body of device details, then posts them with OkHttp. Its
 * background callback hands either the parsed page or an error text to dataHandler or failHandler,
 * which update items, the adapter and the refresh layout on the main thread. The loading flag is
 * set by loadData and cleared by those handlers, so only one request is in flight at a time. Ad
 * taps go through adItemListener, whose download events come back through downloadHandler, and the
 * scroll listener uses reportedPositions to send each ad's impression links once per stay on
 * screen; setCredentials and setChannel must run before initView, which loads the first page at
 * once.
 */
package com.kc.openset.ydnews;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kc.openset.R;
import com.kc.openset.download.ApkDownloadCallback;
import com.kc.openset.news.BaseFragment;
import com.kc.openset.news.ItemClickListener;
import com.kc.openset.newslist.NewsListAdapter;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.util.AppConfig;
import com.kc.openset.util.DownloadNotifier;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment {
    /**
     * The same list object is handed to the adapter in initView, so it is only changed inside
     * dataHandler on the main thread, followed by an adapter notify.
     */
    public List<NewsItem> items = new ArrayList<>();
    public NewsListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Seconds value of the previous request, 0 before the first one; it is sent as
     * history_timestamp and then replaced by the current request's time.
     */
    public int historyTimestamp;
    public String appId;
    public String secretKey;
    public String channel;
    /**
     * True from the start of loadData until dataHandler or failHandler runs; while it is true,
     * further refresh or load-more calls return at once.
     */
    public boolean loading;
    /**
     * Adapter positions whose impression links were already sent while on screen; a position is
     * added once per link, so it can appear several times.
     */
    public List<Integer> reportedPositions = new ArrayList<>();
    public NewsActionListener newsListener;
    /**
     * Handles taps on ad rows from the adapter: an open sends the click links, and a select
     * launches, downloads or installs the advertised app.
     */
    public AdItemListener adItemListener = new AdItemListener() {
        @Override
        public void onItemOpen(NewsItem item, int position) {
            // Each link has its placeholders filled with a fresh timestamp and signature before it
            // is sent.
            if (item.getClickUrls() != null) {
                for (String url : item.getClickUrls()) {
                    AdTrackHelper.reportUrl(RecommendFragment.this.fillUrlParams(url));
                }
            }
        }

        @Override
        public void onItemSelect(final NewsItem item, final int position) {
            // An app that is already installed is only launched, and the method returns even when
            // no launch intent exists, so no download starts for it.
            if (AdTrackHelper.isAppInstalled(RecommendFragment.this.context, item.getPackageName())) {
                Intent launchIntentForPackage = RecommendFragment.this.context.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                if (launchIntentForPackage != null) {
                    // Without this flag, starting an activity fails when the context is not an
                    // Activity.
                    launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    RecommendFragment.this.context.startActivity(launchIntentForPackage);
                    return;
                }
                return;
            }
            // State 0 starts a download, and state 2 installs the saved file; any other state does
            // nothing.
            if (item.getDownloadState() == 0) {
                if (item.getDownloadTrackUrls() != null) {
                    for (String url : item.getDownloadTrackUrls()) {
                        AdTrackHelper.reportUrl(RecommendFragment.this.fillUrlParams(url));
                    }
                }
                // Every download event becomes a message for downloadHandler, whose what value
                // selects the action: 1 shows a toast, 2 redraws the row, and 3 sends a tracking
                // link.
                DownloadNotifier downloadListener = new DownloadNotifier() {
                    @Override
                    public void fail() {
                        Message message = new Message();
                        message.obj = "下载失败";
                        message.what = 1;
                        RecommendFragment.this.downloadHandler.sendMessage(message);
                    }

                    @Override
                    public void finish() {
                        Message message;
                        if (item.getDownloadFinishUrls() != null) {
                            for (String url : item.getDownloadFinishUrls()) {
                                message = new Message();
                                message.obj = url;
                                message.what = 3;
                                RecommendFragment.this.downloadHandler.sendMessage(message);
                            }
                        }
                    }

                    @Override
                    public void start() {
                        Message message;
                        if (item.getDownloadStartUrls() != null) {
                            for (String url : item.getDownloadStartUrls()) {
                                message = new Message();
                                message.obj = url;
                                message.what = 3;
                                RecommendFragment.this.downloadHandler.sendMessage(message);
                            }
                        }
                    }

                    @Override
                    public void update() {
                        Message message = new Message();
                        // The position is captured when the user taps, so the row redrawn is the
                        // one tapped even if the list changes later.
                        message.obj = Integer.valueOf(position);
                        message.what = 2;
                        RecommendFragment.this.downloadHandler.sendMessage(message);
                    }
                };
                // The same name is computed again in the install branch, so both branches point at
                // one file.
                String fileName = apkName(item.getDownloadUrl());
                String dirPath = RecommendFragment.this.context.getExternalFilesDir("adset") + "/";
                File file = new File(dirPath);
                // mkdir creates only the last directory level and ignores failure.
                if (!file.exists()) {
                    file.mkdir();
                }
                // The APK is saved as dirPath + fileName + ".apk", the path that the install
                // branch below rebuilds.
                AdTrackHelper.getHttpClient().newCall(new Request.Builder().url(item.getDownloadUrl()).addHeader("Connection", "close").build()).enqueue(new ApkDownloadCallback(downloadListener, new File(dirPath, fileName + ".apk"), item, RecommendFragment.this.context, dirPath, fileName));
                return;
            }
            if (item.getDownloadState() == 2) {
                // Rebuilds the exact path used by the download above, so the install finds the
                // saved file.
                AdTrackHelper.installApk(RecommendFragment.this.context, TextBuilder.newBuilder(RecommendFragment.this.context.getExternalFilesDir("adset") + "/").append(apkName(item.getDownloadUrl())).append(".apk").toString());
            }
        }
    };
    /**
     * The file name of a download link: its last segment without ".apk"; a link without the suffix
     * there, such as a redirect, keeps the whole segment.
     */
    static String apkName(String url) {
        // For "a/b/game.apk", start is 4 and end is 8, giving "game". For "a/dl?id=7", end is -1,
        // which is below start, so the whole segment "dl?id=7" is kept.
        int start = url.lastIndexOf("/") + 1;
        int end = url.lastIndexOf(".apk");
        return url.substring(start, end >= start ? end : url.length());
    }

    public int loadStart;
    /**
     * A Handler built with no arguments uses the looper of the thread that builds the fragment, so
     * its messages run there and not on the download thread.
     */
    public Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            // Messages are sorted by what: 1 shows obj as a toast, 2 redraws the row whose
            // position is in obj, 3 sends the link in obj, and any other value is ignored.
            if (what != 1) {
                if (what != 2) {
                    if (what == 3) {
                        AdTrackHelper.reportUrl(RecommendFragment.this.fillUrlParams((String) message.obj));
                        return;
                    }
                    return;
                }
                RecommendFragment.this.adapter.notifyItemChanged(((Integer) message.obj).intValue());
                return;
            }
            Toast.makeText(RecommendFragment.this.context, message.obj.toString(), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Runs when a page request fails. It shows the message text, clears loading and stops both
     * spinners, since it does not know whether a refresh or a load-more started the request.
     */
    public Handler failHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            Toast.makeText(RecommendFragment.this.context, message.obj.toString(), Toast.LENGTH_SHORT).show();
            RecommendFragment.this.loading = false;
            RecommendFragment.this.refreshLayout.finishRefresh();
            RecommendFragment.this.refreshLayout.finishLoadMore();
        }
    };
    public Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // The page is put in the list here, on the main thread, where the adapter reads it; arg1 is 1 for a refresh
            if (message.arg1 == 1) {
                RecommendFragment.this.items.clear();
                RecommendFragment.this.reportedPositions.clear();
            }
            // loadStart is the size before the append; with 10 rows and a page of 10 it is 10, so
            // rows 10 to 19 are announced as inserted. A value of 0 means a refresh or the first
            // page, so the whole list is redrawn instead.
            RecommendFragment.this.loadStart = RecommendFragment.this.items.size();
            RecommendFragment.this.items.addAll((List<NewsItem>) message.obj);
            if (RecommendFragment.this.loadStart == 0) {
                RecommendFragment.this.adapter.notifyDataSetChanged();
            } else {
                RecommendFragment.this.adapter.notifyItemRangeInserted(RecommendFragment.this.loadStart, RecommendFragment.this.items.size() - RecommendFragment.this.loadStart);
            }
            RecommendFragment.this.loading = false;
            RecommendFragment.this.refreshLayout.finishRefresh();
            RecommendFragment.this.refreshLayout.finishLoadMore();
        }
    };
    public RefreshLayout refreshLayout;

    /**
     * Fetches one page of 10 items. A true argument replaces the list, as for pull-to-refresh, and
     * false appends, as for load-more.
     */
    public final void loadData(final boolean refresh) {
        // A call made while a request is running is dropped; its spinner stops when the running
        // request ends, because both handlers finish refresh and load-more.
        if (this.loading) {
            return;
        }
        this.loading = true;
        // Unix time in seconds, cast to int, which serves as both the request timestamp and part
        // of the nonce.
        final int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
        String nonce = currentTimeMillis + "asdas";
        String userId = AdTrackHelper.getUserId(getContext());

        // The secretkey parameter is a signature and not the key itself: it is the SHA-1 hex of
        // (MD5 hex of secretKey, then nonce, then timestamp). fillUrlParams computes it the same
        // way.
        String requestUrl = "https://o.go2yd.com/open-api/op1194/recommend_channel?appid=" + appId + "&timestamp=" + currentTimeMillis + "&nonce=" + nonce + "&secretkey=" + hash(hash(secretKey, "MD5") + nonce + currentTimeMillis, "SHA-1") + "&3rd_userid=" + userId + "&action=" + (refresh ? "refresh" : "page_down") + "&count=10&history_timestamp=" + this.historyTimestamp + "&net=wifi&refresh=1&history_count=10&version=010000&platform=android&channel=" + this.channel;
        // Updated only after the URL is built, so this request sends the previous time and the
        // next request sends this one.
        this.historyTimestamp = currentTimeMillis;
        HashMap hashMap = new HashMap();
        // The body is assembled as JSON text and parsed at the end into a JSONObject stored under
        // clientInfo.
        StringBuilder sb = TextBuilder.newBuilder("{    \"userInfo\": {      \"mac\": \"");
        String mac;
        String foundMac = null;
        // The MAC address is looked up differently by API level. From N on, it is the first
        // interface with a non-empty hardware address; from M, the first line of the wlan0 address
        // file; before M, WifiManager's connection info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Enumeration<NetworkInterface> nif = null;
            try {
                nif = NetworkInterface.getNetworkInterfaces();
            } catch (SocketException e) {
                e.printStackTrace();
            }
            if (nif == null) {

                mac = null;
            } else {

                while (nif.hasMoreElements()) {
                    NetworkInterface intf = nif.nextElement();
                    try {
                        byte[] arrayOfByte = intf.getHardwareAddress();
                        if (arrayOfByte == null || arrayOfByte.length == 0) {

                            mac = null;
                        } else {

                            StringBuilder sb_mac = new StringBuilder();
                            for (byte b : arrayOfByte) {
                                // %02X on a byte gives two upper-case hex digits, with negative
                                // bytes taken as unsigned, so a byte of 0xAB yields "AB:".
                                sb_mac.append(String.format("%02X:", b));
                            }
                            if (sb_mac.length() > 0) {
                                // Removes the trailing colon, so six bytes become
                                // "AA:BB:CC:DD:EE:FF".
                                sb_mac.deleteCharAt(sb_mac.length() - 1);
                            }
                            mac = sb_mac.toString();
                        }

                        if (mac == null) {

                            // Interfaces without a hardware address are skipped; if none has one,
                            // foundMac stays null.
                            continue;
                        }
                        foundMac = mac;
                        break;
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                }
                mac=foundMac;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Only the first non-null line of the command output is used, trimmed of
                // whitespace.
                Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                InputStreamReader ir = new InputStreamReader(pp.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);
                String line = "";
                mac = null;
                while (line != null) {
                    line = input.readLine();
                    if (line != null) {
                        mac = line.trim();
                        break;
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
                mac = null;
            }
        } else {
            // mac stays "" only when context is null; otherwise it starts as null and is set only
            // from a non-null WifiInfo.
            mac = "";
            if (this.context != null) {
                mac = null;
                WifiInfo info = null;
                WifiManager wifi = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
                try {
                    info = wifi.getConnectionInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (info != null) {
                    mac = info.getMacAddress();
                    if (!TextUtils.isEmpty(mac)) {
                        // Upper-cased to match the hex format produced by the branch for N and
                        // later.
                        mac = mac.toUpperCase(Locale.ENGLISH);
                    }
                }
            }
        }
        // StringBuilder.append writes a null String as the text "null", so an unknown MAC is sent
        // as "null" inside the quotes.
        StringBuilder appendMac = sb.append(mac).append("\",      \"imei\": \"");
        // The same device id from AppConfig is written into both the imei and oaId fields.
        StringBuilder appendImei = appendMac.append(AppConfig.getDeviceId(this.context)).append("\",      \"oaId\": \"");
        StringBuilder appendOaid = appendImei.append(AppConfig.getDeviceId(this.context)).append("\",      \"ip\": \"");
        // First non-loopback IPv4 address of any interface
        String ip = "";
        // Any exception during the walk ends it and leaves ip at the value found so far, which is
        // "" if nothing matched.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            interfaces:
            while (en.hasMoreElements()) {
                Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        ip = inetAddress.getHostAddress();
                        break interfaces;
                    }
                }
            }
        } catch (Exception ex) {
        }
        // Apart from screen size, model, OS release and user agent, the remaining fields are fixed
        // text.
        String clientInfo = appendOaid.append(ip).append("\",      \"appVersion\": \"3.1.2\",      \"region\": \"北京市,北京市,海淀区\",      \"cityCode\": \"1\",      \"3rd_ad_version\": \"2.0\"    },    \"deviceInfo\": {      \"screenHeight\": ").append(AppConfig.screenHeight).append(",      \"screenWidth\": ").append(AppConfig.screenWidth).append(",      \"device\": \"").append(Build.MODEL).append("\",      \"androidVersion\": \"").append(Build.VERSION.RELEASE).append("\",      \"network\": \"wifi\",      \"osversion\": \"").append(Build.VERSION.RELEASE).append("\",      \"useragent\": \"").append(System.getProperty("http.agent")).append("\",      \"deeplinkEnable\": \"1\"    }\n  }").toString();

        try {
            // If the assembled text does not parse, the map stays empty and the posted body is {}.
            hashMap.put("clientInfo", new JSONObject(clientInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp calls these methods on a background thread, so they only post messages, and the
        // list and views change in the handlers.
        Callback httpCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                Message message = new Message();
                message.obj = "网络请求失败";
                RecommendFragment.this.failHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string;
                try {
                    // The body is read fully into memory. A read error closes the response and
                    // takes the same path as a network failure.
                    string = response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                response.close();
                Log.e("res------------", string);
                RecommendResponse recommendResponse;
                try {
                    recommendResponse = new Gson().fromJson(string, RecommendResponse.class);
                } catch (JsonParseException e) {
                    recommendResponse = null;
                }
                // An empty body gives null and a body that is not JSON throws: both fail like an error code
                if (recommendResponse == null || recommendResponse.getCode() != 0 || recommendResponse.getResult() == null) {
                    RecommendFragment.this.failHandler.obtainMessage(0, "网络请求失败").sendToTarget();
                    return;
                }
                List<NewsItem> result = recommendResponse.getResult();
                // arg1 carries the refresh flag that dataHandler checks; the what value of 3 is
                // not read there.
                RecommendFragment.this.dataHandler.obtainMessage(3, refresh ? 1 : 0, 0, result).sendToTarget();
            }
        };
        OkHttpClient client = AdTrackHelper.getHttpClient();
        JSONObject requestJson = new JSONObject(hashMap);
        // The JSON map is posted as the request body, and the query string carries the signature.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestJson.toString());
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(requestUrl).post(body).build();
        client.newCall(request).enqueue(httpCallback);
    }

    /**
     * Digests the default-charset bytes of input and returns lowercase hex, two digits per byte,
     * so a byte of 10 becomes "0a". An unknown algorithm name returns "".
     */
    public final String hash(String input, String algorithm) {
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(input.getBytes());
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                int value = b & 255;
                if (value < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(value));
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Replaces the #appid#, #timestamp#, #nonce# and #secretkey# placeholders in a tracking link.
     * Each call uses the current second, so every link is signed afresh, and the nonce suffix here
     * differs from the one in loadData.
     */
    public String fillUrlParams(String url) {
        int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
        String nonce = currentTimeMillis + "viewshow";
        return url.replace("#appid#", this.appId).replace("#timestamp#", currentTimeMillis + "").replace("#nonce#", nonce).replace("#secretkey#", hash(hash(this.secretKey, "MD5") + nonce + currentTimeMillis, "SHA-1"));
    }

    /**
     * Returns this so that setup calls can be chained; the fields must be set before initView
     * triggers the first load.
     */
    public RecommendFragment setCredentials(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
        return this;
    }

    /**
     * newsListener is called without null checks on item clicks and scrolls, so it must be set
     * before the list is shown.
     */
    public RecommendFragment setChannel(String channel, NewsActionListener newsListener) {
        this.channel = channel;
        this.newsListener = newsListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oset_fragment_item_information_type;
    }

    /**
     * Wires the pull-to-refresh and load-more gestures to loadData, binds the adapter to the
     * shared items list, installs the impression tracker and then requests the first page.
     */
    @Override
    public void initView(View view) {
        this.recyclerView = view.findViewById(R.id.lv);
        this.refreshLayout = view.findViewById(R.id.srl);
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RecommendFragment.this.loadData(true);
            }
        });
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                RecommendFragment.this.loadData(false);
            }
        });
        this.adapter = new NewsListAdapter(getContext(), this.items, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped item to the listener, then calls start on it.
                RecommendFragment.this.newsListener.onNewsClick(RecommendFragment.this.items.get(position));
                RecommendFragment.this.newsListener.start();
            }
        }, this.adItemListener);
        this.adapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Before the first page arrives there is nothing to track, and skipping here also
                // keeps the position lookups below in range.
                if (RecommendFragment.this.items == null || RecommendFragment.this.items.size() == 0) {
                    return;
                }
                // start is called on every scroll state change, and not only once.
                RecommendFragment.this.newsListener.start();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Forget positions that scrolled out of view so their impressions are reported again
                for (int i = 0; i < RecommendFragment.this.reportedPositions.size(); i++) {
                    if (RecommendFragment.this.reportedPositions.get(i).intValue() < findFirstVisibleItemPosition || RecommendFragment.this.reportedPositions.get(i).intValue() > findLastVisibleItemPosition) {
                        // Removing at i shifts the next element into i, so i is stepped back to
                        // avoid skipping it.
                        RecommendFragment.this.reportedPositions.remove(i);
                        i--;
                    }
                }
                while (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                    // Only rows of type "advertisement" have their impression links sent.
                    if (RecommendFragment.this.items.get(findFirstVisibleItemPosition).getType().equals("advertisement")) {
                        boolean reported = false;
                        Iterator<Integer> it = RecommendFragment.this.reportedPositions.iterator();
                        while (it.hasNext()) {
                            // A visible ad whose position is still recorded was reported during
                            // its current stay on screen and is skipped.
                            if (it.next().intValue() == findFirstVisibleItemPosition) {
                                reported = true;
                            }
                        }
                        if (!reported && RecommendFragment.this.items.get(findFirstVisibleItemPosition).getImpressionUrls() != null) {
                            for (String url : RecommendFragment.this.items.get(findFirstVisibleItemPosition).getImpressionUrls()) {
                                AdTrackHelper.reportUrl(RecommendFragment.this.fillUrlParams(url));
                                // The position is added once per link sent, and the clean-up loop
                                // above removes every copy when the row leaves the screen.
                                RecommendFragment.this.reportedPositions.add(Integer.valueOf(findFirstVisibleItemPosition));
                            }
                        }
                    }
                    findFirstVisibleItemPosition++;
                }
            }
        });
        // Runs once the views are wired, as a refresh, so the list starts from a clean state.
        loadData(true);
    }
}
