/*
 * Binds RechargeActivity's amount field and sends taps on the recharge-style button and the
 * confirm button to its onClick, each through a debouncing listener. unbind() clears the field and
 * both listeners and may be called only once.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.EditTextWithDel;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewRechargeStyle;

  private View viewConfirm;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the view is missing or is not an EditTextWithDel, so after
    // construction mEtNum is a non-null EditTextWithDel.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.bt_recharge_style, "method 'onClick'");
    viewRechargeStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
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
    // The target is copied to a local variable so this.target can be cleared first while the
    // activity's field can still be nulled.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;

    // Removing the listeners drops their references to the activity.
    viewRechargeStyle.setOnClickListener(null);
    viewRechargeStyle = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
