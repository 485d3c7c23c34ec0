/*
 * Top-level news screen: a ViewPagerFragment whose PagerPresenter supplies three tabs in fixed
 * order. These are the flash list, a SearchResultFragment for category id 8, and the
 * InfoTypeFragment category pager, with titles in the same order. The search view opens
 * SearchInfoActivity through the click handler wired up by the generated binding class.
 */
package com.dradetix.android.ui.fragment.info;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.ui.activity.info.SearchInfoActivity;
import com.dradetix.baseproject.fragment.ViewPagerFragment;
import com.dradetix.baseproject.presenter.PagerPresenter;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 资讯 首页
 */
public class InfoGroupFragment extends ViewPagerFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_group;
    }

    @Override
    protected PagerPresenter createPresenter() {
        return new PagerPresenter() {
            @Override
            public List<Fragment> getFragments() {
                // Fragment order must match the titles list index for index, so adding or moving a
                // tab means changing both lists.
                return Arrays.asList(
                        new FlashInfoFragment(),
                        SearchResultFragment.newInstance(8L),
                        new InfoTypeFragment()
                );
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList(
                        "快讯",
                        "视频",
                        "资讯"
                );
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                return new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // The cast requires the theme adapter to return a LinePagerIndicator. Its
                        // Y offset is set to 4dp, converted to pixels for this activity.
                        LinePagerIndicator indicator = ((LinePagerIndicator) super.getIndicator(context));
                        indicator.setYOffset(ActivityNavigator.dpToPx(InfoGroupFragment.this.activity, 4.0F));
                        return indicator;
                    }
                };
            }
        };
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        // The switch is on view id, so more clickable ids could share this handler; only tv_search
        // is bound.
        switch (view.getId()) {
            case R.id.tv_search:
                ActivityNavigator.startActivity(SearchInfoActivity.class);
                break;
        }
    }

}
