package com.dradetix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final EditText etThird;

  @NonNull
  public final TextView tvSubmit;

  protected WithdrawBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFirst, EditText etSecond, EditText etThird, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.tvSubmit = tvSubmit;
  }
}
