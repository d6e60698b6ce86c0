/*
 * Holds typed references to the eight views of activity_group_permission and offers ways to get
 * such a binding. The inflate overloads inflate that layout and bind it in one step, while bind
 * attaches to a view tree that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. The constructor is protected and only stores the views it
 * is given, so instances come from these factories and from the subclass that maps the views.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ActivityGroupPermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgAddManager;

  @NonNull
  public final ImageView imgAddWords;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditGroup;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityGroupPermissionBindingImpl passes 0.
   */
  protected ActivityGroupPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imgAddManager, ImageView imgAddWords, ImageView imgBack,
      ImageView imgEditGroup, ConstraintLayout layoutTitle, TextView title, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imgAddManager = imgAddManager;
    this.imgAddWords = imgAddWords;
    this.imgBack = imgBack;
    this.imgEditGroup = imgEditGroup;
    this.layoutTitle = layoutTitle;
    this.title = title;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * With attachToRoot true the new layout is added to root; with it false, a non-null root still
   * lets the layout's own layout params be resolved against it.
   */
  @NonNull
  public static ActivityGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupPermissionBinding>inflateInternal(inflater, R.layout.activity_group_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupPermissionBinding>inflateInternal(inflater, R.layout.activity_group_permission, null, false, component);
  }

  /**
   * Use this on a view inflated from activity_group_permission; the result of the base bind is
   * cast to this type.
   */
  public static ActivityGroupPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGroupPermissionBinding)bind(component, view, R.layout.activity_group_permission);
  }
}
