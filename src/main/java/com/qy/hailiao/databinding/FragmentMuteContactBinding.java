/*
 * Typed binding for the fragment_mute_contact layout that exposes an empty-list container and a
 * RecyclerView, with static helpers to inflate the layout or bind an existing view. Overloads
 * without a component fill in DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads pass R.layout.fragment_mute_contact to ViewDataBinding's inflate or
 * bind helper, and the constructor just stores the views it is given.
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
public abstract class FragmentMuteContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final RecyclerView rvContactList;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the concrete
   * subclass can register.
   */
  protected FragmentMuteContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmptyList, RecyclerView rvContactList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyList = llEmptyList;
    this.rvContactList = rvContactList;
  }

  @NonNull
  public static FragmentMuteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMuteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMuteContactBinding>inflateInternal(inflater, R.layout.fragment_mute_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMuteContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMuteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMuteContactBinding>inflateInternal(inflater, R.layout.fragment_mute_contact, null, false, bindingComponent);
  }

  /**
   * The view is expected to be the root of a fragment_mute_contact layout, and that layout id is
   * passed along with it.
   */
  public static FragmentMuteContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMuteContactBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMuteContactBinding)bind(bindingComponent, view, R.layout.fragment_mute_contact);
  }
}
