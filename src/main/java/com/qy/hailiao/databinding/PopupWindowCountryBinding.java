/*
 * Typed handles for the two LinearLayouts of R.layout.popup_window_country, stored in public final
 * fields by the protected constructor, plus static inflate and bind overloads. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * one. Those call ViewDataBinding.inflateInternal or bind with this layout id.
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

import com.qy.hailiao.R;

public abstract class PopupWindowCountryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCountryCN;

  @NonNull
  public final LinearLayout llCountryOther;

  protected PopupWindowCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCountryCN, LinearLayout llCountryOther) {
    // _localFieldCount sets how many observable fields the base class tracks; the two views are
    // stored exactly as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCountryCN = llCountryCN;
    this.llCountryOther = llCountryOther;
  }

  @NonNull
  public static PopupWindowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWindowCountryBinding>inflateInternal(inflater, R.layout.popup_window_country, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<PopupWindowCountryBinding>inflateInternal(inflater, R.layout.popup_window_country, null, false, component);
  }

  public static PopupWindowCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to be the root of a popup_window_country layout.
    return (PopupWindowCountryBinding)bind(component, view, R.layout.popup_window_country);
  }
}
