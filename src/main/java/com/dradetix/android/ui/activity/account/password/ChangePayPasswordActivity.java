/*
 * Reuses the change-login-password form for the payment password. It restyles the three inputs as
 * six-digit numeric password fields, changes the title, and swaps the request so the new value
 * goes to the pay-password call. The parent's onRightClick validation still runs first, and on
 * success this screen shows a toast and closes itself instead of logging out.
 */
package com.dradetix.android.ui.activity.account.password;

import android.text.InputFilter;
import android.text.InputType;

import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * 修改支付密码
 */
public class ChangePayPasswordActivity extends ChangeLoginPasswordActivity {

    @Override
    protected void initData() {
        super.initData();
        // One LengthFilter array is shared by all three inputs and caps each at 6 characters, so a
        // seventh digit typed into any of them is cut off.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        mEtOldPassword.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        mEtNewPassword.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        mEtSureNewPassword.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        mEtOldPassword.setFilters(filters);
        mEtNewPassword.setFilters(filters);
        mEtSureNewPassword.setFilters(filters);
        mEtNewPassword.setHint("请输入6位纯数字密码");
        mEtSureNewPassword.setHint("请输入与上面相同的密码");
    }

    @Override
    public String getTitleText() {
        return "修改支付密码";
    }

    @Override
    protected void requestChangePassword(String oldPwd, String newPwd) {
        ApiFactory.create(AccountRepository.class)
                .setPayPassword(oldPwd, newPwd)
                .subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast("修改成功");
                        // The qualified this is needed because plain this here refers to the
                        // anonymous subscriber, not the activity.
                        ChangePayPasswordActivity.this.finish();
                    }
                });
    }
}
