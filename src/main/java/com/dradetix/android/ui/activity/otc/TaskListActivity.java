/*
 * Shows the task list through BaseListActivity. The ListLoader presenter gets its data from the
 * task repository's getTaskList. A multi-type adapter draws each TaskCommBean with one of three
 * group delegates. On resume the screen refreshes ActivityStack when that stack has entries.
 */
package com.dradetix.android.ui.activity.otc;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.task.TaskCommBean;
import com.dradetix.android.subscriber.list.ListLoader;
import com.dradetix.android.ui.task.CreditTaskGroupAdapter;
import com.dradetix.android.ui.task.IntegralTaskGroupAdapter;
import com.dradetix.android.ui.task.VideoTaskGroupAdapter;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;


import io.reactivex.Observable;

import java.util.List;

public class TaskListActivity extends BaseListActivity<TaskCommBean> {
    @Override
    public String getTitleText() {
        return "任务列表";
    }

    @Override
    protected RecyclerListPresenter<TaskCommBean> createPresenter() {
        return new ListLoader<TaskCommBean>() {
            @Override
            protected Observable<List<TaskCommBean>> createObservable(boolean isRefresh) {
                // isRefresh is not consulted, so a refresh and a later load both issue the same
                // request.
                return ServiceLocator.getTaskRepository().getTaskList();
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter wraps the loader's own dataList, so it shows whatever the loader
                // puts in that list; each item is drawn by the delegate that claims its type.
                MultiItemTypeAdapter<TaskCommBean> recyclerAdapter = new MultiItemTypeAdapter<>(context, dataList);
                recyclerAdapter.addItemViewDelegate(new VideoTaskGroupAdapter(context));
                recyclerAdapter.addItemViewDelegate(new IntegralTaskGroupAdapter(context));
                recyclerAdapter.addItemViewDelegate(new CreditTaskGroupAdapter(context));

                return recyclerAdapter;

            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // update runs only when the stack's list is non-empty.
        if (!ActivityStack.getList().isEmpty()) {
            ActivityStack.update();
        }
    }
}
