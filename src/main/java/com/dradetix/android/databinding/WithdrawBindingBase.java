/*
 * Holds the views of a withdrawal form (amount, password and phone inputs and a confirm label),
 * stored once by the constructor. It declares no bindable variables and only gives typed access to
 * these views.
 */
package com.dradetix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvConfirm;

  protected WithdrawBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount, EditText etPassword, EditText etPhone, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvConfirm = tvConfirm;
  }
}
