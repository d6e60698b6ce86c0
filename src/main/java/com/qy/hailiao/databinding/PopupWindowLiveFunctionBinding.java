/*
 * Typed handles for the two TextViews of R.layout.popup_window_live_function, stored in public
 * final fields by the protected constructor, plus static inflate and bind overloads. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it. Those call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class PopupWindowLiveFunctionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEndLive;

  @NonNull
  public final TextView tvHideMsg;

  protected PopupWindowLiveFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvEndLive, TextView tvHideMsg) {
    // The subclass supplies _localFieldCount and the two views; no other setup runs here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEndLive = tvEndLive;
    this.tvHideMsg = tvHideMsg;
  }

  @NonNull
  public static PopupWindowLiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowLiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWindowLiveFunctionBinding>inflateInternal(inflater, R.layout.popup_window_live_function, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowLiveFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowLiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<PopupWindowLiveFunctionBinding>inflateInternal(inflater, R.layout.popup_window_live_function, null, false, component);
  }

  public static PopupWindowLiveFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowLiveFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of a popup_window_live_function layout.
    return (PopupWindowLiveFunctionBinding)bind(component, view, R.layout.popup_window_live_function);
  }
}
