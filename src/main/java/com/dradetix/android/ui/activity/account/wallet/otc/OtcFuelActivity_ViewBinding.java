/*
 * Binds OtcFuelActivity's amount, action and unit text views from the root view into its fields,
 * and fails if any id is missing or has another type. unbind nulls the three fields and throws on
 * a second call. With no click targets, it keeps no view references of its own.
 */
package com.dradetix.android.ui.activity.account.wallet.otc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class OtcFuelActivity_ViewBinding implements Unbinder {
  private OtcFuelActivity target;

  @UiThread
  public OtcFuelActivity_ViewBinding(OtcFuelActivity target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvUint = Utils.findRequiredViewAsType(source, R.id.tv_uint, "field 'tvUint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcFuelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvExchange = null;
    target.tvUint = null;
  }
}
