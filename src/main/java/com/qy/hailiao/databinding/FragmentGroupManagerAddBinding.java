/*
 * Gives typed access to the four views of fragment_group_manager_add: an EditText, two ImageViews
 * and a RecyclerView. Callers get an instance through inflate, which creates the layout, or bind,
 * which wraps an existing root view; in both cases R.layout.fragment_group_manager_add selects the
 * binding. FragmentGroupManagerAddBindingImpl supplies the concrete constructor call.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

public abstract class FragmentGroupManagerAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * FragmentGroupManagerAddBindingImpl passes 0 fields and the views in this order; imgClear and
   * imgSearchIcon share a type, so a swapped pair would compile unnoticed.
   */
  protected FragmentGroupManagerAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchMember, ImageView imgClear, ImageView imgSearchIcon,
      RecyclerView rvMemberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgClear = imgClear;
    this.imgSearchIcon = imgSearchIcon;
    this.rvMemberList = rvMemberList;
  }

  @NonNull
  public static FragmentGroupManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it differs from the four-argument form only by choosing the
    // default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupManagerAddBinding>inflateInternal(inflater, R.layout.fragment_group_manager_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupManagerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupManagerAddBinding>inflateInternal(inflater, R.layout.fragment_group_manager_add, null, false, component);
  }

  public static FragmentGroupManagerAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupManagerAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built for the view; the cast holds only for a
    // view inflated from fragment_group_manager_add.
    return (FragmentGroupManagerAddBinding)bind(component, view, R.layout.fragment_group_manager_add);
  }
}
