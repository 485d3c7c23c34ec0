/*
 * Holds the views of an exchange form (amount and password inputs and a confirm label) and three
 * bindable inputs: the amount, the fund bean and the point exchange bean. The views are fixed at
 * construction. The inputs change only through the abstract setters, which a concrete binding
 * implements to mark them dirty and redraw its labels.
 */
package com.dradetix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.entity.otc.OtcFundBean;
import com.dradetix.android.entity.otc.OtcPointExchangeBean;

public abstract class ExchangeBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPassword;

  /**
   * May be null; the concrete binding reads a null amount as 0.0 when it computes label text.
   */
  @Bindable
  protected Double amount;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected OtcFundBean fundBean;

  @Bindable
  protected OtcPointExchangeBean pointExchange;

  protected ExchangeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount, EditText etPassword, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etPassword = etPassword;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setAmount(@Nullable Double amount);

  public abstract void setFundBean(@Nullable OtcFundBean fundBean);

  public abstract void setPointExchange(@Nullable OtcPointExchangeBean pointExchange);
}
