/*
 * Reuses the find-login-password screen to reset the payment password. It retitles the screen,
 * limits the new password to six digits, hides the login link, and sends the code and new password
 * to the pay-password reset request. On success it shows a toast and finishes instead of logging
 * out.
 */
package com.dradetix.android.ui.activity.account.password;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * 找回支付密码
 */
public class FindPayPasswordActivity extends FindLoginPasswordActivity {

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("找回支付密码");
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        mEtPwd.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        mEtPwd.setFilters(filters);
        mEtPwd.setHint("输入6位纯数字密码");
        // GONE takes the login link out of the layout entirely, not just out of sight.
        mTvLogin.setVisibility(View.GONE);
    }

    @Override
    protected void requestResetPassword(String phone, String code, String pwd) {
        ApiFactory.create(AccountRepository.class)
                .resetPayPassword(code, pwd)
                .subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast("修改成功");
                        FindPayPasswordActivity.this.finish();
                    }
                });
    }
}
