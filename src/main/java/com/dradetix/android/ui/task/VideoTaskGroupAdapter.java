/*
 * Handles the task groups that the credit and integral adapters do not claim, binding the inner
 * list through TaskGroupAdapter and then setting a video header icon and title.
 */
package com.dradetix.android.ui.task;

import android.content.Context;
import android.widget.ImageView;

import com.antvillage.android.R;
import com.dradetix.android.entity.task.TaskCommBean;
import com.dradetix.android.entity.task.TaskListBean;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class VideoTaskGroupAdapter extends TaskGroupAdapter {

    public VideoTaskGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolder viewHolder, TaskCommBean group, int position) {
        super.convert(viewHolder, group, position);

        ((ImageView)viewHolder.getView(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_video_task));
        viewHolder.setText(R.id.tv_title, "视频广告任务");
    }

    @Override
    public boolean isForViewType(TaskCommBean item, int viewType) {
        // Accepts every type except 3 and 4, so any new or unknown group type lands here.
        return item.type != 3
                && item.type != 4;
    }

    @Override
    public int getTaskLeftImg(TaskListBean taskListBean) {
        // The same list icon is used for every task in this group.
        return R.mipmap.ic_task_list_video;
    }
}
