/*
 * Exposes the two views of the fragment_group_list layout, a RecyclerView and a TextView, as final
 * fields set once by the protected constructor. The four inflate overloads and two bind overloads
 * all resolve to the fragment_group_list layout id; the shorter ones fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated component-taking forms.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

public abstract class FragmentGroupListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TextView tvCount;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields a subclass tracks;
   * the views follow in field order.
   */
  protected FragmentGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGroupList, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroupList = rvGroupList;
    this.tvCount = tvCount;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupListBinding>inflateInternal(inflater, R.layout.fragment_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached and without parent layout
    // parameters, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentGroupListBinding>inflateInternal(inflater, R.layout.fragment_group_list, null, false, component);
  }

  public static FragmentGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupListBinding)bind(component, view, R.layout.fragment_group_list);
  }
}
