/*
 * Gives typed access to the views of activity_unlock_account: an EditText, an ImageView, a
 * LinearLayout, two TextViews and an included title layout. The title is held as a nested
 * CommonTitleBinding rather than a plain view, so its own views are reached through it. Factories
 * inflate the layout or bind an existing root, and the overloads without a component supply
 * DataBindingUtil's default one. Every path resolves through ViewDataBinding with this layout's
 * id.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ActivityUnlockAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final LinearLayout llBtns;

  /**
   * A child binding for the included title layout; the implementation observes it and forwards
   * lifecycle owner and rebinds to it.
   */
  @NonNull
  public final CommonTitleBinding toolbar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Parameters follow field order, not the order of views in the layout; _localFieldCount covers
   * observed fields such as the nested title binding.
   */
  protected ActivityUnlockAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVerifyCode, ImageView imgCode, LinearLayout llBtns, CommonTitleBinding toolbar,
      TextView tvCommit, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerifyCode = etVerifyCode;
    this.imgCode = imgCode;
    this.llBtns = llBtns;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static ActivityUnlockAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only sized by its
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlockAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockAccountBinding>inflateInternal(inflater, R.layout.activity_unlock_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlockAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent parameters applied.
    return ViewDataBinding.<ActivityUnlockAccountBinding>inflateInternal(inflater, R.layout.activity_unlock_account, null, false, component);
  }

  public static ActivityUnlockAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlockAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_unlock_account tree; the nested title
    // binding is resolved along with it.
    return (ActivityUnlockAccountBinding)bind(component, view, R.layout.activity_unlock_account);
  }
}
