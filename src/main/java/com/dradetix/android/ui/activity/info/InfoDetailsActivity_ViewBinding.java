/*
 * Wires InfoDetailsActivity's three annotated view fields to views looked up in the given root by
 * id, and clears them again on unbind. A missing id or a wrong view type fails at construction,
 * with the field named in the message.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class InfoDetailsActivity_ViewBinding implements Unbinder {
  private InfoDetailsActivity target;

  @UiThread
  public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the error raised when the id is absent or the view is
    // of another class.
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mSubjectView = Utils.findRequiredViewAsType(source, R.id.info_content_subject, "field 'mSubjectView'", MarkdownView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.info_detail_content, "field 'mContentView'", MarkdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailsActivity target = this.target;
    // target doubles as the bound flag: it is set to null on the first unbind, so a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfoTitle = null;
    target.mSubjectView = null;
    target.mContentView = null;
  }
}
