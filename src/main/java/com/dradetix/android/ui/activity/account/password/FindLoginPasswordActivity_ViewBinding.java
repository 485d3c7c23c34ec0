/*
 * Binds the title, the three inputs and the login link of FindLoginPasswordActivity, and connects
 * the login, send-code and confirm views to its single onClick. Each clickable view is kept in its
 * own field so unbind can remove its listener and drop the reference. unbind also nulls every
 * activity field and may run only once.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class FindLoginPasswordActivity_ViewBinding implements Unbinder {
    private FindLoginPasswordActivity target;

    private View viewTvLogin;
    private View viewTvSendCode;
    private View viewTvConfirm;

    @UiThread
    public FindLoginPasswordActivity_ViewBinding(final FindLoginPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        // tv_login is both a field and a click target, so it is found once as a plain View, then
        // cast for the field, and that same View receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Send-code and confirm are click targets only; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
        viewTvSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before clearing it lets the rest of the method null the
        // activity's fields, while a repeated call finds null and throws.
        FindLoginPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mEtPwd = null;
        target.mTvLogin = null;

        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
