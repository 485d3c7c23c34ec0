/*
 * Wires SettingsActivity to its layout. The constructor looks up three required views by id and
 * stores the two CombinationButtons into the activity's fields. It gives all three views a
 * debouncing listener that forwards to onClick. unbind undoes this in reverse: fields first, then
 * listeners, and it may be called only once.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * These keep the clickable views so unbind can remove their listeners; the password button has
     * no activity field, so viewChangePassword is its only reference here.
     */
    private View viewCheckVersion;
    private View viewChangePassword;
    private View viewCleanCache;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // Reused for each lookup below.
        View view;
        view = Utils.findRequiredView(source, R.id.bt_check_version, "field 'mBtCheckVersion' and method 'onClick'");
        target.mBtCheckVersion = Utils.castView(view, R.id.bt_check_version, "field 'mBtCheckVersion'", CombinationButton.class);
        viewCheckVersion = view;
        // The debouncing listener keeps rapid repeat taps from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_clean_cache, "field 'mBtCleanCache' and method 'onClick'");
        target.mBtCleanCache = Utils.castView(view, R.id.bt_clean_cache, "field 'mBtCleanCache'", CombinationButton.class);
        viewCleanCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click is bound here; the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClick'");
        viewChangePassword = view;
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
        SettingsActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtCheckVersion = null;
        target.mBtCleanCache = null;

        // The listeners are cleared so these views no longer reach the activity through them.
        viewCheckVersion.setOnClickListener(null);
        viewCheckVersion = null;
        viewCleanCache.setOnClickListener(null);
        viewCleanCache = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
    }
}
