/*
 * Shows a title-bar screen whose view pager holds four OrderTaskFragment tabs, built by an
 * anonymous PagerPresenter returned from createPresenter. The presenter pairs fragments and titles
 * by index, so the fragment created with argument 3 sits under the third title.
 */
package com.dradetix.android.ui.activity.task;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.fragment.task.OrderTaskFragment;
import com.dradetix.baseproject.activity.ViewPagerActivity;
import com.dradetix.baseproject.presenter.PagerPresenter;

import java.util.Arrays;
import java.util.List;

public class ShanYouTaskActivity extends ViewPagerActivity {
    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "任务大厅";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected PagerPresenter createPresenter() {
        return new PagerPresenter() {
            @Override
            public List<Fragment> getFragments() {
                // The arguments skip 2; each must stay at the same index as its title in
                // getTitles, and both lists need the same length.
                return Arrays.asList(
                        OrderTaskFragment.newInstance(0),
                        OrderTaskFragment.newInstance(1),
                        OrderTaskFragment.newInstance(3),
                        OrderTaskFragment.newInstance(4)
                );
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList(
                        "推荐", "简单任务", "注册下载", "其他"
                );
            }
        };
    }

}
