/*
 * Holds typed references to the named views of the fragment_notify_group layout and offers static
 * factories to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_notify_group, and every bind overload ends in ViewDataBinding.bind with the
 * same id. The returned object is therefore the subclass the data binding library creates for that
 * layout, such as FragmentNotifyGroupBindingImpl here. That subclass looks the views up and passes
 * them to the protected constructor, which stores them in final fields that callers read instead
 * of calling findViewById.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;

public abstract class FragmentNotifyGroupBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding points at the
   * same view objects for its whole life.
   */
  @NonNull
  public final LinearLayout llExceptionAdd;

  /**
   * This field is typed as RecyclerView, unlike the other ll-prefixed fields, which are
   * LinearLayout.
   */
  @NonNull
  public final RecyclerView llExceptionList;

  @NonNull
  public final LinearLayout llSwitchNotifyNewMsg;

  @NonNull
  public final LinearLayout llSwitchNotifySound;

  @NonNull
  public final LinearLayout llSwitchNotifyTagMsg;

  @NonNull
  public final LinearLayout llSwitchNotifyVibration;

  @NonNull
  public final RelativeLayout rlNotificationPrivate;

  @NonNull
  public final RelativeLayout rlNotifyNewMsg;

  @NonNull
  public final RelativeLayout rlNotifySound;

  @NonNull
  public final RelativeLayout rlNotifyTagMsg;

  @NonNull
  public final RelativeLayout rlNotifyVibration;

  @NonNull
  public final SwitchButton swhNotifyNewMsg;

  @NonNull
  public final SwitchButton swhNotifySound;

  @NonNull
  public final SwitchButton swhNotifyTagMsg;

  @NonNull
  public final SwitchButton swhNotifyVibration;

  @NonNull
  public final TextView tvDeleteAllException;

  /**
   * Arguments arrive in field order, and many share a type: five LinearLayout, five RelativeLayout
   * and four SwitchButton. Swapping two same-typed arguments in a caller still compiles and
   * silently binds the wrong view.
   */
  protected FragmentNotifyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llExceptionAdd, RecyclerView llExceptionList, LinearLayout llSwitchNotifyNewMsg,
      LinearLayout llSwitchNotifySound, LinearLayout llSwitchNotifyTagMsg,
      LinearLayout llSwitchNotifyVibration, RelativeLayout rlNotificationPrivate,
      RelativeLayout rlNotifyNewMsg, RelativeLayout rlNotifySound, RelativeLayout rlNotifyTagMsg,
      RelativeLayout rlNotifyVibration, SwitchButton swhNotifyNewMsg, SwitchButton swhNotifySound,
      SwitchButton swhNotifyTagMsg, SwitchButton swhNotifyVibration,
      TextView tvDeleteAllException) {
    // _localFieldCount sizes the base class's table of observed fields;
    // FragmentNotifyGroupBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llExceptionAdd = llExceptionAdd;
    this.llExceptionList = llExceptionList;
    this.llSwitchNotifyNewMsg = llSwitchNotifyNewMsg;
    this.llSwitchNotifySound = llSwitchNotifySound;
    this.llSwitchNotifyTagMsg = llSwitchNotifyTagMsg;
    this.llSwitchNotifyVibration = llSwitchNotifyVibration;
    this.rlNotificationPrivate = rlNotificationPrivate;
    this.rlNotifyNewMsg = rlNotifyNewMsg;
    this.rlNotifySound = rlNotifySound;
    this.rlNotifyTagMsg = rlNotifyTagMsg;
    this.rlNotifyVibration = rlNotifyVibration;
    this.swhNotifyNewMsg = swhNotifyNewMsg;
    this.swhNotifySound = swhNotifySound;
    this.swhNotifyTagMsg = swhNotifyTagMsg;
    this.swhNotifyVibration = swhNotifyVibration;
    this.tvDeleteAllException = tvDeleteAllException;
  }

  @NonNull
  public static FragmentNotifyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which stays null unless the app sets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot false, root only supplies layout
    // parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentNotifyGroupBinding>inflateInternal(inflater, R.layout.fragment_notify_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotifyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is created without parent layout parameters
    // and is not attached anywhere.
    return ViewDataBinding.<FragmentNotifyGroupBinding>inflateInternal(inflater, R.layout.fragment_notify_group, null, false, component);
  }

  public static FragmentNotifyGroupBinding bind(@NonNull View view) {
    // Expects a view that is already the root of an inflated fragment_notify_group layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast relies on the library mapping this
    // layout id to a FragmentNotifyGroupBinding subclass.
    return (FragmentNotifyGroupBinding)bind(component, view, R.layout.fragment_notify_group);
  }
}
