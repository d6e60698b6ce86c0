/*
 * Gives typed access to the member-search field, its clear icon and the member list of
 * R.layout.fragment_group_member_list. Callers either inflate the layout through one of the four
 * inflate overloads or wrap an already inflated view with one of the two bind overloads. Every
 * path ends in the androidx inflateInternal or bind helpers, which build the concrete subclass for
 * this layout id, so the protected constructor is reached only from that subclass.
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

/**
 * Holds the views of the fragment_group_member_list layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentGroupMemberListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the base class sizes
   * its listener table with it.
   */
  protected FragmentGroupMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchMember, ImageView imgClear, RecyclerView rvMemberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgClear = imgClear;
    this.rvMemberList = rvMemberList;
  }

  @NonNull
  public static FragmentGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root; the binding is
    // returned either way.
    return ViewDataBinding.<FragmentGroupMemberListBinding>inflateInternal(inflater, R.layout.fragment_group_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a container until the
    // caller adds it.
    return ViewDataBinding.<FragmentGroupMemberListBinding>inflateInternal(inflater, R.layout.fragment_group_member_list, null, false, component);
  }

  public static FragmentGroupMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupMemberListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_group_member_list, since this layout id
    // selects the subclass to build.
    return (FragmentGroupMemberListBinding)bind(component, view, R.layout.fragment_group_member_list);
  }
}
