/*
 * Wraps the fragment_rate_list_unrated layout and exposes its RecyclerView as rvRateList. Static
 * inflate and bind methods both reach the ViewDataBinding base with that layout resource, the
 * component-free ones using DataBindingUtil.getDefaultComponent().
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

public abstract class FragmentRateListUnratedBinding extends ViewDataBinding {
  /**
   * Same field name as in FragmentRateListBinding, but the two types are unrelated and bound to
   * different layouts, so one cannot stand in for the other.
   */
  @NonNull
  public final RecyclerView rvRateList;

  /**
   * The single view argument is stored as given after the base class is set up.
   */
  protected FragmentRateListUnratedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRateList = rvRateList;
  }

  @NonNull
  public static FragmentRateListUnratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateListUnratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_rate_list_unrated; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentRateListUnratedBinding>inflateInternal(inflater, R.layout.fragment_rate_list_unrated, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRateListUnratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateListUnratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false return a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentRateListUnratedBinding>inflateInternal(inflater, R.layout.fragment_rate_list_unrated, null, false, component);
  }

  @NonNull
  public static FragmentRateListUnratedBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_rate_list_unrated layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateListUnratedBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast of the base class's result.
    return (FragmentRateListUnratedBinding)bind(component, view, R.layout.fragment_rate_list_unrated);
  }
}
