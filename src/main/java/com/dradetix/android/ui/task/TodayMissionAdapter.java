/*
 * Draws each task of a group as a row with title, content, completion state and an icon from the
 * TaskImageProvider. TaskGroupAdapter passes itself as that provider, so the icon follows the
 * group's subclass.
 */
package com.dradetix.android.ui.task;

import android.content.Context;
import android.widget.ImageView;

import com.antvillage.android.R;
import com.dradetix.android.entity.task.TaskListBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 *
 * 今日任务
 */
public class TodayMissionAdapter extends CommonAdapter<TaskListBean> {
    private TaskImageProvider taskImageProvider;

    public TodayMissionAdapter(Context context, List<TaskListBean> datas, TaskImageProvider taskImageProvider) {
        super(context, R.layout.item_today_mission, datas);
        this.taskImageProvider = taskImageProvider;
    }

    @Override
    protected void convert(ViewHolder viewHolder, TaskListBean t, int position) {
        viewHolder.setText(R.id.tv_title, t.name);
        viewHolder.setText(R.id.tv_content, t.content);
        // Only is_accomplish == 1 counts as done: it shows '已完成' and a grey button, while any
        // other value shows 0/1 with the theme background.
        viewHolder.setText(R.id.tv_progress, t.is_accomplish==1? "已完成" : "0/1");
        viewHolder.getView(R.id.tv_go).setBackgroundResource(t.is_accomplish==1?R.drawable.shape_corner_2dp_bg_gray: R.drawable.shape_corner_2dp_bg_theme);
        ((ImageView)viewHolder.getView(R.id.iv_left)).setImageDrawable(mContext.getResources().getDrawable(taskImageProvider.getTaskLeftImg(t)));
    }

    /**
     * Returns a drawable resource id for a task's left icon.
     */
    public interface TaskImageProvider {
        int getTaskLeftImg(TaskListBean taskListBean);
    }
}
