/*
 * Holds typed references to eight views of the group member layout, including a FrameLayout
 * container, three ImageViews, a LinearLayout and two TextViews, and builds bindings for
 * R.layout.activity_group_member. The protected constructor stores each view once in a final
 * field. The static inflate methods create the layout, and the bind methods wrap an already
 * inflated root view. Variants without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ActivityGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgAddMember;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditMember;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout llGroupFunction;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  /**
   * A subclass passes the views in this parameter order; swapping two arguments of the same type,
   * such as the three ImageViews, would compile but put the wrong view in a field.
   */
  protected ActivityGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imgAddMember, ImageView imgBack,
      ImageView imgEditMember, ConstraintLayout layoutTitle, LinearLayout llGroupFunction,
      TextView title, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imgAddMember = imgAddMember;
    this.imgBack = imgBack;
    this.imgEditMember = imgEditMember;
    this.layoutTitle = layoutTitle;
    this.llGroupFunction = llGroupFunction;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  /**
   * root may be null; when attachToRoot is true the inflated layout becomes a child of root.
   */
  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMemberBinding>inflateInternal(inflater, R.layout.activity_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: the parent is null and attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMemberBinding>inflateInternal(inflater, R.layout.activity_group_member, null, false, component);
  }

  public static ActivityGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must already hold the activity_group_member layout; the returned ViewDataBinding is cast
   * to this class.
   */
  @Deprecated
  public static ActivityGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupMemberBinding)bind(component, view, R.layout.activity_group_member);
  }
}
