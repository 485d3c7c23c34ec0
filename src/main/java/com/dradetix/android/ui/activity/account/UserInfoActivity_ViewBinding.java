/*
 * Wires UserInfoActivity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, casts it into the matching field, and routes taps on the avatar,
 * sex and city rows to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can run only once.
 */
package com.dradetix.android.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These row views are kept only so that unbind can remove their click listeners.
   */
  private View rlChangeHeadContainer;

  private View llSexContainer;

  private View llCityContainer;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is of another type, and names
    // the field in its error message.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mEtUseName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUseName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mEtUserIntroduce = Utils.findRequiredViewAsType(source, R.id.et_user_introduce, "field 'mEtUserIntroduce'", UserInfoInroduceInputView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_head_container, "method 'onViewClicked'");
    rlChangeHeadContainer = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex_container, "method 'onViewClicked'");
    llSexContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_container, "method 'onViewClicked'");
    llCityContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mEtUseName = null;
    target.mTvSex = null;
    target.mTvCity = null;
    target.mEtUserIntroduce = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    rlChangeHeadContainer.setOnClickListener(null);
    rlChangeHeadContainer = null;
    llSexContainer.setOnClickListener(null);
    llSexContainer = null;
    llCityContainer.setOnClickListener(null);
    llCityContainer = null;
  }
}
