/*
 * Reuses the info details screen to show a single top info item as the about page. The item is
 * fetched once in initData and handed to the parent's header and content binding methods.
 */
package com.dradetix.android.ui.activity.info;

import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.baseproject.net.api.ApiFactory;

public class AboutUsActivity extends InfoDetailsActivity {
    @Override
    protected void initData() {
        // The top info item is requested directly from the API instead of being read from the
        // intent as in other detail screens.
        ApiFactory.create(InfoRepository.class)
                .getTopInfo()
                .subscribe(new BaseResultSubscriber<InfoListBean>(this) {
                    @Override
                    protected void onSuccess(InfoListBean data) {
                        // Both binders take the same bean; header first, then body.
                        bindHeader(data);
                        bindContent(data);
                    }
                });
    }

    @Override
    protected void initView() {
        // Intentionally empty: the parent's view setup is not used here.
    }

    @Override
    public String getTitleText() {
        return "关于我们";
    }
}
