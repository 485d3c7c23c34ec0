/*
 * Wires the MineFragment layout to the fragment. The constructor looks up views in the given
 * source view and stores four of them in the fragment's fields. It also attaches a debounced click
 * listener to fifteen views, and every one of them forwards to the single target.onViewClicked
 * handler. Each clickable view is also kept in a private field so that unbind can later detach its
 * listener. unbind is meant to be called once after construction: it clears the fragment's fields
 * and the listeners, and a second call throws.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a repeated unbind call is detected.
   */
  private MineFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove each listener. The header and
   * grow-up views are held both here and in the fragment's own fields.
   */
  private View headerView;
  private View growUpView;
  private View walletView;
  private View teamView;
  private View recommendView;
  private View certificationView;
  private View settingView;
  private View logoutView;
  private View orderView;
  private View taskZoneView;
  private View shopView;
  private View inProgressView;
  private View finishedView;
  private View aboutView;
  private View kefuView;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is absent from source, and
   * castView throws on a view of the wrong type, so a layout mismatch fails here rather than as a
   * later null.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each result is stored in its matching private field
    // before the next lookup replaces it.
    View view;
    // The description string is only used to build the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    headerView = view;
    // The debouncing listener drops a click that comes too soon after one it already dispatched,
    // so a double tap reaches onViewClicked once. The handler receives the clicked view, which is
    // its only way to tell the fifteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvName and ivLevel are bound as fields only and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grow_up, "field 'tvGrowUp' and method 'onViewClicked'");
    target.tvGrowUp = Utils.castView(view, R.id.tv_grow_up, "field 'tvGrowUp'", TextView.class);
    growUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    // From here on, views are bound only for clicks, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.cb_wallet, "method 'onViewClicked'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_team, "method 'onViewClicked'");
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_recommend, "method 'onViewClicked'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_certification, "method 'onViewClicked'");
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renwuzhuanqu, "method 'onViewClicked'");
    taskZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_renwushangdian, "method 'onViewClicked'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_zhengzaijinxing, "method 'onViewClicked'");
    inProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_yiwancheng, "method 'onViewClicked'");
    finishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_kefu, "method 'onViewClicked'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The first call clears target, so a second call fails fast instead of acting on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected even while the
    // fragment object lives on.
    target.ivHeader = null;
    target.tvName = null;
    target.tvGrowUp = null;
    target.ivLevel = null;

    // Each anonymous listener captures target, so removing it first and then nulling the field
    // releases both the fragment reference and the view.
    headerView.setOnClickListener(null);
    headerView = null;
    growUpView.setOnClickListener(null);
    growUpView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    taskZoneView.setOnClickListener(null);
    taskZoneView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    inProgressView.setOnClickListener(null);
    inProgressView = null;
    finishedView.setOnClickListener(null);
    finishedView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
