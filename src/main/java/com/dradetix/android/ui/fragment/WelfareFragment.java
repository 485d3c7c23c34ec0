/*
 * Shows two image banners filled from adverts stored in the local database. The layout id selects
 * fragment_welfare, and initViews looks up each banner's adverts under its own space key.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.ui.banner.ImageBannerAdapter;
import com.dradetix.android.cache.DatabaseManager;
import com.dradetix.baseproject.fragment.BaseFragment;
import com.youth.banner.Banner;

import java.util.List;

public class WelfareFragment extends BaseFragment {

    /**
     * Non-private so WelfareFragment_ViewBinding can assign it.
     */
    @BindView(R.id.banner1)
    Banner<AdvertListBean, ImageBannerAdapter<AdvertListBean>> banner1;
    @BindView(R.id.banner2)
    Banner<AdvertListBean, ImageBannerAdapter<AdvertListBean>> banner2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected void initViews(View view) {
        // Read synchronously from local storage, not the network, so the banner shows whatever
        // adverts were saved earlier under this space key.
        List<AdvertListBean> advertListBean1 = DatabaseManager.getInstance().findAdvertsBySpace("welfare:one");
        banner1.setAdapter(new ImageBannerAdapter<AdvertListBean>(advertListBean1));

        List<AdvertListBean> advertListBean2 = DatabaseManager.getInstance().findAdvertsBySpace("welfare:two");
        banner2.setAdapter(new ImageBannerAdapter<AdvertListBean>(advertListBean2));
    }

    @Override
    protected void initData() {

    }
}
