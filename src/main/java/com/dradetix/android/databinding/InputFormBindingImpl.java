/*
 * Data-binding implementation for a form layout that fills WithdrawBindingBase with its three
 * EditText fields and its confirm TextView. The static id table tells mapBindings which array slot
 * each view lands in, and the constructor hands those views up. A single dirty flag then tracks
 * whether a rebind is pending. The layout binds no variables or observables, so executeBindings
 * only clears the flag.
 */
package com.dradetix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antvillage.android.R;

public class InputFormBindingImpl extends WithdrawBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout and these ids fill slots 1 to 4, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_amount, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // fields
    private long mDirtyFlags = -1L;

    public InputFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go up in slot order 2, 3, 1, 4, that is et_amount, et_password, et_phone,
        // tv_confirm.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one flag dirty and schedules executeBindings. hasPendingBindings stays
                // true until that run resets the flags to 0.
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
