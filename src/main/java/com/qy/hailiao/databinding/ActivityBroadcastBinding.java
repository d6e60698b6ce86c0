/*
 * Gives typed access to five views of the activity_broadcast layout: a FrameLayout container, an
 * ImageView named imgBack, a ConstraintLayout, a title TextView and a TextView named tvSelectAll.
 * The fields are final and set only by the protected constructor, which a concrete subclass calls
 * with views it has found in the inflated layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_broadcast, and the bind overloads wrap an
 * existing view. Each overload uses DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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

public abstract class ActivityBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * View parameters are in the alphabetical order of the field names; a subclass passes views by
   * position, so this order must match what it supplies.
   */
  protected ActivityBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imgBack, ConstraintLayout layoutTitle, TextView title,
      TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.title = title;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBroadcastBinding>inflateInternal(inflater, R.layout.activity_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach return a view with no parent, so the caller decides where it goes.
    return ViewDataBinding.<ActivityBroadcastBinding>inflateInternal(inflater, R.layout.activity_broadcast, null, false, component);
  }

  public static ActivityBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBroadcastBinding)bind(component, view, R.layout.activity_broadcast);
  }
}
