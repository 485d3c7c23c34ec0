/*
 * Balance screen showing the available and frozen amounts, both scaled by SystemConfigBean's ratio
 * and refreshed on every resume. The recharge and withdraw buttons appear only when the cached
 * system config enables them. The right-title action opens BillActivity with type 0.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util2.MathUtils;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;

import java.util.Locale;

/**
 * 余额
 */
public class WalletBalanceActivity extends TitleActivity {
    @BindView(R.id.tv_mine_money)
    TextView mTvMineMoney;
    @BindView(R.id.bt_recharge)
    Button mBtReCharge;
    @BindView(R.id.bt_withdraw)
    Button mBtWithdraw;
    @BindView(R.id.tv_account_unit)
    TextView mTvAccountUnit;
    @BindView(R.id.tv_income_yesterday)
    TextView mTvIncomeYesterday;
    @BindView(R.id.tv_frozen)
    TextView mTvFrozen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_balance;
    }

    @Override
    protected void initData() {
        // These listeners are set in initData and open the recharge and withdraw screens directly.
        // The buttons may still be hidden by initView.
        mBtReCharge.setOnClickListener(view -> ActivityNavigator.startActivity(RechargeActivity.class));
        mBtWithdraw.setOnClickListener(view -> ActivityNavigator.startActivity(WithdrawActivity.class));
    }

    @Override
    protected void initView() {
        // account_balance is used as a format string, with the yuan unit text inserted into it.
        mTvAccountUnit.setText(String.format(Locale.getDefault(), getString(R.string.account_balance), getString(R.string.yuan)));
        mTvIncomeYesterday.setText("冻结余额(" + getString(R.string.yuan) + ")");

        // Only the cached config is consulted and no request is made. If nothing is cached,
        // systemConfig is null and both buttons are hidden.
        SystemConfigBean systemConfig = ApiFactory.create(SystemConfigRepository.class)
                .getCachedSystemConfig();
        boolean isRechargeOpen = systemConfig != null && systemConfig.isRechargeOpen();
        // Visibility is decided once in initView and is not updated in onResume.
        mBtReCharge.setVisibility(isRechargeOpen ? View.VISIBLE : View.GONE);

        boolean isCashOpen = systemConfig != null && systemConfig.isCashOpen();
        mBtWithdraw.setVisibility(isCashOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Type 0 opens the balance bills, titled "余额明细".
        BillActivity.start(WalletBalanceActivity.this, 0);
    }

    @Override
    public String getRightText() {
        return "明细";
    }

    @Override
    public String getTitleText() {
        return "余额";
    }

    @Override
    protected void onResume() {
        super.onResume();

        ApiFactory.create(AccountRepository.class)
                .fetchUserInfo()
                .subscribe(new BaseResultSubscriber<UserInfoBean>(this){
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // Both amounts are scaled with the same ratio, then normalized and placed
                        // into money_format, so the two labels always share the same formatting.
                        int ratio = SystemConfigBean.getRatio();
                        double balance = bean.getBalance();
                        double frozenBalance = bean.getFrozenBalance();

                        balance = MathUtils.scale(balance, ratio);
                        frozenBalance = MathUtils.scale(frozenBalance, ratio);

                        mTvMineMoney.setText(getString(R.string.money_format, MathUtils.normalize(balance)));
                        mTvFrozen.setText(getString(R.string.money_format, MathUtils.normalize(frozenBalance)));
                    }
                });
    }
}
