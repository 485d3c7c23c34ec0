/*
 * Assigns six views of WalletBalanceActivity to its fields by id and expected type, and installs
 * no click listeners. unbind() nulls all six fields and may be called only once.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;

/**
 * 余额
 */
public class WalletBalanceActivity_ViewBinding implements Unbinder {
  private WalletBalanceActivity target;

  @UiThread
  public WalletBalanceActivity_ViewBinding(WalletBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so after
    // construction every field is non-null.
    target.mTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'mTvMineMoney'", TextView.class);
    target.mBtReCharge = Utils.findRequiredViewAsType(source, R.id.bt_recharge, "field 'mBtReCharge'", Button.class);
    target.mBtWithdraw = Utils.findRequiredViewAsType(source, R.id.bt_withdraw, "field 'mBtWithdraw'", Button.class);
    target.mTvAccountUnit = Utils.findRequiredViewAsType(source, R.id.tv_account_unit, "field 'mTvAccountUnit'", TextView.class);
    target.mTvIncomeYesterday = Utils.findRequiredViewAsType(source, R.id.tv_income_yesterday, "field 'mTvIncomeYesterday'", TextView.class);
    target.mTvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'mTvFrozen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled through it.
    WalletBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMineMoney = null;
    target.mBtReCharge = null;
    target.mBtWithdraw = null;
    target.mTvAccountUnit = null;
    target.mTvIncomeYesterday = null;
    target.mTvFrozen = null;
  }
}
