/*
 * Exposes a RecyclerView and a TextView from the fragment_contacts_list layout. Callers get it
 * from an inflate method, which builds the views and the binding in one call, or from bind on an
 * existing tree. The overloads without a component supply DataBindingUtil's default component.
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

/**
 * Holds the views of the fragment_contacts_list layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentContactsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvCount;

  /**
   * Both views are stored after the super call, which registers the root and the count of observed
   * local fields.
   */
  protected FragmentContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContactList, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContactList = rvContactList;
    this.tvCount = tvCount;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only lends
    // layout parameters and the tree stays detached.
    return ViewDataBinding.<FragmentContactsListBinding>inflateInternal(inflater, R.layout.fragment_contacts_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsListBinding>inflateInternal(inflater, R.layout.fragment_contacts_list, null, false, component);
  }

  public static FragmentContactsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding library rejects a view inflated from any layout other than
    // fragment_contacts_list rather than returning it as this type.
    return (FragmentContactsListBinding)bind(component, view, R.layout.fragment_contacts_list);
  }
}
