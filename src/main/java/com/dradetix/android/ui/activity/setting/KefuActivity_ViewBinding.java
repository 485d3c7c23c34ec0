/*
 * Binds KefuActivity's two views. The constructor finds each required view in source by id and
 * casts it into its field, and unbind clears both fields and drops the target.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class KefuActivity_ViewBinding implements Unbinder {
    private KefuActivity target;

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given type.
        target.mTvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvServiceTel'", TextView.class);
        target.mIvServiceWechat = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIvServiceWechat'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KefuActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvServiceTel = null;
        target.mIvServiceWechat = null;
    }
}
