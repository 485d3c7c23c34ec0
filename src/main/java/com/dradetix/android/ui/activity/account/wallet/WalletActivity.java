/*
 * Wallet screen showing the balance and the points total, with entries to the balance and points
 * screens and a right-title action that opens the consumption list. Each onResume fetches user
 * info and formats both values. The balance is first scaled by SystemConfigBean's ratio, while
 * points are shown unscaled with two decimals.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util2.MathUtils;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;

import java.util.Locale;

/**
 * 我的钱包
 */
public class WalletActivity extends TitleActivity {
    @BindView(R.id.cb_balance)
    CombinationButton mCbBalance;
    @BindView(R.id.cb_consume_balance)
    CombinationButton mCbConsumeBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * The base class handles the click first, then the consumption list opens.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        ActivityNavigator.startActivity(ConsumeListActivity.class);
    }

    @Override
    public String getRightText() {
        return "消费明细";
    }

    @Override
    public String getTitleText() {
        return "钱包";
    }

    @OnClick({R.id.cb_balance, R.id.cb_consume_balance, R.id.cb_back_card})
    public void onClick(View view) {
        // aClass stays null for the bank-card entry, which only shows a toast, and for any other
        // id. The check before navigation keeps startActivity from being called with null.
        Class aClass = null;
        switch (view.getId()) {
            case R.id.cb_balance:
                aClass = WalletBalanceActivity.class;
                break;
            case R.id.cb_back_card:
                ToastUtils.showToast("暂未开放");
                break;
            case R.id.cb_consume_balance:
                aClass = WalletIntegrationActivity.class;
                break;
        }

        if (aClass != null) {
            ActivityNavigator.startActivity(aClass);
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
                        // The ratio is read when the response arrives, so a changed configuration
                        // shows up on the next resume.
                        int ratio = SystemConfigBean.getRatio();
                        double balance = bean.getBalance();
                        double integralBalance = bean.getIntegralBalance();

                        // Only the balance goes through MathUtils.scale. The points value is
                        // displayed as received.
                        balance = MathUtils.scale(balance, ratio);

                        // Formatting happens in three steps: normalize the scaled balance, put it
                        // into the money_format resource, then add the "¥ " prefix.
                        mCbBalance.setRightText(String.format(Locale.getDefault(), "¥ %s", getString(R.string.money_format, MathUtils.normalize(balance))));
                        // %.2f uses the default locale, which decides the decimal separator. For
                        // example, 12.5 becomes "12.50 积分" in a locale that uses a dot.
                        mCbConsumeBalance.setRightText(String.format(Locale.getDefault(), "%.2f 积分", integralBalance));
                    }
                });
    }
}
