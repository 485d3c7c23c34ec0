/*
 * Binds one task group as a header above a nested grid of tasks. convert copies the group's tasks
 * into the tasks list, sets up or refreshes the inner RecyclerView with a TodayMissionAdapter, and
 * writes a completed/total progress line. Subclasses choose which group types they accept and
 * which icons to show. This class serves as the inner adapter's image provider and click listener,
 * and opens a screen chosen by the tapped task's type.
 */
package com.dradetix.android.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.entity.task.TaskCommBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.android.ui.activity.otc.RewardVideoActivity;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.util.text.SpannableBuilder;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class TaskGroupAdapter implements ItemViewDelegate<TaskCommBean>,
        TodayMissionAdapter.TaskImageProvider, MultiItemTypeAdapter.OnItemClickListener {
    protected Context context;
    /**
     * One list serves every inner adapter this delegate creates; each convert replaces its
     * contents, and onItemClick reads from it by position.
     */
    private List<TaskListBean> tasks = new ArrayList<>();
    private int itemSpacing = 0;
    private int spanCount = 2;

    public TaskGroupAdapter(Context context) {
        this.context = context;
        // Converts 5dp to pixels for the spacing between task cells.
        this.itemSpacing = ActivityNavigator.dp2px(context, 5.0F);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_list_group;
    }


    @Override
    public void convert(ViewHolder viewHolder, TaskCommBean group, int position) {
        // Cleared first so that a group with a null or empty list shows no tasks rather than the
        // previous group's.
        tasks.clear();
        if(group.list != null && group.list.size() > 0) {
            tasks.addAll(group.list);
        }

        RecyclerView recyclerView = viewHolder.getView(R.id.rv);

        // The inner adapter, layout manager and decoration are set only on a holder's first bind;
        // later binds just refresh, so spacing decorations do not pile up on a reused view.
        if (recyclerView.getAdapter() == null)
        {
            MultiItemTypeAdapter<TaskListBean> adapter = new TodayMissionAdapter(context, tasks, this);
            adapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(createLayoutManager());
            recyclerView.addItemDecoration(new GridInsetDecoration(spanCount, itemSpacing, false));
            recyclerView.setAdapter(adapter);
        } else
        {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        // For example, three tasks with is_accomplish 1, 0, 1 give '当前进度 2/3', and an empty group
        // gives 0/0; the completed count is the text passed to be coloured black.
        int total = tasks.size();
        int accomplished = 0;
        for (TaskListBean task : tasks) {
            if(task.is_accomplish == 1) {
                accomplished++;
            }
        }
        String title = String.format(Locale.getDefault(),"当前进度 %d/%d", accomplished, total);
        ((TextView)viewHolder.getView(R.id.tv_more)).setText(SpannableBuilder.colorSubstring(title, String.valueOf(accomplished), Color.BLACK));
    }

    /**
     * Protected so that a subclass can replace the two-column grid with another layout.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, spanCount);
    }


    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        TaskListBean item = tasks.get(position);

        // Types 1, 3 and 4 open the reward video screen with the whole task; any type not listed
        // does nothing.
        switch (item.type) {
            case 1:
            case 3:
            case 4:
                RewardVideoActivity.start(item);
                break;
            case 2:
                //调用app浏览模块
                InfoDetailsActivity.startById(item.news_id);
                break;
            case 0:
                //外部跳转
                if (!TextUtils.isEmpty(item.android_url)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(item.android_url);
                    intent.setData(content_url);
                    ActivityNavigator.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
