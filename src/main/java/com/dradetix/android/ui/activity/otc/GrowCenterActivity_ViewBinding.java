/*
 * Binds the activity's credit text view and task list from the given root view and clears both on
 * unbind. The constructor fails if either view is missing or has the wrong type.
 */
package com.dradetix.android.ui.activity.otc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class GrowCenterActivity_ViewBinding implements Unbinder {
  private GrowCenterActivity target;

  @UiThread
  public GrowCenterActivity_ViewBinding(GrowCenterActivity target, View source) {
    this.target = target;

    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowCenterActivity target = this.target;
    // Unbind may run only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCredit = null;
    target.rv = null;
  }
}
