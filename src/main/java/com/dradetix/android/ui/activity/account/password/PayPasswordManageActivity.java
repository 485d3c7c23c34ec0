/*
 * Menu for the payment password with two buttons: change opens ChangePayPasswordActivity and
 * forgot opens FindPayPasswordActivity, both through ActivityNavigator.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.utils.ActivityNavigator;

/**
 * 支付密码管理
 */
public class PayPasswordManageActivity extends TitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password_manage;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleText() {
        return "支付密码管理";
    }

    @OnClick({R.id.bt_change_pay_password, R.id.bt_forget_pay_password})
    public void onClick(View view) {
        // Each known id sets the target; any other id returns early. So the navigator is called at
        // most once per tap and never with an unset class.
        Class targetActivity;
        switch (view.getId()) {
            case R.id.bt_change_pay_password:
                targetActivity = ChangePayPasswordActivity.class;
                break;
            case R.id.bt_forget_pay_password:
                targetActivity = FindPayPasswordActivity.class;
                break;
            default:
                return;
        }
        ActivityNavigator.startActivity(targetActivity);
    }
}
