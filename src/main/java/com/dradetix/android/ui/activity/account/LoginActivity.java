/*
 * Login screen. initView pre-fills the username from the cached login_user_name value, and
 * initData starts a version check. onViewClicked routes three taps. Login validates the trimmed
 * username and password and calls doLogin, while forgot-password and register open their own
 * activities. doLogin calls AccountRepository.login and shows a loading state for the life of the
 * request. On success it asks AppManager to finish all activities except MainActivity, starts
 * MainActivity and closes this screen.
 */
package com.dradetix.android.ui.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.password.FindLoginPasswordActivity;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.VersionUpdater;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.DataCacheUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

import java.util.Objects;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_pwd)
    PasswordEditText mEtPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        VersionUpdater.checkVersion(this, false);
    }

    @Override
    protected void initView() {
        String uname = DataCacheUtils.getInstance().getString("login_user_name");
        // A missing or empty cached name leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(uname)) {
            mEtUsername.setText(uname);
        }
    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                String username = mEtUsername.getText().toString().trim();
                // getText is wrapped in requireNonNull, so a null Editable fails at this call;
                // trimming also strips leading and trailing spaces from the password before it is
                // sent.
                String pwd = Objects.requireNonNull(mEtPwd.getText()).toString().trim();

                // Both values are already trimmed, so input made only of spaces counts as empty
                // and shows a toast without sending any request.
                if (AccountHelper.anyEmpty(username, pwd)) {
                    ToastUtils.showToast("请输入完整的信息");
                    return;
                }
                doLogin(username,pwd);
                break;
            case R.id.tv_forget_pwd:    //忘记密码
                ActivityNavigator.startActivity(FindLoginPasswordActivity.class);
                break;
            case R.id.tv_register:      //注册
                ActivityNavigator.startActivity(RegisterActivity.class);
                break;
        }
    }

    private void doLogin(String username, String pwd) {
        // showLoading runs on subscribe and hideLoading in doFinally, so the loading state ends
        // after success, error or disposal alike.
        ApiFactory.create(AccountRepository.class)
                .login(username, pwd)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new BaseResultSubscriber<AuthBean>(this) {
                    @Override
                    protected void onSuccess(AuthBean bean) {
                        // The other activities are finished first, then MainActivity is started,
                        // and this screen closes last.
                        AppManager.getInstance().finishAllExcept(MainActivity.class);
                        ActivityNavigator.startActivity(MainActivity.class);
                        LoginActivity.this.finish();
                    }
                });
    }

}
