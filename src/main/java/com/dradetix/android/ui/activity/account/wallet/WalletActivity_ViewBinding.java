/*
 * Binds WalletActivity's two CombinationButton fields and routes taps on those two views and on
 * the bank-card entry to its onClick, each through a debouncing listener. unbind() nulls both
 * fields, clears all three listeners and may be called only once.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

/**
 * 我的钱包
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewBalance;

  private View viewConsumeBalance;

  private View viewBackCard;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both a field and a click source. It is found once, cast, stored in the
    // field and then given its listener.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'mCbBalance' and method 'onClick'");
    // castView throws if the view is not a CombinationButton, so the field is never assigned a
    // view of the wrong type.
    target.mCbBalance = Utils.castView(view, R.id.cb_balance, "field 'mCbBalance'", CombinationButton.class);
    viewBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_consume_balance, "field 'mCbConsumeBalance' and method 'onClick'");
    target.mCbConsumeBalance = Utils.castView(view, R.id.cb_consume_balance, "field 'mCbConsumeBalance'", CombinationButton.class);
    viewConsumeBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bank-card view is used only for clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.cb_back_card, "method 'onClick'");
    viewBackCard = view;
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
    // The local copy lets this.target be cleared before the activity's fields are nulled through
    // it.
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbBalance = null;
    target.mCbConsumeBalance = null;

    // Removing the listeners stops them from holding the activity.
    viewBalance.setOnClickListener(null);
    viewBalance = null;
    viewConsumeBalance.setOnClickListener(null);
    viewConsumeBalance = null;
    viewBackCard.setOnClickListener(null);
    viewBackCard = null;
  }
}
