/*
 * Binds OtcPointActivity's amount and exchange text views into its fields. Unlike the fuel
 * binding, it finds no unit view. unbind clears both fields and throws IllegalStateException if
 * called again.
 */
package com.dradetix.android.ui.activity.account.wallet.otc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class OtcPointActivity_ViewBinding implements Unbinder {
  private OtcPointActivity target;

  @UiThread
  public OtcPointActivity_ViewBinding(OtcPointActivity target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a repeated unbind fails the check above.
    this.target = null;

    target.tvAmount = null;
    target.tvExchange = null;
  }
}
