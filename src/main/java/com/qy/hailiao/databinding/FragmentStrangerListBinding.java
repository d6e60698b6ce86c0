/*
 * Holds typed references to the two views of the fragment_stranger_list layout, a RecyclerView and
 * a TextView, so callers reach them without findViewById. The static inflate overloads build the
 * view tree and its binding in one step, and bind attaches a binding to a tree that is already
 * inflated. Each overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentStrangerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvCount;

  /**
   * Both view fields are final and set once here, and the concrete subclass supplies the views
   * already cast after finding them in the inflated tree.
   */
  protected FragmentStrangerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContactList, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContactList = rvContactList;
    this.tvCount = tvCount;
  }

  @NonNull
  public static FragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and with false root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentStrangerListBinding>inflateInternal(inflater, R.layout.fragment_stranger_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_width and layout_height of the root element are not applied
    // to the returned view.
    return ViewDataBinding.<FragmentStrangerListBinding>inflateInternal(inflater, R.layout.fragment_stranger_list, null, false, component);
  }

  public static FragmentStrangerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrangerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_stranger_list tree, and the cast assumes
    // that layout id maps to this binding type.
    return (FragmentStrangerListBinding)bind(component, view, R.layout.fragment_stranger_list);
  }
}
