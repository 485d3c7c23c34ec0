/*
 * Builds the vertical header above the task list. It holds two advert banners filled from locally
 * cached adverts under two space keys, and a two-column grid of tasks. The banners are filled only
 * once, during construction, so cached adverts that change later are not picked up by an existing
 * instance. Tasks arrive later through refreshTask, which replaces the contents of the adapter's
 * list in place. Tapping a task starts the reward video screen for that task.
 */
package com.dradetix.android.ui.widget;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;


import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.otc.RewardVideoActivity;
import com.dradetix.android.ui.banner.ImageBannerAdapter;
import com.dradetix.android.ui.task.TodayMissionAdapter;
import com.dradetix.android.cache.DatabaseManager;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TaskListHeaderView extends LinearLayout {
    Banner<AdvertListBean, ImageBannerAdapter<AdvertListBean>> topBanner;
    Banner<AdvertListBean, ImageBannerAdapter<AdvertListBean>> topBanner2;
    RecyclerView rvFuel;

    public TaskListHeaderView(Context context) {
        this(context, null);
    }

    public TaskListHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskListHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Vertical orientation stacks the two banners above the task grid.
        setOrientation(VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.view_task_list_header, this);

        topBanner = findViewById(R.id.banner);
        topBanner2 = findViewById(R.id.banner1);
        rvFuel = findViewById(R.id.rv_fuel);

        // The database lookup is keyed by space name. A null or empty result hides the banner with
        // GONE, so it takes up no room.
        List<AdvertListBean> topAdverts = DatabaseManager.getInstance().findAdvertsBySpace("task:top");
        if (topAdverts != null && topAdverts.size() > 0) {
            topBanner.setVisibility(VISIBLE);
            topBanner.setAdapter(new ImageBannerAdapter<AdvertListBean>(topAdverts));
        } else
            topBanner.setVisibility(GONE);

        // The same local variable is reused for the second space, and the same show-or-hide rule
        // applies.
        topAdverts = DatabaseManager.getInstance().findAdvertsBySpace("task:top2");
        if (topAdverts != null && topAdverts.size() > 0) {
            topBanner2.setVisibility(VISIBLE);
            topBanner2.setAdapter(new ImageBannerAdapter<AdvertListBean>(topAdverts));
        } else
            topBanner2.setVisibility(GONE);

        // The span count of 2 here must match the first argument of GridInsetDecoration, so the
        // insets are computed for the same number of columns.
        rvFuel.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Converts 8 dp to pixels for the current screen density, for use as the gap between
        // cells.
        int dividerSize = ActivityNavigator.dp2px(getContext(), 8);
        rvFuel.addItemDecoration(new GridInsetDecoration(2, dividerSize, false));
        // The adapter starts with an empty list that refreshTask fills later. The image provider
        // returns the same video icon for every task.
        TodayMissionAdapter adapter = new TodayMissionAdapter(getContext(), new ArrayList<>(),
                new TodayMissionAdapter.TaskImageProvider() {
                    @Override
                    public int getTaskLeftImg(TaskListBean task) {
                        return R.mipmap.ic_task_list_video;
                    }
                });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                // The task is read from the adapter's current list when the click happens, so it
                // reflects the latest refreshTask data.
                TaskListBean taskListBean = adapter.getDatas().get(position);
                RewardVideoActivity.start(taskListBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                return false;
            }
        });
        rvFuel.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshTask(List<TaskListBean> dataList) {
        // The cast relies on initView having installed a TodayMissionAdapter. Any other adapter
        // here would throw ClassCastException.
        TodayMissionAdapter adapter = (TodayMissionAdapter) rvFuel.getAdapter();
        // The list the adapter already holds is cleared and refilled rather than replaced, and the
        // full rebind that follows redraws every cell.
        adapter.getDatas().clear();
        adapter.getDatas().addAll(dataList);
        adapter.notifyDataSetChanged();
    }
}
