/*
 * Abstract data-binding base that exposes the four payment CombinationButton views of a layout as
 * public final fields, filled once by the subclass constructor.
 */
package com.dradetix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradetix.baseproject.widget.CombinationButton;

public abstract class PayMethodsBinding extends ViewDataBinding {

    @NonNull
    public final CombinationButton balancePay;
    @NonNull
    public final CombinationButton pointsPay;
    @NonNull
    public final CombinationButton fuelPay;
    @NonNull
    public final CombinationButton cashPay;

    protected PayMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CombinationButton balancePay
        , CombinationButton pointsPay
        , CombinationButton fuelPay
        , CombinationButton cashPay
    ) {
        // _localFieldCount is the number of observable fields the binding watches;
        // PayMethodsBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.balancePay = balancePay;
        this.pointsPay = pointsPay;
        this.fuelPay = fuelPay;
        this.cashPay = cashPay;
    }
}
