/*
 * Wraps the fragment_rate_list layout and exposes its one id-bearing view, a RecyclerView, as
 * rvRateList. Static inflate overloads go through ViewDataBinding.inflateInternal, and bind
 * overloads go through ViewDataBinding.bind, both with that layout resource.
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

public abstract class FragmentRateListBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass finds.
   */
  @NonNull
  public final RecyclerView rvRateList;

  /**
   * _localFieldCount is handed to the base class, which uses it to size its table of watched
   * fields.
   */
  protected FragmentRateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRateList = rvRateList;
  }

  @NonNull
  public static FragmentRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentRateListBinding>inflateInternal(inflater, R.layout.fragment_rate_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<FragmentRateListBinding>inflateInternal(inflater, R.layout.fragment_rate_list, null, false, component);
  }

  @NonNull
  public static FragmentRateListBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_rate_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateListBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base class's ViewDataBinding result.
    return (FragmentRateListBinding)bind(component, view, R.layout.fragment_rate_list);
  }
}
