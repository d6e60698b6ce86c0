/*
 * Gives typed access to six views of the group info layout and creates or attaches that layout
 * through static factories. The view references are final fields set once by the constructor. The
 * inflate overloads inflate R.layout.activity_group_info through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that already holds that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditGroup;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEditGroup;

  /**
   * A subclass calls this with the views it found; each field is stored once and cannot be
   * reassigned, so the references stay tied to one inflated tree.
   */
  protected ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imgBack, ImageView imgEditGroup,
      ConstraintLayout layoutTitle, TextView title, TextView tvEditGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgEditGroup = imgEditGroup;
    this.layoutTitle = layoutTitle;
    this.title = title;
    this.tvEditGroup = tvEditGroup;
  }

  /**
   * root and attachToRoot mean the same as for LayoutInflater.inflate: root may be null, and when
   * attachToRoot is true the new view is added to root.
   */
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned binding's root is not attached anywhere.
   */
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
  }

  /**
   * The view passed in should be the root of an activity_group_info layout; the result is cast to
   * this type.
   */
  public static ActivityGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupInfoBinding)bind(component, view, R.layout.activity_group_info);
  }
}
