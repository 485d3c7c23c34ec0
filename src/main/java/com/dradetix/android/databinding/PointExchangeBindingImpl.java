/*
 * Turns an entered point amount, a point exchange bean and a fund bean into five labels: the MY
 * price of one point, the MY gained, the fuel cost, the service fee and the points available. Each
 * setter stores a value, sets its bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits under one lock, builds the texts whose inputs changed and then writes only
 * those labels. The full-refresh bit set by invalidateAll passes every check, so all labels are
 * filled after construction.
 */
package com.dradetix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.antvillage.android.R;
import com.dradetix.android.entity.otc.OtcFundBean;
import com.dradetix.android.entity.otc.OtcPointExchangeBean;
import com.dradetix.android.util2.StringUtils;

public class PointExchangeBindingImpl extends PointExchangeBindingBase {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 6, 7 and 8 of the mapped array come from these ids and feed the superclass; slots 0 to
     * 5 are the root and the five labels assigned in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_amount, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView tvAvailablePoints;

    @NonNull
    private final TextView tvFuelCost;

    @NonNull
    private final TextView tvGainAmount;

    @NonNull
    private final TextView tvPriceRate;

    @NonNull
    private final TextView tvServiceFee;

    /**
     * Dirty bits: 0x1 pointExchange, 0x2 amount, 0x4 fundBean, 0x8 full refresh. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public PointExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PointExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[6], (android.widget.EditText) bindings[7], (android.widget.TextView) bindings[8]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGainAmount = (android.widget.TextView) bindings[1];
        this.tvGainAmount.setTag(null);
        this.tvPriceRate = (android.widget.TextView) bindings[2];
        this.tvPriceRate.setTag(null);
        this.tvAvailablePoints = (android.widget.TextView) bindings[3];
        this.tvAvailablePoints.setTag(null);
        this.tvServiceFee = (android.widget.TextView) bindings[4];
        this.tvServiceFee.setTag(null);
        this.tvFuelCost = (android.widget.TextView) bindings[5];
        this.tvFuelCost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAmount(@Nullable Double amount) {
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFundBean(@Nullable OtcFundBean fundBean) {
        this.fundBean = fundBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPointExchange(@Nullable OtcPointExchangeBean pointExchange) {
        this.pointExchange = pointExchange;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Uses assignment rather than OR, because 0x8 alone already passes every mask in
        // executeBindings, so any bits it overwrites are still covered.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Ids 1, 2 and 3 go to amount, fundBean and pointExchange. A value of the wrong type fails the
     * cast with ClassCastException, and any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPointExchange((OtcPointExchangeBean) variable);
        } else if (1 == variableId) {
            setAmount((Double) variable);
        } else if (2 == variableId) {
            setFundBean((OtcFundBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one step under the lock the setters use, so a change
        // made mid-pass stays flagged for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtcPointExchangeBean pointExchange = this.pointExchange;
        String stringValueOfDoubleGetRateForLabelPricePointExchange6MY0 = null;
        String stringValueOfStringUtilsFormatDecimalServiceFee = null;
        String stringValueOfStringUtilsFormatDecimalFuelCost = null;
        String stringValueOfFormatDecimalGetCanExchangePointsFormatDecimalAmount6 = null;
        Double amount = this.amount;
        String stringValueOfFundBeanPoint = null;
        OtcFundBean fundBean = this.fundBean;

        // 0xb covers pointExchange, amount or a full refresh. The gained MY, fuel cost and service
        // fee all depend on both inputs, so they are rebuilt together. A null pointExchange leaves
        // the rate, fuel rate and fee ratio at 0.0, and a null amount unboxes to 0.0, so all three
        // texts then format 0.0.
        if ((dirtyFlags & 0xbL) != 0) {
            double pricePointExchange = 0.0;
            double feeRatioPointExchange;
            double fuelRatePointExchange;
            if (pointExchange != null) {
                // read pointExchange.rate, fuel_rate and fee_ratio
                pricePointExchange = pointExchange.rate;
                fuelRatePointExchange = pointExchange.fuel_rate;
                feeRatioPointExchange = pointExchange.fee_ratio;
            } else {
                feeRatioPointExchange = 0.0;
                fuelRatePointExchange = 0.0;
            }
            // read amount != null ? amount : 0.0
            double amountJavaLangObjectNullDouble00 = ViewDataBinding.safeUnbox(amount);

            // 0x9 covers pointExchange or a full refresh, since the price text uses only the rate.
            // A change to the amount alone (flags 0x2) skips it.
            if ((dirtyFlags & 0x9L) != 0) {
                // read ("兑换价格：1积分=" + rate + "MY")
                stringValueOfDoubleGetRateForLabelPricePointExchange6MY0 = ("兑换价格：1积分=" + (StringUtils.formatDecimal(pricePointExchange, 6)) + "MY");
            }
            // Example: amount 200 with fuel_rate 0.2 gives a fuel cost of 40.0, and fee_ratio 1.5
            // gives a fee of 1.5 * 200 / 100 = 3.0.
            double fuelCost = amountJavaLangObjectNullDouble00 * fuelRatePointExchange;
            // fee_ratio is given in percent
            double serviceFee = feeRatioPointExchange * amountJavaLangObjectNullDouble00 / 100.0;
            // The gained MY is the rate times the amount, so rate 0.01 and amount 200 give 2.0,
            // formatted to 6 decimals.
            stringValueOfFormatDecimalGetCanExchangePointsFormatDecimalAmount6 = ("获得MY：" + (StringUtils.formatDecimal(pricePointExchange * amountJavaLangObjectNullDouble00, 6)));
            stringValueOfStringUtilsFormatDecimalFuelCost = ("消耗燃料值：" + (StringUtils.formatDecimal(fuelCost, 6)) + "燃料值");
            stringValueOfStringUtilsFormatDecimalServiceFee = ("服务费总额：" + (StringUtils.formatDecimal(serviceFee, 6)) + "积分");
        }
        // 0xc covers fundBean or a full refresh. A null fundBean makes the label end in the text
        // null through string concatenation.
        if ((dirtyFlags & 0xcL) != 0) {
            // read ("可兑换积分：" + fundBean.point)
            stringValueOfFundBeanPoint = ("可兑换积分：" + (fundBean != null ? fundBean.point : null));
        }

        // Each view is written under the same mask that built its text, so a label whose mask is
        // clear keeps its current text and never receives a null string.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvGainAmount, stringValueOfFormatDecimalGetCanExchangePointsFormatDecimalAmount6);
            TextViewBindingAdapter.setText(this.tvServiceFee, stringValueOfStringUtilsFormatDecimalServiceFee);
            TextViewBindingAdapter.setText(this.tvFuelCost, stringValueOfStringUtilsFormatDecimalFuelCost);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvPriceRate, stringValueOfDoubleGetRateForLabelPricePointExchange6MY0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvAvailablePoints, stringValueOfFundBeanPoint);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): pointExchange
        flag 1 (0x2L): amount
        flag 2 (0x4L): fundBean
        flag 3 (0x8L): null
    flag mapping end*/
}
