/*
 * Fills the four view fields of ChangeLoginPasswordActivity from the inflated layout and clears
 * them again on unbind. No click listeners are set here, so unbind only has to null the fields.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.PasswordEditText;

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
    private ChangeLoginPasswordActivity target;

    @UiThread
    public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a mismatched
        // layout fails when binding runs rather than later on first use.
        target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", PasswordEditText.class);
        target.mEtSureNewPassword = Utils.findRequiredViewAsType(source, R.id.et_sure_new_password, "field 'mEtSureNewPassword'", PasswordEditText.class);
        target.mLlOldPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pwd, "field 'mLlOldPwd'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeLoginPasswordActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtOldPassword = null;
        target.mEtNewPassword = null;
        target.mEtSureNewPassword = null;
        target.mLlOldPwd = null;
    }
}
