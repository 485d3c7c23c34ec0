/*
 * Wires the two buttons of PasswordManageActivity to its onClick and detaches them on unbind. The
 * activity has no bound fields, so unbind only clears its own target and the two stored button
 * references.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class PasswordManageActivity_ViewBinding implements Unbinder {
    private PasswordManageActivity target;

    /**
     * Stored only so unbind can clear the listeners set in the constructor.
     */
    private View viewBtChangePassword;
    private View viewBtChangePayPassword;

    @UiThread
    public PasswordManageActivity_ViewBinding(final PasswordManageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClick'");
        viewBtChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
        viewBtChangePayPassword = view;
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
        // Throws on a second call, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener also drops the anonymous listener's hold on the activity through
        // the target it captured.
        viewBtChangePassword.setOnClickListener(null);
        viewBtChangePassword = null;
        viewBtChangePayPassword.setOnClickListener(null);
        viewBtChangePayPassword = null;
    }
}
