/*
 * Binds AddIncomeWayActivity's fifteen view fields by id and routes clicks on the QR-code frame,
 * the bank row and the bind button to its onViewClicked method, which tells them apart by view id.
 * The three clickable views are also stored here so unbind can detach their listeners after it
 * nulls the activity's fields.
 */
package com.dradetix.android.ui.activity.otc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class AddIncomeWayActivity_ViewBinding implements Unbinder {
  private AddIncomeWayActivity target;

  /**
   * These three fields hold only the views that got listeners; unbind uses them to remove those
   * listeners without looking the views up again.
   */
  private View viewFlQrcode;

  private View viewLl4;

  private View viewBtBind;

  @UiThread
  public AddIncomeWayActivity_ViewBinding(final AddIncomeWayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same view can be cast into the field, stored and given
    // a listener.
    View view;
    target.mTvNameLabel = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTvNameLabel'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEtName'", EditText.class);
    target.mTvAccountLabel = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTvAccountLabel'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et2, "field 'mEtAccount'", EditText.class);
    target.mLlAccount = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLlAccount'", LinearLayout.class);
    target.mTvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'mTvQrcode'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    // Looked up as a plain View first so the same instance can be both cast into the typed field
    // and given the click listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.fl_qrcode, "field 'mFlQrcode' and method 'onViewClicked'");
    target.mFlQrcode = Utils.castView(view, R.id.fl_qrcode, "field 'mFlQrcode'", FrameLayout.class);
    viewFlQrcode = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one, so a
    // quick double tap on the frame does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBankAddress = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLlBankAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll4, "field 'mLlBank' and method 'onViewClicked'");
    target.mLlBank = Utils.castView(view, R.id.ll4, "field 'mLlBank'", LinearLayout.class);
    viewLl4 = view;
    // Tapping the bank row ends in showBankDialog, which may fetch the list first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'mBtBind' and method 'onViewClicked'");
    target.mBtBind = Utils.castView(view, R.id.bt_bind, "field 'mBtBind'", Button.class);
    viewBtBind = view;
    // A quick double tap on the bind button does not submit the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankAddress'", EditText.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIncomeWayActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNameLabel = null;
    target.mEtName = null;
    target.mTvAccountLabel = null;
    target.mEtAccount = null;
    target.mLlAccount = null;
    target.mTvQrcode = null;
    target.mIvQrcode = null;
    target.mIvAdd = null;
    target.mFlQrcode = null;
    target.mLlBankAddress = null;
    target.mLlBank = null;
    target.mEtPwd = null;
    target.mBtBind = null;
    target.mEtBankAddress = null;
    target.mTvBank = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbind.
    viewFlQrcode.setOnClickListener(null);
    viewFlQrcode = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
    viewBtBind.setOnClickListener(null);
    viewBtBind = null;
  }
}
