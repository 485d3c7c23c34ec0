/*
 * Builds the home screen from several parts: a banner of cached adverts with a custom indicator, a
 * rolling headline switcher filled from the info repository, a four-column menu grid, and a pager
 * of three goods-list pages with titled tabs. initViews sets up the banner, headlines and menu
 * after the base pager setup. The presenter supplies the pages, titles and tab adapter to
 * BasePagerFragment. Search and cart taps open web pages by numeric code.
 */
package com.dradetix.android.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.android.ui.menu.MenuAdapter;
import com.dradetix.android.ui.banner.ImageBannerAdapter;
import com.dradetix.android.ui.fragment.goods.GoodsListFragment;
import com.dradetix.android.ui.widget.navigator.HomeNavigatorAdapter;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.android.cache.DatabaseManager;
import com.dradetix.baseproject.base.fragment.BasePagerFragment;
import com.dradetix.baseproject.presenter.PagerPresenter;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BasePagerFragment {

    @BindView(R.id.banner)
    Banner<AdvertListBean, ImageBannerAdapter<AdvertListBean>> banner;
    @BindView(R.id.indicator_banner)
    IndicatorContainerView indicatorBanner;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.text_switcher)
    VerticalTextSwitcher textSwitcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View rootView) {
        // Runs the BasePagerFragment setup before this fragment's own banner, news and menu setup.
        super.initViews(rootView);

        initBanner();
        loadNews();
        initMenu();
    }

    private void initBanner() {
        // Adverts come from the local DatabaseManager cache for the "main:top" space, not from the
        // network, so the banner shows only what was stored earlier.
        List<AdvertListBean> banners = DatabaseManager.getInstance().findAdvertsBySpace("main:top");
        // The indicator is sized from the same list as the adapter, so its dot count matches the
        // number of banner pages.
        indicatorBanner.setupData(banners.size());
        banner.setAdapter(new ImageBannerAdapter<>(banners));
        // Forwards all three page callbacks unchanged so the indicator follows the banner's
        // scrolling and selection.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicatorBanner.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorBanner.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorBanner.onPageSelected(position);
            }
        });
    }

    private void loadNews() {
        ServiceLocator.getInfoRepository()
                .getInfoList(1, 10)
                .subscribe(new BaseResultSubscriber<List<InfoListBean>>(this) {

                    @Override
                    protected void onSuccess(final List<InfoListBean> data) {
                        // Titles are collected in the same order as data, so the switcher's
                        // current index also indexes data.
                        List<String> titles = new ArrayList<>();
                        for (InfoListBean info : data) {
                            titles.add(info.getTitle());
                        }

                        textSwitcher.setupData(titles);
                        // The click handler captures data and opens the details for whichever
                        // entry the switcher is showing at tap time.
                        textSwitcher.setOnClickListener(view -> {
                            int index = textSwitcher.getCurPosition();
                            InfoDetailsActivity.startWithBean(data.get(index));
                        });
                    }

                });
    }

    private void initMenu() {
        int itemSize = ActivityNavigator.dp2px(activity, 35);
        int verticalGap = ActivityNavigator.dp2px(activity, 13);

        rvMenu.setLayoutManager(new GridLayoutManager(activity, 4));
        // Worked example with itemSize 100px: columns 0 to 3 get left/right offsets of 0/75,
        // 25/50, 50/25 and 75/0. Each item loses 75px of width, every gap between neighbours is
        // 75+25=100px, and the outer edges get none.
        rvMenu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // spread the horizontal spacing evenly over the 4 columns
                int position = parent.getChildAdapterPosition(view);
                int column = position % 4;

                outRect.left = column * itemSize / 4;
                outRect.right = itemSize - (column + 1) * itemSize / 4;
                // Every item, first row included, gets the same top gap; nothing is added at the
                // bottom.
                outRect.top = verticalGap;
            }
        });
        rvMenu.setAdapter(new MenuAdapter(activity));
    }

    @Override
    protected PagerPresenter createPresenter() {
        // Pages and titles are returned as three-item lists in the same order: GoodsListFragment
        // arguments 0, 1 and 2 line up with the three titles.
        return new PagerPresenter() {
            @Override
            public List<Fragment> getFragments() {
                return Arrays.asList(
                        GoodsListFragment.newInstance(0),
                        GoodsListFragment.newInstance(1),
                        GoodsListFragment.newInstance(2)
                );
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                return new HomeNavigatorAdapter(viewPager, titles);
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("精选商城", "特价商品", "热卖商品");
            }
        };
    }

    @OnClick({R.id.fl_search, R.id.iv_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
                WebActivity.launch(1301);
                break;
            case R.id.iv_cart:
                WebActivity.launch(1303);
                break;
            default:
                break;
        }
    }

}
