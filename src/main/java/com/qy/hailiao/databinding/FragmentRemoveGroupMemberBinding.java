/*
 * Gives typed access to the search field, clear icon, member list and leave button of
 * R.layout.fragment_remove_group_member. Callers inflate the layout through one of the inflate
 * overloads or wrap an already inflated view with bind. Every path ends in the androidx
 * inflateInternal or bind helpers with this layout id, and those helpers construct the concrete
 * subclass, so the fields are filled only by that subclass through the protected constructor.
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
 * Holds the views of the fragment_remove_group_member layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentRemoveGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvLeave;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the base class
   * allocates one listener slot for each.
   */
  protected FragmentRemoveGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchMember, ImageView imgClear, RecyclerView rvMemberList, TextView tvLeave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgClear = imgClear;
    this.rvMemberList = rvMemberList;
    this.tvLeave = tvLeave;
  }

  @NonNull
  public static FragmentRemoveGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoveGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new view to root only when attachToRoot is true and root is non-null; otherwise the
    // caller places it.
    return ViewDataBinding.<FragmentRemoveGroupMemberBinding>inflateInternal(inflater, R.layout.fragment_remove_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoveGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoveGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view has no container layout params, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentRemoveGroupMemberBinding>inflateInternal(inflater, R.layout.fragment_remove_group_member, null, false, component);
  }

  public static FragmentRemoveGroupMemberBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoveGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_remove_group_member, since that
    // layout id picks the binding class.
    return (FragmentRemoveGroupMemberBinding)bind(component, view, R.layout.fragment_remove_group_member);
  }
}
