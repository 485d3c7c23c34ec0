/*
 * Shows a header of top tasks above a task list. Each load zips the top-tasks request with a fresh
 * empty list, posts the top tasks to the header, and passes the empty list on to the presenter.
 * The header is created in initViews and registered with the presenter. requestTaskList refreshes
 * it again when the fragment is shown or resumed, but only if the presenter's data list already
 * has rows. Tapping a row submits that task and opens its mission page.
 */
package com.dradetix.android.ui.fragment.task;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.entity.task.OrderTaskBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.task.TaskListAdapter;
import com.dradetix.android.ui.widget.TaskListHeaderView;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ListHost;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.widget.LoadPageView;


import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends ListFragment<OrderTaskBean> {

    /**
     * Shared by initViews, requestTaskList and the zip callback; it is null until initViews has
     * run.
     */
    TaskListHeaderView headerView;

    /**
     * Refreshes only the header and bypasses the presenter, so list contents and paging state are
     * left untouched. The subscriber is given this fragment as its view.
     */
    private void requestTaskList() {
        ServiceLocator.getTaskRepository().getTopTasks()
                .subscribe(new BaseResultSubscriber<List<TaskListBean>>(this) {
                    @Override
                    protected void onSuccess(List<TaskListBean> tasks) {
                        headerView.refreshTask(tasks);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void initViews(View view) {
        // The base setup runs first, and listPresenter is then used to add the header.
        super.initViews(view);
        headerView = new TaskListHeaderView(activity);
        // Full width with height from content, so the header grows with the tasks it shows.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // As a header, it takes list positions ahead of the data rows, which is why the click
        // handler subtracts getHeaderCount.
        listPresenter.addHeader(headerView);
    }

    @Override
    protected RecyclerListPresenter<OrderTaskBean> createPresenter() {
        return new ListLoader<OrderTaskBean>() {

            @Override
            protected Observable<List<OrderTaskBean>> createObservable(boolean loadMore) {
                Observable<List<OrderTaskBean>> observable = Observable.just(new ArrayList<>());
                Observable<List<TaskListBean>> first = ServiceLocator.getTaskRepository().getTopTasks();
                // The list itself stays empty; the top tasks only fill the header.
                return Observable.zip(first, observable, (topTasks, emptyList) -> {
                    // zip runs this combiner on the thread where getTopTasks emits, because the
                    // just() source has already emitted at subscribe time. The header update is
                    // therefore posted to the view's thread. If getTopTasks fails, the zipped load
                    // fails too.
                    headerView.post(() -> headerView.refreshTask(topTasks));
                    return emptyList;
                });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Every row gets the same left image, whatever the bean holds.
                TaskListAdapter adapter = new TaskListAdapter(context, dataList, new TaskListAdapter.TaskImageResolver() {
                    @Override
                    public int resolveLeftImg(OrderTaskBean bean) {
                        return R.mipmap.ic_ranliaorenwu;
                    }
                });
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Acts only when the top activity is a BaseActivity, which is then cast to
                        // both BaseView and ListHost.
                        Activity activity = AppManager.getInstance().getTopActivity();
                        if (!(activity instanceof BaseActivity)) return;
                        // Skips the header added in initViews; with that single header, position 1
                        // maps to dataList index 0.
                        position -= getHeaderCount();
                        final String taskId = adapter.getDatas().get(position).taskId;
                        ServiceLocator.getTaskRepository().submitTask(taskId)
                                .subscribe(new ProgressSubscriber<BaseResponse>((BaseView) activity, (ListHost) activity) {
                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        // Only onSuccess is overridden, so the web page opens only
                                        // after a successful submit.
                                        WebActivity.launch(10001, AccountHelper.buildMissionUrl(taskId));
                                    }
                                });
                    }


                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                // A vertical layout, since that is LinearLayoutManager's default orientation.
                return new LinearLayoutManager(context);
            }

            @Override
            protected LoadPageView.Build createLoadPageBuild(ViewGroup superView) {
                return super.createLoadPageBuild(superView);
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Converted from dp once. Here the 8 dp gap goes below each row, while
                // OrderTaskFragment puts it above.
                int left = ActivityNavigator.dp2px(context, 14.0F);
                int top = ActivityNavigator.dp2px(context, 8.0F);
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.left = left;
                        outRect.right = left;
                        outRect.bottom = top;
                    }
                };
            }

        };
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isAdded skips calls after the fragment is detached. The refresh runs only when the
        // fragment becomes shown and the presenter already holds rows.
        if (isAdded() && !hidden && listPresenter.getDataList().size() > 0)
            requestTaskList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires for hidden fragments, so isVisible limits the refresh to the
        // fragment actually on screen.
        if (this.isVisible() && listPresenter.getDataList().size() > 0) // 如果已加载过数据才刷新
            requestTaskList();
    }
}
