/*
 * Exposes the five views that carry ids in the fragment_create_group_mute layout: a search field
 * with its icon and clear button, a RecyclerView list and a commit text. It offers static inflate
 * and bind factories that return this abstract type. FragmentCreateGroupMuteBindingImpl finds the
 * views and supplies them to the constructor, which stores them once in final fields. No values or
 * listeners are set here, so filling the list and wiring the search field are left to the holder.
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

public abstract class FragmentCreateGroupMuteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvCommitMute;

  /**
   * Views arrive in this parameter order, which the subclass matches by position. The
   * _localFieldCount value is 0 from the subclass.
   */
  protected FragmentCreateGroupMuteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchMember, ImageView imgClear, ImageView imgSearchIcon,
      RecyclerView rvMemberList, TextView tvCommitMute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgClear = imgClear;
    this.imgSearchIcon = imgSearchIcon;
    this.rvMemberList = rvMemberList;
    this.tvCommitMute = tvCommitMute;
  }

  @NonNull
  public static FragmentCreateGroupMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and passes the parent and attach flag through to
    // the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_create_group_mute and casts the resulting binding
    // to this type.
    return ViewDataBinding.<FragmentCreateGroupMuteBinding>inflateInternal(inflater, R.layout.fragment_create_group_mute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateGroupMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach=false returns an unattached root, which the caller must add to a
    // container.
    return ViewDataBinding.<FragmentCreateGroupMuteBinding>inflateInternal(inflater, R.layout.fragment_create_group_mute, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCreateGroupMuteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateGroupMuteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_create_group_mute.
    return (FragmentCreateGroupMuteBinding)bind(component, view, R.layout.fragment_create_group_mute);
  }
}
