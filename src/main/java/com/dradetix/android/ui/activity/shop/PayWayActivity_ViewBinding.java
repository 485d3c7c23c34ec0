/*
 * Binds PayWayActivity's layout. The constructor casts five required views into the activity's
 * fields. It gives the three method buttons and the pay text a debouncing listener that forwards
 * to onClick, and keeps those four views for unbind. tvMoney is bound as a field only. unbind
 * clears the fields, removes the four listeners and drops the target, and a second call throws.
 */
package com.dradetix.android.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class PayWayActivity_ViewBinding implements Unbinder {
    private PayWayActivity target;

    private View viewCbBalance;
    private View viewCbAlipay;
    private View viewCbWechat;
    private View viewTvPay;

    @UiThread
    public PayWayActivity_ViewBinding(PayWayActivity target, View source) {
        this.target = target;

        View view;
        // tvMoney gets no listener, so it has no stored view for unbind.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // CombinationButton.
        view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onClick'");
        target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CombinationButton.class);
        viewCbBalance = view;
        // The debouncing listener keeps rapid repeat taps from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onClick'");
        target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CombinationButton.class);
        viewCbAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onClick'");
        target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CombinationButton.class);
        viewCbWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pay text is both a field and a click target, so it goes through the same lookup,
        // cast and listener steps as the buttons.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayWayActivity target = this.target;
        // target is nulled on the first call, so unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding these views after unbinding.
        target.tvMoney = null;
        target.cbBalance = null;
        target.cbAlipay = null;
        target.cbWechat = null;
        target.tvPay = null;

        // Only the four clickable views had listeners to remove; tvMoney is not touched here.
        viewCbBalance.setOnClickListener(null);
        viewCbBalance = null;
        viewCbAlipay.setOnClickListener(null);
        viewCbAlipay = null;
        viewCbWechat.setOnClickListener(null);
        viewCbWechat = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
    }
}
