/*
 * Binds an amount, a point exchange rate and a fund bean to three labels on an exchange form: the
 * price of one MY in points, the points gained for the entered amount, and the MY available to
 * exchange. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock and rewrites only the
 * labels whose inputs changed. invalidateAll sets a separate bit that passes every label check, so
 * the first pass after construction fills all three labels.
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
import com.dradetix.android.entity.otc.FundBean;
import com.dradetix.android.entity.otc.OtcFundBean;
import com.dradetix.android.entity.otc.OtcPointExchangeBean;
import com.dradetix.android.util2.StringUtils;

public class ExchangeBindingImpl extends ExchangeBindingBase {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of the two inputs and the confirm label to slots 4, 5 and 6 of the array that
     * mapBindings returns; slots 0 to 3 hold the root layout and the three labels this class
     * writes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_amount, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView tvGetPoints;

    @NonNull
    private final TextView tvPrice;

    @NonNull
    private final TextView tvSkBalance;

    /**
     * Bits of inputs awaiting a rebind: 0x1 pointExchange, 0x2 amount, 0x4 fundBean, 0x8
     * everything. The initial all-ones value is replaced with 0x8 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[4], (android.widget.EditText) bindings[5], (android.widget.TextView) bindings[6]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGetPoints = (android.widget.TextView) bindings[1];
        this.tvGetPoints.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvSkBalance = (android.widget.TextView) bindings[3];
        this.tvSkBalance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAmount(@Nullable Double amount) {
        this.amount = amount;
        // Uses the same lock as executeBindings, so a bit set while a pass is running is either
        // seen by that pass or kept for the next one.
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
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes a variable id to its typed setter: 1 is amount, 2 is fundBean, 3 is pointExchange. A
     * value of the wrong type fails the cast with ClassCastException. Any other id changes nothing
     * and returns false.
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
        // Snapshots and clears the flags in one step, so a setter called during this pass marks
        // work for the next pass instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtcPointExchangeBean pointExchange = this.pointExchange;
        String stringValueOfDoublePointExchangeFormatDecimalPricePointExchange6MY0 = null;
        Double amount = this.amount;
        String stringValueOfFundBeanSkTotalNum = null;
        String stringValueOfFormatDecimalPointExchangeFormatDecimalAmount6 = null;
        OtcFundBean fundBean = this.fundBean;
        double pricePointExchange = 0.0;

        // 0xb covers pointExchange, amount or a full refresh, because the gained-points text needs
        // both the rate and the amount. With rate 2.5 and amount 4, the text formats 10.0 to 6
        // decimals. A null pointExchange leaves the rate at 0.0 and a null amount unboxes to 0.0,
        // so the product is then 0.0.
        if ((dirtyFlags & 0xbL) != 0) {
            if (pointExchange != null) {
                // read pointExchange.rate
                pricePointExchange = pointExchange.rate;
            }
            // read amount != null ? amount : 0.0
            double amountJavaLangObjectNullDouble00 = ViewDataBinding.safeUnbox(amount);

            // 0x9 covers pointExchange or a full refresh, since the price text uses the rate
            // alone. With only the amount dirty (flags 0x2), 0x2 & 0x9 is 0, so this block is
            // skipped and tvPrice keeps its text.
            if ((dirtyFlags & 0x9L) != 0) {
                // read ("兑换价格：1MY=" + rate + "积分")
                stringValueOfDoublePointExchangeFormatDecimalPricePointExchange6MY0 = ("兑换价格：1MY=" + (StringUtils.formatDecimal(pricePointExchange, 6)) + "积分");
            }
            // read ("获得积分：" + rate * amount)
            stringValueOfFormatDecimalPointExchangeFormatDecimalAmount6 = ("获得积分：" + (StringUtils.formatDecimal(pricePointExchange * amountJavaLangObjectNullDouble00, 6)));
        }
        // 0xc covers fundBean or a full refresh. If fundBean or its sk is null, string
        // concatenation appends the text null to the balance label.
        if ((dirtyFlags & 0xcL) != 0) {
            // read fundBean.sk
            FundBean fundBeanSk = null;
            if (fundBean != null) {
                fundBeanSk = fundBean.sk;
            }

            // read ("可兑换MY：" + fundBean.sk.total_num)
            stringValueOfFundBeanSkTotalNum = ("可兑换MY：" + (fundBeanSk != null ? fundBeanSk.total_num : null));
        }

        // Each view is written under the same mask that built its text, so a label whose mask is
        // clear keeps its text and never receives a null string.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvGetPoints, stringValueOfFormatDecimalPointExchangeFormatDecimalAmount6);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, stringValueOfDoublePointExchangeFormatDecimalPricePointExchange6MY0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvSkBalance, stringValueOfFundBeanSkTotalNum);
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
