/*
 * Lists tasks of one order type page by page. When a row is tapped, the task is submitted, and on
 * success its mission page opens in a web screen. newInstance stores the order type in the
 * arguments, and the ListLoader presenter reads it back for every page request. The presenter also
 * builds a TaskListAdapter over its dataList and spaces rows with an item decoration.
 */
package com.dradetix.android.ui.fragment.task;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.OrderTaskBean;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.task.TaskListAdapter;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.fragment.ListFragment;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ListHost;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.utils.ActivityNavigator;


import io.reactivex.Observable;

import java.util.List;

public class OrderTaskFragment extends ListFragment<OrderTaskBean> {

    /**
     * The "orderType" key must match the one read in createObservable.
     */
    public static OrderTaskFragment newInstance(int orderType) {
        OrderTaskFragment fragment = new OrderTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerListPresenter<OrderTaskBean> createPresenter() {
        return new ListLoader<OrderTaskBean>() {


            @Override
            protected Observable<List<OrderTaskBean>> createObservable(boolean loadMore) {
                // Falls back to 0 when the key is absent, but getArguments() itself is null unless
                // the fragment was built by newInstance.
                int orderType = getArguments().getInt("orderType", 0);
                return ServiceLocator.getTaskRepository().getTaskPage(orderType, getPage(), getPageSize());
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
                        // Uses the app's top activity rather than this fragment's host and does
                        // nothing unless it is a BaseActivity. It is then cast to both BaseView
                        // and ListHost, so that activity must implement both or the cast throws.
                        Activity activity = AppManager.getInstance().getTopActivity();
                        if (!(activity instanceof BaseActivity)) return;
                        // Adapter positions count header rows first, so subtracting getHeaderCount
                        // maps back to a dataList index. For example, with one header the first
                        // task at position 1 becomes index 0.
                        position -= getHeaderCount();
                        // Held in a final local so the success callback can still use it after the
                        // click returns.
                        final String taskId = adapter.getDatas().get(position).taskId;
                        ServiceLocator.getTaskRepository().submitTask(taskId)
                                .subscribe(new ProgressSubscriber<BaseResponse>((BaseView) activity, (ListHost) activity) {
                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        // onSuccess is the only override here, so a failed submit
                                        // opens nothing.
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
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Converted from dp once, when the decoration is built. For example, 14 dp becomes
                // 28 px at density 2. Each row then gets that margin on the left and right and the
                // 8 dp value above it.
                int left = ActivityNavigator.dp2px(context, 14.0F);
                int top = ActivityNavigator.dp2px(context, 8.0F);
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // super zeroes outRect, and three sides are then overwritten, so bottom
                        // stays 0.
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.left = left;
                        outRect.right = left;
                        outRect.top = top;
                    }
                };
            }

        };
    }
}
