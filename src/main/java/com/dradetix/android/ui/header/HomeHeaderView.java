/*
 * Builds a home-screen header with an image banner, a vertical text ticker and six shortcut
 * entries, and routes taps on those entries. Construction inflates the layout and attaches this
 * view as the click handler for the shortcuts. Callers then pass content in through setBanner and
 * setTextSwitcher, and either can be called again to replace what is shown. Five shortcuts open
 * the search screen with a fixed label and numeric id, and the invite shortcut opens its own
 * activity.
 */
package com.dradetix.android.ui.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.antvillage.android.R;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.ui.activity.account.InviteActivity;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.android.ui.activity.info.SearchInfoActivity;
import com.dradetix.android.ui.banner.ImageBannerAdapter;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderView extends LinearLayout implements View.OnClickListener {
    Banner<AdvertListBean, ImageBannerAdapter<AdvertListBean>> banner;
    VerticalTextSwitcher textSwitcher;
    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The shorter constructors chain to this one, so inflation and wiring run exactly once per
        // instance, whichever constructor is used.
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // which the findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_home, this);
        banner = findViewById(R.id.banner);
        textSwitcher = findViewById(R.id.text_switcher);
        // Every id here must exist in the inflated layout, because findViewById would return null
        // and the setOnClickListener call would then throw.
        int[] viewIds = {R.id.tv_invite, R.id.tv_community, R.id.tv_school, R.id.tv_finance, R.id.tv_fund
                , R.id.tv_asset};
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The id of -1 is a sentinel for "no search target". The invite case and any view not
        // listed keep it, so they skip the search launch below.
        String name = "";
        long id = -1L;
        switch (view.getId()) {
            case R.id.tv_community:
                name = "共识社区";
                id = 18L;
                break;
            case R.id.tv_invite:
                // The invite case sets no id, so id stays -1 and the check below returns without
                // starting a search.
                ActivityNavigator.startActivity(InviteActivity.class);
                break;
            case R.id.tv_school:
                name = "共识学院";
                id = 21L;
                break;
            case R.id.tv_finance:
                name = "共识金融";
                id = 22L;
                break;
            case R.id.tv_fund:
                name = "共识基金";
                id = 23L;
                break;
            case R.id.tv_asset:
                name = "共识资本";
                id = 24L;
                break;
        }
        // For example, tapping tv_school leaves name set and id at 21, so execution passes this
        // check and both values go to SearchInfoActivity.start.
        if (id == -1) {
            return;
        }
        SearchInfoActivity.start(name, id);
    }

    public void setBanner(List<AdvertListBean> dataList) {
        // Each call wraps the list in a new adapter, replacing whatever the banner showed before.
        banner.setAdapter(new ImageBannerAdapter<AdvertListBean>(dataList));
    }

    public void setTextSwitcher(final List<InfoListBean> dataList) {
        List<String> list = new ArrayList<>();
        // Titles are copied in list order, so switcher position i corresponds to dataList index i.
        for (InfoListBean bean : dataList) {
            list.add(bean.getTitle());
        }
        textSwitcher.setupData(list);
        // The current position is read when the tap happens, so the detail screen opens for the
        // item showing at that moment. That depends on the switcher's position indexing the same
        // list passed here.
        textSwitcher.setOnClickListener(v -> InfoDetailsActivity
                .startWithBean(dataList.get(textSwitcher.getCurPosition())));
    }
}
