/*
 * Transfers an amount to another user identified by phone number. Confirm checks the phone, the
 * amount and the password in that order and stops at the first failure with a toast. It then calls
 * the repository's transfer with a progress subscriber and closes the screen on success.
 */
package com.dradetix.android.ui.activity.account.wallet.otc;

import android.text.TextUtils;
import android.view.View;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.databinding.WithdrawBindingBase;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.baseproject.activity.DataBindingActivity;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * The activity is its own click listener, and initView registers it only on the confirm view.
 */
public class OtcFuelTransferActivity extends DataBindingActivity<WithdrawBindingBase> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_otc_fuel_transfer;
    }

    /**
     * Nothing is loaded in advance; every value is read from the fields when confirm is tapped.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public String getTitleText() {
        return "转账";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String phone = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入对方手机号");
                    // Each failed check returns at once, so later fields are not read.
                    return;
                }
                String amountStr = binding.etAmount.getText().toString();
                // Unparseable text leaves num at 0 and gets the same message as a zero or negative
                // amount.
                double num = 0;
                try {
                    num = Double.parseDouble(amountStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (num <= 0) {
                    ToastUtils.show("转账金额必须大于0");
                    return;
                }
                String password = binding.etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入安全密码");
                } else {
                    // amountStr is sent as typed, not num, so "05" goes out as "05" even though it
                    // parsed to 5.
                    ServiceLocator.getIncomeWayRepository().transfer(phone, amountStr, password).subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            ToastUtils.show(baseResponse.getMessage());
                            finish();
                        }
                    });
                }
                break;
            default:
        }
    }
}
