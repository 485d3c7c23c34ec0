/*
 * Registration screen. It collects name, phone, SMS code, login password, deal password and yq
 * code, plus an agreement toggle. onViewClicked handles four taps. The agreement view flips its
 * selected state, and send-code starts a captcha check whose SendCodeListener then requests the
 * SMS. Register checks the toggle and all six fields before calling AccountRepository.register,
 * and the agreement link opens UserAgreementActivity. Validation failures leave the switch through
 * break and share one toast at the end, while the other paths return early. onDestroy asks
 * CaptchaManager to dismiss its captcha along with the screen.
 */
package com.dradetix.android.ui.activity.account;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.ui.activity.info.UserAgreementActivity;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.CaptchaManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_login_pwd)
    PasswordEditText mEtLoginPwd;
    @BindView(R.id.et_deal_pwd)
    PasswordEditText mEtDealPwd;
    @BindView(R.id.et_yq_code)
    EditText mEtYqCode;
    /**
     * A TextView used as a checkbox: its selected flag, flipped on each tap, is the agreement
     * state checked before registering.
     */
    @BindView(R.id.cb_agreement)
    TextView mCbAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Restricts the deal password to digits and masks it as a numeric password.
        mEtDealPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CaptchaManager.getInstance().dismissCaptcha();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_register, R.id.cb_agreement, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Assigned only on paths that break; every other path returns before the toast.
        String msg;
        switch (view.getId()) {
            case R.id.cb_agreement:
                // Returns directly, so toggling never reaches the toast.
                view.setSelected(!view.isSelected());
                return;
            case R.id.tv_send_code:
                String phone = mEtPhone.getText().toString();
                // The phone is used untrimmed, and only an empty string is rejected here.
                if (TextUtils.isEmpty(phone)) {
                    msg = "请输入手机号";
                    break;
                }
                sendCode(phone, (TextView) view);
                return;
            case R.id.tv_register:
                // The agreement check comes first, so while it is unselected none of the fields
                // are read or checked.
                if (!mCbAgreement.isSelected()) {
                    msg = "请同意用户协议";
                    break;
                }

                String phone1 = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String loginPwd = mEtLoginPwd.getText().toString();
                String dealPwd = mEtDealPwd.getText().toString();
                String yqCode = mEtYqCode.getText().toString();
                String name = mEtName.getText().toString();
                // None of the six values is trimmed, so what counts as empty is decided by
                // AccountHelper.anyEmpty.
                if(AccountHelper.anyEmpty(phone1,code,loginPwd,dealPwd,yqCode,name)){
                    msg = "请填写完整的信息";
                    break;
                }

                // register takes phone, name, code, loginPwd, dealPwd, yqCode, in an order
                // different from the reads above, so keep the argument positions aligned when
                // editing.
                register(phone1,name,code,loginPwd,dealPwd,yqCode);
                return;
            case R.id.tv_agreement:
                ActivityNavigator.startActivity(UserAgreementActivity.class);
                return;
            // Unlisted ids return without a toast.
            default:
                return;
        }
        // Reached only through a break, by which time msg holds the validation message.
        ToastUtils.showToast(msg);
    }


    private void register(String phone, String name, String code, String loginPwd,
                          String dealPwd, String yqCode) {
        ApiFactory.create(AccountRepository.class)
                .register(phone, name, code, loginPwd, dealPwd, yqCode)
                .subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast("注册成功");
                        RegisterActivity.this.finish();
                    }
                });
    }



    private void sendCode(String phone, TextView view) {
        // Disabled before the captcha, so repeated taps cannot start a second check.
        // SendCodeObserver re-enables it if the SMS request fails, and otherwise passes it to
        // AccountHelper.startCountdown.
        view.setEnabled(false);
        CaptchaManager.getInstance().verifyCaptcha(this, new SendCodeListener(this, phone, view));
    }

}
