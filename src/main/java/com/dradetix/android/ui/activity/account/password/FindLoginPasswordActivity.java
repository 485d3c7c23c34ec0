/*
 * Screen for resetting the login password with a phone number, an SMS code and a new password.
 * Tapping send code disables that button and runs a captcha through CaptchaManager. When the
 * captcha returns a result, SmsCodeCallback requests the SMS, and its nested observer either
 * re-enables the button on error or starts a countdown on it on success. Confirm checks all three
 * fields before requestResetPassword, which logs out on success, and onDestroy dismisses any
 * captcha still open.
 */
package com.dradetix.android.ui.activity.account.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.CaptchaManager;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.view.BaseView;

/**
 * 找回登录密码
 */
public class FindLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_login_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The button is disabled first to stop repeated taps while the captcha and SMS request run.
     * Only the error path of CodeVerifyObserver turns it back on; on success the button is handed
     * to the countdown instead.
     */
    private void requestSmsCode(String phone, TextView view) {
        view.setEnabled(false);
        CaptchaManager.getInstance().verifyCaptcha(this,
                new SmsCodeCallback(this, phone, view));
    }

    /**
     * Protected, so the pay-password subclass can send a different reset request from the same
     * form.
     */
    protected void requestResetPassword(String phone, String code, String pwd) {
        ApiFactory.create(AccountRepository.class)
                .resetLoginPassword(phone, code, pwd)
                .subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        AccountHelper.logout();
                    }
                });
    }

    /**
     * One handler serves three ids. The phone variable declared in the first case is assigned
     * again in the second, so confirm always reads the current field text.
     */
    @OnClick({R.id.tv_send_code, R.id.tv_confirm, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                requestSmsCode(phone, (TextView) view);
                break;
            case R.id.tv_confirm:
                phone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // An empty phone, code or password shows a toast and stops before any request is
                // sent.
                if (AccountHelper.anyEmpty(phone, code, pwd)) {
                    ToastUtils.showToast("请输入完整的信息");
                    return;
                }
                requestResetPassword(phone, code, pwd);
                break;
            case R.id.tv_login:
                ActivityNavigator.startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a captcha that may still be showing, so it does not outlive this screen.
        CaptchaManager.getInstance().dismissCaptcha();
    }

    /**
     * A static nested class, so it reaches the activity only through its own field. It carries the
     * phone number and the button from the tap that started the captcha.
     */
    private static class SmsCodeCallback implements CaptchaManager.CaptchaCallback {

        final FindLoginPasswordActivity activity;
        final String phone;
        final TextView view;

        SmsCodeCallback(FindLoginPasswordActivity activity, String phone, TextView view) {
            this.activity = activity;
            this.phone = phone;
            this.view = view;
        }

        @Override
        public void onCaptchaResult(String captchaResult) {
            ApiFactory.create(SystemConfigRepository.class)
                    .sendRegisterSms(phone, captchaResult)
                    .subscribe(new CodeVerifyObserver(this, activity));
        }

        private static class CodeVerifyObserver extends BaseResultSubscriber<BaseResponse<SimpleData>> {

            final SmsCodeCallback callback;

            public CodeVerifyObserver(SmsCodeCallback callback, BaseView baseView) {
                super(baseView);
                this.callback = callback;
            }

            @Override
            public void onError(Throwable e) {
                // Calls super first for the base error handling, then re-enables the button so the
                // user can ask for a code again.
                super.onError(e);
                callback.view.setEnabled(true);
            }

            @Override
            protected void onSuccess(BaseResponse<SimpleData> response) {
                AccountHelper.startCountdown(callback.view, callback.activity);
            }
        }
    }
}
