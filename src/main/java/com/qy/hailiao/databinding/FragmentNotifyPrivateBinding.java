/*
 * Holds typed references to the named views of the fragment_notify_private layout and offers
 * static factories to obtain them. Inflate overloads end in ViewDataBinding.inflateInternal and
 * bind overloads in ViewDataBinding.bind, both with R.layout.fragment_notify_private. The result
 * is the subclass the data binding library creates for that layout, such as
 * FragmentNotifyPrivateBindingImpl here. That subclass finds the thirteen views and passes them to
 * the protected constructor, which keeps them in final fields for callers to read directly.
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

public abstract class FragmentNotifyPrivateBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps referring to the same
   * view for the binding's life.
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
  public final LinearLayout llSwitchNotifyVibration;

  @NonNull
  public final RelativeLayout rlNotificationPrivate;

  @NonNull
  public final RelativeLayout rlNotifyNewMsg;

  @NonNull
  public final RelativeLayout rlNotifySound;

  @NonNull
  public final RelativeLayout rlNotifyVibration;

  @NonNull
  public final SwitchButton swhNotifyNewMsg;

  @NonNull
  public final SwitchButton swhNotifySound;

  @NonNull
  public final SwitchButton swhNotifyVibration;

  @NonNull
  public final TextView tvDeleteAllException;

  /**
   * Arguments follow field order: four LinearLayout, one RecyclerView, four RelativeLayout, three
   * SwitchButton and one TextView. Swapping two same-typed arguments compiles and silently binds
   * the wrong view.
   */
  protected FragmentNotifyPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llExceptionAdd, RecyclerView llExceptionList, LinearLayout llSwitchNotifyNewMsg,
      LinearLayout llSwitchNotifySound, LinearLayout llSwitchNotifyVibration,
      RelativeLayout rlNotificationPrivate, RelativeLayout rlNotifyNewMsg,
      RelativeLayout rlNotifySound, RelativeLayout rlNotifyVibration, SwitchButton swhNotifyNewMsg,
      SwitchButton swhNotifySound, SwitchButton swhNotifyVibration,
      TextView tvDeleteAllException) {
    // _localFieldCount sizes the base class's observed-field table;
    // FragmentNotifyPrivateBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llExceptionAdd = llExceptionAdd;
    this.llExceptionList = llExceptionList;
    this.llSwitchNotifyNewMsg = llSwitchNotifyNewMsg;
    this.llSwitchNotifySound = llSwitchNotifySound;
    this.llSwitchNotifyVibration = llSwitchNotifyVibration;
    this.rlNotificationPrivate = rlNotificationPrivate;
    this.rlNotifyNewMsg = rlNotifyNewMsg;
    this.rlNotifySound = rlNotifySound;
    this.rlNotifyVibration = rlNotifyVibration;
    this.swhNotifyNewMsg = swhNotifyNewMsg;
    this.swhNotifySound = swhNotifySound;
    this.swhNotifyVibration = swhNotifyVibration;
    this.tvDeleteAllException = tvDeleteAllException;
  }

  @NonNull
  public static FragmentNotifyPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. With attachToRoot false, root only provides layout parameters, and the
    // caller must add the returned view.
    return ViewDataBinding.<FragmentNotifyPrivateBinding>inflateInternal(inflater, R.layout.fragment_notify_private, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotifyPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied and the view is left
    // unattached.
    return ViewDataBinding.<FragmentNotifyPrivateBinding>inflateInternal(inflater, R.layout.fragment_notify_private, null, false, component);
  }

  public static FragmentNotifyPrivateBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_notify_private layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyPrivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast depends on the library mapping this
    // layout id to a FragmentNotifyPrivateBinding subclass.
    return (FragmentNotifyPrivateBinding)bind(component, view, R.layout.fragment_notify_private);
  }
}
