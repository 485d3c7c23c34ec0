/*
 * Contact-support screen: initView asks the system config repository for the service info. On
 * success it puts the phone number in the text view and loads the WeChat image into the image
 * view.
 */
package com.dradetix.android.ui.activity.setting;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.ServiceInfoBean;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.baseproject.activity.TitleActivity;

public class KefuActivity extends TitleActivity {
    @BindView(R.id.tv)
    TextView mTvServiceTel;
    @BindView(R.id.iv)
    ImageView mIvServiceWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kf;
    }

    @Override
    protected void initView() {
        // The views are only written in onSuccess, so a failed request leaves them as the layout
        // defines them.
        ServiceLocator.getSystemConfigRepository().getServiceInfo().subscribe(new BaseResultSubscriber<ServiceInfoBean>(this) {
            @Override
            protected void onSuccess(ServiceInfoBean data) {
                mTvServiceTel.setText(data.service_tel);
                ImageHelper.loadThumbnail(mIvServiceWechat, data.service_wechat);
            }
        });
    }

    /**
     * Empty because all loading happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public String getTitleText() {
        return "联系客服";
    }

}
