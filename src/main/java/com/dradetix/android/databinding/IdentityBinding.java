/*
 * Holds the views of an identity form: name and number inputs, an ID card image and a confirm
 * label, all fixed at construction. It declares no bindable variables, so callers work with these
 * views directly.
 */
package com.dradetix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IdentityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivIdcard;

  @NonNull
  public final TextView tvConfirm;

  protected IdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etNumber, ImageView ivIdcard, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etNumber = etNumber;
    this.ivIdcard = ivIdcard;
    this.tvConfirm = tvConfirm;
  }
}
