/*
 * Butter Knife binding for InfoGroupFragment. The constructor finds tv_search in the root view and
 * forwards its debounced clicks to target.onClick. unbind clears the listener and both references,
 * and throws if it is called a second time.
 */
package com.dradetix.android.ui.fragment.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class InfoGroupFragment_ViewBinding implements Unbinder {
  private InfoGroupFragment target;

  private View viewTvSearch;

  @UiThread
  public InfoGroupFragment_ViewBinding(final InfoGroupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when tv_search is missing from the layout, and the string describes
    // the bound method for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
