/*
 * Binds RegisterActivity's seven fields and its four click targets to views under source, and
 * removes the bindings in unbind. The six input fields are found and cast by id. The agreement
 * view is fetched once as a View, cast into mCbAgreement and also given a click listener. Each of
 * the four clickable views is kept in a private field and gets a DebouncingOnClickListener that
 * forwards to target.onViewClicked, which tells them apart by id. unbind may run once: it nulls
 * the target reference and all seven fields, then detaches and drops the four kept views.
 */
package com.dradetix.android.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.PasswordEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * The four kept views are held only for unbind. cb_agreement's view is also reachable through
   * mCbAgreement, but the other three are not.
   */
  private View view2131230912;

  private View view2131232653;

  private View view2131232639;

  private View view2131232520;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Both password fields are cast to PasswordEditText, so the layout must use that class at
    // these ids or the lookup fails.
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", PasswordEditText.class);
    target.mEtDealPwd = Utils.findRequiredViewAsType(source, R.id.et_deal_pwd, "field 'mEtDealPwd'", PasswordEditText.class);
    target.mEtYqCode = Utils.findRequiredViewAsType(source, R.id.et_yq_code, "field 'mEtYqCode'", EditText.class);
    // One lookup serves both the field and the click method, as the description string records for
    // error reporting.
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement' and method 'onViewClicked'");
    target.mCbAgreement = Utils.castView(view, R.id.cb_agreement, "field 'mCbAgreement'", TextView.class);
    view2131230912 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not flip the toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    view2131232653 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131232520 = view;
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
    RegisterActivity target = this.target;
    // Throws on a second call instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtLoginPwd = null;
    target.mEtDealPwd = null;
    target.mEtYqCode = null;
    target.mCbAgreement = null;

    // Each listener is cleared before its reference is dropped, so no view keeps calling back into
    // the activity.
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131232653.setOnClickListener(null);
    view2131232653 = null;
    view2131232639.setOnClickListener(null);
    view2131232639 = null;
    view2131232520.setOnClickListener(null);
    view2131232520 = null;
  }
}
