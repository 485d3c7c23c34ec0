/*
 * Binds SearchInfoActivity's single SearchView field from the root view by id and nulls it on
 * unbind.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.android.ui.widget.view.SearchView;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  private SearchInfoActivity target;

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target, View source) {
    this.target = target;

    // Throws at construction if search_view is absent or is not a SearchView.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInfoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
