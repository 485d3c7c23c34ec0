/*
 * Connects a WalletIntegrationActivity to its layout: the constructor finds the balance text view
 * and the exchange button in the given root view. It stores the text view in the activity and
 * forwards button clicks to the activity's onClick through a debouncing listener. unbind undoes
 * both steps, and a second call throws.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class WalletIntegrationActivity_ViewBinding implements Unbinder {
  private WalletIntegrationActivity target;

  /**
   * Kept so unbind can remove the click listener from the same button, because the activity holds
   * no field for it.
   */
  private View viewBtExchange;

  @UiThread
  public WalletIntegrationActivity_ViewBinding(final WalletIntegrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_exchange, "method 'onClick'");
    viewBtExchange = view;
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
    WalletIntegrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;

    viewBtExchange.setOnClickListener(null);
    viewBtExchange = null;
  }
}
