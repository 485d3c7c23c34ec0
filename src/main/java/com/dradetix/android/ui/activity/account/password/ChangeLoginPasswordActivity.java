/*
 * Screen for changing the login password, where the user types the old password and the new one
 * twice, and the title bar's right-hand action checks and submits them. onRightClick makes sure no
 * field is empty and that both new entries match before it calls requestChangePassword, which
 * subclasses override to send a different request. A successful change here logs the user out
 * through AccountHelper.
 */
package com.dradetix.android.ui.activity.account.password;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

/**
 * 修改登录密码
 */
public class ChangeLoginPasswordActivity extends TitleActivity {

    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    PasswordEditText mEtNewPassword;
    @BindView(R.id.et_sure_new_password)
    PasswordEditText mEtSureNewPassword;
    @BindView(R.id.ll_old_pwd)
    LinearLayout mLlOldPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_password;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs the base action first, then validates. Each failed check shows a toast and returns
     * without sending anything; for example, new "abc" and confirm "abd" pass the empty check but
     * stop at the mismatch check.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        String oldPwd = mEtOldPassword.getText().toString();
        String newPwd = mEtNewPassword.getText().toString();
        String sureNewPwd = mEtSureNewPassword.getText().toString();
        if (AccountHelper.anyEmpty(oldPwd, newPwd, sureNewPwd)) {
            ToastUtils.showToast("请输入完整的信息");
            return;
        }
        if (!newPwd.equals(sureNewPwd)) {
            ToastUtils.showToast("两次密码输入不一致");
            return;
        }
        requestChangePassword(oldPwd, newPwd);
    }

    @Override
    public String getRightText() {
        return "更改";
    }

    @Override
    public String getTitleText() {
        return "修改登录密码";
    }

    /**
     * Protected hook, so a subclass can reuse this form and its validation but send a different
     * request. The progress subscriber is given this activity for both of its arguments.
     */
    protected void requestChangePassword(String oldPwd, String newPwd) {
        ApiFactory.create(AccountRepository.class)
                .changePassword(oldPwd, newPwd)
                .subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        AccountHelper.logout();
                    }
                });
    }
}
