/*
 * Collects a top-up amount and, when it parses to a positive number, sends it through
 * RechargeRepository and opens WebActivity with the data the server returns. initView installs the
 * input filters, and initData moves focus to the field once it has been laid out. onClick
 * validates the text before requestRecharge is called.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.repository.RechargeRepository;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.EditTextWithDel;

public class RechargeActivity extends TitleActivity {
    @BindView(R.id.et_num)
    EditTextWithDel mEtNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        // post() delays requestFocus until the view has been attached and laid out, rather than
        // running it during setup.
        mEtNum.post(() -> mEtNum.requestFocus());
    }

    @Override
    protected void initView() {
        // Filters run in array order on each edit: NumberScaleFilter with scale 2, then a cap of
        // 10 characters. For example, "1234567.89" is exactly ten characters.
        InputFilter[] inputFilters = new InputFilter[]{
                new NumberScaleFilter(2),
                new InputFilter.LengthFilter(10)
        };
        mEtNum.setFilters(inputFilters);
    }

    @Override
    protected boolean isAutoHideKeyboard() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "充值";
    }

    public void close() {
        finish();
    }

    @OnClick({R.id.bt_recharge_style, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // This button only shows a message and opens no payment-method choice.
            case R.id.bt_recharge_style:
                ToastUtils.showToast("暂时只支持支付宝支付");
                break;
            case R.id.tv_confirm:
                // Empty input asks for an amount. Text that fails to parse leaves v at 0 and gets
                // the same message as a zero or negative amount.
                String amount = mEtNum.getText().toString();
                String error = null;
                if (TextUtils.isEmpty(amount)) {
                    error = "请输入金额";
                } else {
                    double v = 0;
                    try {
                        v = Double.parseDouble(amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // For example, "0.00" parses to 0 and gets the error message. "12.5" calls
                    // requestRecharge with the typed string "12.5", not the parsed double, so the
                    // server receives the text exactly as entered.
                    if (v > 0) {
                        requestRecharge(amount);
                        return;
                    } else {
                        error = "充值金额必须大于0";
                    }
                }

                // Reached only in the two error cases, because a valid amount returns above.
                ToastUtils.showToast(error);
                break;
        }
    }

    private void requestRecharge(String amount) {
        ApiFactory.create(RechargeRepository.class)
                .rechargeByAlipay(amount)
                .subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // String.valueOf turns the response data into text, so null data becomes
                        // the string "null". The first argument is a fixed value passed through to
                        // WebActivity.
                        WebActivity.launch(8000, String.valueOf(response.getData()));
                    }
                });
    }

}
