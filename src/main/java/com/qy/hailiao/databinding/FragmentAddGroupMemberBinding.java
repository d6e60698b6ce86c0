/*
 * Binds the fragment_add_group_member layout to four final view fields and offers three ways to
 * get a binding. Two inflate overloads create a new layout, with or without a parent, and bind
 * wraps a layout that is already inflated. Each public overload without a component argument
 * forwards DataBindingUtil's default component to its deprecated counterpart, so all paths meet in
 * ViewDataBinding's inflateInternal or bind.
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
 * Holds the views of the fragment_add_group_member layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentAddGroupMemberBinding extends ViewDataBinding {
  /**
   * Final and non-null, so after construction the field always holds the view the subclass found.
   */
  @NonNull
  public final EditText etSearchFriend;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvGroupInvite;

  /**
   * Called only by a subclass; _localFieldCount is passed through unchanged to ViewDataBinding.
   */
  protected FragmentAddGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchFriend, ImageView imgClear, RecyclerView rvContactList, TextView tvGroupInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchFriend = etSearchFriend;
    this.imgClear = imgClear;
    this.rvContactList = rvContactList;
    this.tvGroupInvite = tvGroupInvite;
  }

  @NonNull
  public static FragmentAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up DataBindingUtil's default component, null unless set by the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only sets the return type; inflateInternal does the inflation and binding
    // for R.layout.fragment_add_group_member.
    return ViewDataBinding.<FragmentAddGroupMemberBinding>inflateInternal(inflater, R.layout.fragment_add_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is the same as the three-argument form with no parent.
    return ViewDataBinding.<FragmentAddGroupMemberBinding>inflateInternal(inflater, R.layout.fragment_add_group_member, null, false, component);
  }

  public static FragmentAddGroupMemberBinding bind(@NonNull View view) {
    // The view must already be inflated; this only wraps it, it does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding, so the cast is needed; the view is expected
    // to be the root of fragment_add_group_member, the layout id given here.
    return (FragmentAddGroupMemberBinding)bind(component, view, R.layout.fragment_add_group_member);
  }
}
