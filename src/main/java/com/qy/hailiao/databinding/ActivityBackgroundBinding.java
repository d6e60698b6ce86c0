/*
 * Gives typed access to the views of the activity_background layout: a FrameLayout container and
 * the binding of an included title layout, both fixed once at construction. All the static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.activity_background. The bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands them in
 * through the protected constructor.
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

public abstract class ActivityBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CommonTitleBinding toolbar;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks;
   * ActivityBackgroundBindingImpl passes 1, for the toolbar binding.
   */
  protected ActivityBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, CommonTitleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackgroundBinding>inflateInternal(inflater, R.layout.activity_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the view comes back with no parent and no layout
    // parameters taken from a container.
    return ViewDataBinding.<ActivityBackgroundBinding>inflateInternal(inflater, R.layout.activity_background, null, false, component);
  }

  public static ActivityBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class.
    return (ActivityBackgroundBinding)bind(component, view, R.layout.activity_background);
  }
}
