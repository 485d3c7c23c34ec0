/*
 * Binds the content layout that the title-bar activity inflates and exposes the result to
 * subclasses as binding.
 */
package com.dradetix.baseproject.activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * <p>
 * 使用databinding的activity
 * </p>
 */
public abstract class DataBindingActivity<T extends ViewDataBinding> extends TitleActivity {
    protected T binding;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        try {
            // Index 0 is the content view just added; a bind failure is only printed and leaves
            // binding as it was.
            binding = DataBindingUtil.bind(getContentContainer().getChildAt(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
