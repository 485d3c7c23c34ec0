/*
 * Lists order tasks with a title, type text, reward and a left icon, which the TaskImageResolver
 * given at construction chooses for each task.
 */
package com.dradetix.android.ui.task;

import android.content.Context;
import android.widget.ImageView;

import com.antvillage.android.R;
import com.dradetix.android.entity.task.OrderTaskBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 *
 * 任务列表适配器
 */
public class TaskListAdapter extends CommonAdapter<OrderTaskBean> {
    private TaskImageResolver taskImageResolver;

    public TaskListAdapter(Context context, List<OrderTaskBean> datas, TaskImageResolver taskImageResolver) {
        super(context, R.layout.item_task_list2, datas);
        this.taskImageResolver = taskImageResolver;
    }

    @Override
    protected void convert(ViewHolder viewHolder, OrderTaskBean t, int position) {
        viewHolder.setText(R.id.tv_title, t.taskTitle);
        viewHolder.setText(R.id.tv_content, t.taskTypeStr);
        ((ImageView)viewHolder.getView(R.id.iv_left)).setImageDrawable(mContext.getResources().getDrawable(taskImageResolver.resolveLeftImg(t)));
        // For example, a rewardPrice of 5 shows '+5 燃料'.
        viewHolder.setText(R.id.tv_price, "+"+t.rewardPrice +" 燃料");
    }

    /**
     * Implemented by the caller so that the icon can depend on each task.
     */
    public interface TaskImageResolver {
        int resolveLeftImg(OrderTaskBean taskListBean);
    }
}
