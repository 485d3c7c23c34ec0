/*
 * Binds WithdrawActivity to its layout: the amount field and the account row are found in the root
 * view and stored in the activity. The account row and the confirm text both send their clicks to
 * the activity's single onClick through debouncing listeners. unbind clears the fields and both
 * listeners and can run only once.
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
import com.dradetix.baseproject.widget.EditTextWithDel;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View viewWithdrawAccount;

  private View viewConfirm;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditTextWithDel.class);
    // The account row is fetched once as a plain View and then cast for the field, so the same
    // instance fills mCbWithdrawAccount and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount' and method 'onClick'");
    target.mCbWithdrawAccount = Utils.castView(view, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount'", CombinationButton.class);
    viewWithdrawAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm view gets only a listener and no activity field, so viewConfirm is the only
    // reference that can reach it again.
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
    WithdrawActivity target = this.target;
    // Nulling target right after this check means any later unbind call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mCbWithdrawAccount = null;

    // Listeners are detached through the saved references, because the confirm view has no
    // activity field and the account field has just been cleared.
    viewWithdrawAccount.setOnClickListener(null);
    viewWithdrawAccount = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
