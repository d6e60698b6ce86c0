/*
 * Holds typed references to the eight named views of the fragment_notify_main layout and provides
 * static factories for obtaining them. Inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, both with
 * R.layout.fragment_notify_main. The object returned is the subclass the data binding library
 * creates for that layout, such as FragmentNotifyMainBindingImpl here. That subclass supplies the
 * views to the protected constructor, which stores them in final fields.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;

public abstract class FragmentNotifyMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSwitchNotifySound;

  @NonNull
  public final LinearLayout llSwitchNotifyVibration;

  @NonNull
  public final RelativeLayout rlNotificationGroup;

  @NonNull
  public final RelativeLayout rlNotificationPrivate;

  @NonNull
  public final RelativeLayout rlNotifySound;

  @NonNull
  public final RelativeLayout rlNotifyVibration;

  @NonNull
  public final SwitchButton swhNotifySound;

  @NonNull
  public final SwitchButton swhNotifyVibration;

  /**
   * Takes two LinearLayout, four RelativeLayout and two SwitchButton views. Same-typed arguments
   * can be swapped without a compile error, which binds the wrong view.
   */
  protected FragmentNotifyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSwitchNotifySound, LinearLayout llSwitchNotifyVibration,
      RelativeLayout rlNotificationGroup, RelativeLayout rlNotificationPrivate,
      RelativeLayout rlNotifySound, RelativeLayout rlNotifyVibration,
      SwitchButton swhNotifySound, SwitchButton swhNotifyVibration) {
    // FragmentNotifyMainBindingImpl passes 0 here, so the base class tracks no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llSwitchNotifySound = llSwitchNotifySound;
    this.llSwitchNotifyVibration = llSwitchNotifyVibration;
    this.rlNotificationGroup = rlNotificationGroup;
    this.rlNotificationPrivate = rlNotificationPrivate;
    this.rlNotifySound = rlNotifySound;
    this.rlNotifyVibration = rlNotifyVibration;
    this.swhNotifySound = swhNotifySound;
    this.swhNotifyVibration = swhNotifyVibration;
  }

  @NonNull
  public static FragmentNotifyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned view.
    return ViewDataBinding.<FragmentNotifyMainBinding>inflateInternal(inflater, R.layout.fragment_notify_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotifyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<FragmentNotifyMainBinding>inflateInternal(inflater, R.layout.fragment_notify_main, null, false, component);
  }

  public static FragmentNotifyMainBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated fragment_notify_main layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a FragmentNotifyMainBinding
    // subclass.
    return (FragmentNotifyMainBinding)bind(component, view, R.layout.fragment_notify_main);
  }
}
