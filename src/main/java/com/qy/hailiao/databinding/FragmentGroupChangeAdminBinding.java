/*
 * Exposes four views of the fragment_group_change_admin layout: an EditText, an ImageView, a
 * RecyclerView and a TextView. inflate builds the tree and the binding in one call through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. The overloads
 * without a component forward DataBindingUtil's default component.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

/**
 * Holds the views of the fragment_group_change_admin layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentGroupChangeAdminBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvTransfer;

  /**
   * The super call stores the root and the count of observed local fields before the four views
   * are assigned.
   */
  protected FragmentGroupChangeAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchMember, ImageView imgClear, RecyclerView rvMemberList, TextView tvTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgClear = imgClear;
    this.rvMemberList = rvMemberList;
    this.tvTransfer = tvTransfer;
  }

  @NonNull
  public static FragmentGroupChangeAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set, and the four-argument form
    // takes either value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChangeAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding even when attachToRoot is true, whereas LayoutInflater.inflate would
    // return root in that case.
    return ViewDataBinding.<FragmentGroupChangeAdminBinding>inflateInternal(inflater, R.layout.fragment_group_change_admin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChangeAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChangeAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentGroupChangeAdminBinding>inflateInternal(inflater, R.layout.fragment_group_change_admin, null, false, component);
  }

  public static FragmentGroupChangeAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChangeAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding fails unless the view was inflated from fragment_group_change_admin, which the
    // binding library checks by its tag.
    return (FragmentGroupChangeAdminBinding)bind(component, view, R.layout.fragment_group_change_admin);
  }
}
