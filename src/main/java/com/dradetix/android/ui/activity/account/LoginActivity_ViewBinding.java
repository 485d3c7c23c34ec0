/*
 * Connects LoginActivity's two input fields and its three click targets to views under source, and
 * reverses this in unbind. The constructor finds the username and password fields by id and stores
 * them on the target. For forgot-password, login and register it keeps each view in a private
 * field and sets a DebouncingOnClickListener that forwards to target.onViewClicked. unbind works
 * once: it clears the target reference and fields, then detaches and drops each kept view.
 */
package com.dradetix.android.ui.activity.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.PasswordEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone and a further
     * unbind throws.
     */
    private LoginActivity target;

    /**
     * These three kept views exist only so unbind can detach their listeners, because
     * LoginActivity has no fields for the click targets.
     */
    private View view2131232572;

    private View view2131232594;

    private View view2131232639;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", PasswordEditText.class);
        // Looked up as a plain View because only the click method, not a field, is bound to this
        // id.
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        view2131232572 = view;
        // All three listeners share onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view2131232594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        view2131232639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind, which would otherwise call methods on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtUsername = null;
        target.mEtPwd = null;

        // Listeners are removed so the views stop calling into an activity whose bindings are
        // gone.
        view2131232572.setOnClickListener(null);
        view2131232572 = null;
        view2131232594.setOnClickListener(null);
        view2131232594 = null;
        view2131232639.setOnClickListener(null);
        view2131232639 = null;
    }
}
