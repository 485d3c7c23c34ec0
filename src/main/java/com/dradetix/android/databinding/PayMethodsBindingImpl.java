/*
 * Binding for the payment-method layout: mapBindings walks the root view and places each id-listed
 * view in its slot. The constructor then passes the four buttons up to PayMethodsBinding. A
 * one-bit dirty flag records pending work, but with no variables or observed fields
 * executeBindings only clears it.
 */
package com.dradetix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class PayMethodsBindingImpl extends PayMethodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match constructor order: slot 1 becomes balancePay, 2 pointsPay, 3 fuelPay,
        // 4 cashPay, and slot 0 is the root.
        sViewsWithIds.put(R.id.cb_yue, 1);
        sViewsWithIds.put(R.id.cb_jifen, 2);
        sViewsWithIds.put(R.id.cb_ranliao, 3);
        sViewsWithIds.put(R.id.cb_sk, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // fields
    private long mDirtyFlags = -1L;

    public PayMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CombinationButton) bindings[1]
            , (CombinationButton) bindings[2]
            , (CombinationButton) bindings[3]
            , (CombinationButton) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout, then setRootTag links this binding to root so
        // it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is answered with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
