/*
 * Menu screen for password management with two buttons: one opens the login-password change
 * screen, the other opens the payment-password menu.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.utils.ActivityNavigator;

/**
 * 密码管理
 */
public class PasswordManageActivity extends TitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_manage;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleText() {
        return "密码管理";
    }

    @OnClick({R.id.bt_change_password, R.id.bt_change_pay_password})
    public void onClick(View view) {
        // The raw Class holds whichever screen the tapped button maps to. An id outside the two
        // cases returns without navigating, so startActivity is reached only once a target has
        // been set.
        Class targetActivity;
        switch (view.getId()) {
            case R.id.bt_change_password:
                targetActivity = ChangeLoginPasswordActivity.class;
                break;
            case R.id.bt_change_pay_password:
                targetActivity = PayPasswordManageActivity.class;
                break;
            default:
                return;
        }
        ActivityNavigator.startActivity(targetActivity);
    }
}
