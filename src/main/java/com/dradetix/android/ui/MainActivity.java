/*
 * Hosts the five main tabs, each backed by one fragment in a shared FrameLayout. initView fills
 * the fragment list in tab order and hands labels, icons and colours to MainTabView, which reports
 * selections back through onTabSelected. A selection hides whichever other fragments are showing,
 * then shows or first adds the chosen one, so each fragment is created once and kept alive across
 * tab switches.
 */
package com.dradetix.android.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.ui.fragment.HomeFragment;
import com.dradetix.android.ui.fragment.MineFragment;
import com.dradetix.android.ui.fragment.WelfareFragment;
import com.dradetix.android.ui.fragment.goods.GoodsClassifyFragment;
import com.dradetix.android.ui.fragment.task.TaskListFragment;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.statusbar.StatusBarUtils;
import com.dradetix.baseproject.widget.MainTabView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainTabView.OnTabSelectedListener {

    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;
    @BindView(R.id.navigation)
    MainTabView mNavigationBar;

    /**
     * Index i here must match tab i in setupData, because onTabSelected uses the tab position
     * directly as a list index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The list is filled before setupData so it is complete if the tab view reports a
        // selection during setup.
        fragments.add(new HomeFragment());
        fragments.add(new GoodsClassifyFragment());
        fragments.add(new WelfareFragment());
        fragments.add(new TaskListFragment());
        fragments.add(new MineFragment());

        mNavigationBar.setupData(new String[]{"首页", "分类", "福利专区", "任务", "我的"},
                new int[]{R.mipmap.ic_tab_home_normal, R.mipmap.ic_tab2_normal, R.mipmap.ic_tab3_normal, R.mipmap.ic_tab_task_normal, R.mipmap.ic_tab_mine_normal},
                new int[]{R.mipmap.ic_tab_home, R.mipmap.ic_tab2, R.mipmap.ic_tab3, R.mipmap.ic_tab_task, R.mipmap.ic_tab_mine},
                getResources().getColor(R.color.tab_inactive_text_color),
                getResources().getColor(R.color.tab_active_text_color),
                this);
    }


    @Override
    public void onTabSelected(int position) {
        Fragment frag;
        for (int i = 0; i < fragments.size(); i++) {
            frag = fragments.get(i);
            // Only fragments already added and visible are hidden; fragments never added have
            // nothing to hide.
            if (position != i && frag.isAdded() && frag.isVisible()) {
                getSupportFragmentManager().beginTransaction().hide(frag).commitAllowingStateLoss();
            }
        }
        // A fragment is added to the container only on its first selection; later selections just
        // show it again, keeping its state.
        if (fragments.get(position).isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragments.get(position)).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, fragments.get(position)).commitAllowingStateLoss();
        }

        //状态栏文字颜色
        if (0 == position || 2 == position || 3 == position) {
            // Tabs 0, 2 and 3 call setLightStatusBar; tabs 1 and 4 call setDarkStatusBar.
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtils.setDarkStatusBar(this);
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

}
