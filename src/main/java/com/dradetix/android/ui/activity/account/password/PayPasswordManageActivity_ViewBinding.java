/*
 * Connects the change and forgot buttons of PayPasswordManageActivity to its onClick and undoes
 * that on unbind. Because no activity fields are bound, unbind clears the target and then removes
 * each button's listener and reference.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class PayPasswordManageActivity_ViewBinding implements Unbinder {
    private PayPasswordManageActivity target;

    /**
     * Kept for each button, so that button's listener can be removed in unbind.
     */
    private View viewBtChangePayPassword;
    private View viewBtForgetPayPassword;

    @UiThread
    public PayPasswordManageActivity_ViewBinding(final PayPasswordManageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
        viewBtChangePayPassword = view;
        // Both listeners call the same onClick, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_forget_pay_password, "method 'onClick'");
        viewBtForgetPayPassword = view;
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
        // A repeated unbind throws here instead of touching the button fields the first call
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewBtChangePayPassword.setOnClickListener(null);
        viewBtChangePayPassword = null;
        viewBtForgetPayPassword.setOnClickListener(null);
        viewBtForgetPayPassword = null;
    }
}
