/*
 * Binds the views of FlashInfoDetailsActivity and routes back and share clicks to its onClick,
 * then undoes all of it on unbind. The two clickable views are kept in their own fields so their
 * listeners can be removed later.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.NoDefaultPaddingTextView;

public class FlashInfoDetailsActivity_ViewBinding implements Unbinder {
  private FlashInfoDetailsActivity target;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public FlashInfoDetailsActivity_ViewBinding(final FlashInfoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, since a missing view would break both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that arrive in quick succession, on top of the activity's
    // own disabling during share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBull = Utils.findRequiredViewAsType(source, R.id.tv_bull, "field 'tvBull'", TextView.class);
    target.tvBearNews = Utils.findRequiredViewAsType(source, R.id.tv_bear_news, "field 'tvBearNews'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", NoDefaultPaddingTextView.class);
    target.tvInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'tvInfoContent'", NoDefaultPaddingTextView.class);
    // vBull and vFall are bound as plain views because only their layout weights are changed.
    target.vBull = Utils.findRequiredView(source, R.id.view_bull, "field 'vBull'");
    target.vFall = Utils.findRequiredView(source, R.id.view_fall, "field 'vFall'");
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    // scrollView is the view captured as the shared image.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.flash_details_sv, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashInfoDetailsActivity target = this.target;
    // Calling unbind twice is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.tvBull = null;
    target.tvBearNews = null;
    target.tvTime = null;
    target.tvInfoTitle = null;
    target.tvInfoContent = null;
    target.vBull = null;
    target.vFall = null;
    target.ivQrCode = null;
    target.scrollView = null;

    // Listeners are cleared so the views no longer reference a binding whose target is gone.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
