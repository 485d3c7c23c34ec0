/*
 * Binds the name and number inputs and the next button of RealUserCertificationActivity using
 * ButterKnife helpers, and routes taps on the button to the activity's onClick. The constructor
 * fills the activity's two fields and keeps the button so that unbind can later remove its
 * listener. unbind may run only once.
 */
package com.dradetix.android.ui.activity.account.certificate;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class RealUserCertificationActivity_ViewBinding implements Unbinder {
    private RealUserCertificationActivity target;

    /**
     * Kept only so unbind can remove the listener set below. The button itself is not stored on
     * the activity.
     */
    private View viewBtNext;

    @UiThread
    public RealUserCertificationActivity_ViewBinding(final RealUserCertificationActivity target, View source) {
        this.target = target;

        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        viewBtNext = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so one quick double tap cannot call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealUserCertificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtNumber = null;

        viewBtNext.setOnClickListener(null);
        viewBtNext = null;
    }
}
