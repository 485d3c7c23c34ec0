/*
 * Connects InviteActivity's annotated fields and click handler to views found under source, and
 * undoes this in unbind. The constructor looks up each required view by id and stores it on the
 * target. For the two IconTextViews it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind may run only once: it nulls
 * the target fields, detaches both listeners and drops the kept views.
 */
package com.dradetix.android.ui.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.android.ui.widget.view.IconTextView;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private InviteActivity target;

  /**
   * Kept only so unbind can remove the click listener from the itv_zhituima view.
   */
  private View view2131231109;

  /**
   * Kept only so unbind can remove the click listener from the itv_paixianma view.
   */
  private View view2131231105;

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field for the error raised when a required view is missing
    // or has the wrong type.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.rlShareContainer = Utils.findRequiredViewAsType(source, R.id.rl_share_container, "field 'rlShareContainer'", RelativeLayout.class);
    // Fetched once as a plain View, so the same instance is cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.itv_zhituima, "field 'itvZhituima' and method 'onClick'");
    target.itvZhituima = Utils.castView(view, R.id.itv_zhituima, "field 'itvZhituima'", IconTextView.class);
    view2131231109 = view;
    // Both listeners call the same onClick, and InviteActivity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_paixianma, "field 'itvPaixianma' and method 'onClick'");
    target.itvPaixianma = Utils.castView(view, R.id.itv_paixianma, "field 'itvPaixianma'", IconTextView.class);
    view2131231105 = view;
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
    InviteActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvInviteCode = null;
    target.rlShareContainer = null;
    target.itvZhituima = null;
    target.itvPaixianma = null;

    // Listeners are cleared before the references are dropped, so the views stop holding callbacks
    // into the activity.
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
  }
}
