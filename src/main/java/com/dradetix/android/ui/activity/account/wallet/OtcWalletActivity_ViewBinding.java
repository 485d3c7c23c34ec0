/*
 * Connects OtcWalletActivity's four clickable entries to its onClick method. The constructor finds
 * each required view in source by id, keeps a reference to it and installs a debouncing listener
 * that forwards the tapped view to the activity. unbind() removes those listeners and drops every
 * reference. It may be called only once per binding.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class OtcWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which also uses its null state to detect a second
   * call.
   */
  private OtcWalletActivity target;

  private View viewYue;

  private View viewJifen;

  private View viewRanliao;

  private View viewSk;

  @UiThread
  public OtcWalletActivity_ViewBinding(final OtcWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the bound
    // method and is used in that error.
    view = Utils.findRequiredView(source, R.id.cb_yue, "method 'onClick'");
    viewYue = view;
    // A DebouncingOnClickListener ignores clicks that arrive right after another one, so a quick
    // double tap does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_jifen, "method 'onClick'");
    viewJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ranliao, "method 'onClick'");
    viewRanliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sk, "method 'onClick'");
    viewSk = view;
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
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes the anonymous listener's hold on target, so the activity is
    // no longer reachable through its views.
    viewYue.setOnClickListener(null);
    viewYue = null;
    viewJifen.setOnClickListener(null);
    viewJifen = null;
    viewRanliao.setOnClickListener(null);
    viewRanliao = null;
    viewSk.setOnClickListener(null);
    viewSk = null;
  }
}
