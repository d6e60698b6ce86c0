/*
 * Typed binding for the fragment_mute_group layout with the same shape as the mute contact
 * binding: an empty-list container, a RecyclerView also named rvContactList, and static inflate
 * and bind helpers. The overloads without a component add DataBindingUtil's default component and
 * forward to deprecated overloads that pass R.layout.fragment_mute_group to ViewDataBinding. The
 * constructor only stores the views.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

/**
 * Holds only the two view references and declares no variables.
 */
public abstract class FragmentMuteGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final RecyclerView rvContactList;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the concrete
   * subclass can register.
   */
  protected FragmentMuteGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmptyList, RecyclerView rvContactList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyList = llEmptyList;
    this.rvContactList = rvContactList;
  }

  @NonNull
  public static FragmentMuteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMuteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMuteGroupBinding>inflateInternal(inflater, R.layout.fragment_mute_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMuteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMuteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMuteGroupBinding>inflateInternal(inflater, R.layout.fragment_mute_group, null, false, bindingComponent);
  }

  /**
   * The view is expected to be the root of a fragment_mute_group layout, and that layout id is
   * passed along with it.
   */
  public static FragmentMuteGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMuteGroupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMuteGroupBinding)bind(bindingComponent, view, R.layout.fragment_mute_group);
  }
}
