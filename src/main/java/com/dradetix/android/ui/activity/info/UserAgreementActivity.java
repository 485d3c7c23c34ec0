/*
 * User-agreement screen that reuses InfoDetailsActivity's rendering but loads a fixed article
 * through its own request instead of an id from the intent.
 */
package com.dradetix.android.ui.activity.info;

import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.baseproject.net.api.ApiFactory;

/**
 * Description: 用户协议
 */
public class UserAgreementActivity extends InfoDetailsActivity {

    @Override
    protected void initView() {

    }

    @Override
    public String getTitleText() {
        return "用户协议";
    }

    @Override
    protected void initData() {
        // The result is bound header first, then Markdown body, exactly as in the parent.
        ApiFactory.create(InfoRepository.class).getRecommendInfo()
                .subscribe(new BaseResultSubscriber<InfoListBean>(this) {
                    @Override
                    protected void onSuccess(InfoListBean data) {
                        bindHeader(data);
                        bindContent(data);
                    }
                });
    }
}
