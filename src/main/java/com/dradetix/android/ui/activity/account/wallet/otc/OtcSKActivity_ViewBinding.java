/*
 * Binds the three text views of OtcSKActivity to their layout ids and clears them again on unbind.
 * Binding must happen before initData touches the fields.
 */
package com.dradetix.android.ui.activity.account.wallet.otc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class OtcSKActivity_ViewBinding implements Unbinder {
  private OtcSKActivity target;

  @UiThread
  public OtcSKActivity_ViewBinding(OtcSKActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails fast with the quoted field name if the id is missing or the
    // view has another type, instead of leaving a null field.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvUint = Utils.findRequiredViewAsType(source, R.id.tv_uint, "field 'tvUint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcSKActivity target = this.target;
    // A second unbind is rejected, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvExchange = null;
    target.tvUint = null;
  }
}
