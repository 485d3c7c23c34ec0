/*
 * Points screen showing the integral balance with two decimals, fetched again on every resume. The
 * exchange button opens WebActivity, and the right-title action opens BillActivity with type 1,
 * which lists points bills.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;

import java.util.Locale;

/**
 * 积分
 */
public class WalletIntegrationActivity extends TitleActivity {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_integration;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // BillActivity treats every non-zero type as points, and 1 is the value used here.
        BillActivity.start(WalletIntegrationActivity.this, 1);
    }

    @Override
    public String getRightText() {
        return "明细";
    }

    @Override
    public String getTitleText() {
        return "积分";
    }

    @OnClick({R.id.bt_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_exchange:
                // The number is a fixed argument passed to WebActivity unchanged.
                WebActivity.launch(1050);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ApiFactory.create(AccountRepository.class)
                .fetchUserInfo()
                .subscribe(new BaseResultSubscriber<UserInfoBean>(this){
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // For example, 3.456 shows as "3.46" in a locale that uses a dot. The
                        // value is not scaled by any ratio.
                        mTvBalance.setText(String.format(Locale.getDefault(), "%.2f", bean.getIntegralBalance()));
                    }
                });
    }
}
