/*
 * Acts as a wallet hub with four entries (balance, points, fuel and one labelled "sk"), each
 * opening its own screen, and reloads the four amount labels from getFundInfo on every onResume.
 * Clicks reach onClick through the companion OtcWalletActivity_ViewBinding. Amounts are written
 * through the data-binding object `binding`.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;

import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.databinding.PayMethodsBinding;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.otc.OtcFundBean;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcFuelActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcPointActivity;
import com.dradetix.android.ui.activity.account.wallet.otc.OtcSKActivity;
import com.dradetix.baseproject.activity.DataBindingActivity;
import com.dradetix.baseproject.utils.ActivityNavigator;

/**
 * 钱包
 */
public class OtcWalletActivity extends DataBindingActivity<PayMethodsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otc_wallet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public String getTitleText() {
        return "钱包";
    }

    /**
     * Maps the clicked view's id to a target screen. Any other id returns before navigation, so
     * aClass is never null when it reaches startActivity.
     */
    @OnClick({R.id.cb_yue, R.id.cb_jifen, R.id.cb_ranliao, R.id.cb_sk})
    public void onClick(View view) {
        Class aClass = null;
        switch (view.getId()){
            case R.id.cb_yue:
                aClass = WalletBalanceActivity.class;
                break;
            case R.id.cb_jifen:
                aClass = OtcPointActivity.class;
                break;
            case R.id.cb_ranliao:
                aClass = OtcFuelActivity.class;
                break;
            case R.id.cb_sk:
                aClass = OtcSKActivity.class;
                break;
            default:
                return;
        }

        ActivityNavigator.startActivity(aClass);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the amounts refresh when the user comes back from a sub-screen.
        // The subscriber is given this activity.
        ServiceLocator.getIncomeWayRepository()
                .getFundInfo()
                .subscribe(new BaseResultSubscriber<OtcFundBean>(this){
                    @Override
                    protected void onSuccess(OtcFundBean bean) {
                        binding.balancePay.setRightText("¥ " + bean.balance);
                        binding.pointsPay.setRightText(bean.point + " 积分");
                        binding.fuelPay.setRightText(bean.total_fuel + " 燃料");
                        // sk can be null, and "-" is shown in its place, for example "- MY".
                        // Reading sk.total_num without this check would throw.
                        binding.cashPay.setRightText((bean.sk == null ? "-" : bean.sk.total_num) + " MY");
                    }
                });
    }
}
