/*
 * Binds the activity_pwd_management layout: a frame container, plus an included common_title
 * toolbar that is exposed as its own CommonTitleBinding. The inflate and bind overloads resolve to
 * the library calls with this layout id, and default the component from DataBindingUtil.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ActivityPwdManagementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Nested binding for the included title layout rather than a plain view; the concrete subclass
   * drives its rebinds and lifecycle.
   */
  @Nullable
  public final CommonTitleBinding toolbar;

  /**
   * localFieldCount lets the base class allocate listeners for observed children; the subclass
   * passes 1, for the toolbar.
   */
  protected ActivityPwdManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, CommonTitleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPwdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdManagementBinding>inflateInternal(inflater, R.layout.activity_pwd_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdManagementBinding>inflateInternal(inflater, R.layout.activity_pwd_management, null, false, component);
  }

  /**
   * Wraps an existing tree; the view should be the root inflated from activity_pwd_management so
   * that the cast to this type holds.
   */
  public static ActivityPwdManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPwdManagementBinding)bind(component, view, R.layout.activity_pwd_management);
  }
}
