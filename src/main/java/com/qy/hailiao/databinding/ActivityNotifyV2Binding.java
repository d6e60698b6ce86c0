/*
 * Gives typed handles for R.layout.activity_notify_v2: a FrameLayout container and the included
 * title binding. Static inflate and bind entry points build the concrete binding through
 * ViewDataBinding. The protected constructor only stores the two references the subclass passes
 * after mapping the view tree. Callers reach the container through frameContainer and the title
 * bar's views through toolbar.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ActivityNotifyV2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CommonTitleBinding toolbar;

  /**
   * Parameters are in alphabetical order, frameContainer then toolbar; the subclass fills them
   * from slots 2 and 1 in that order.
   */
  protected ActivityNotifyV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, CommonTitleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNotifyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_notify_v2 and builds its binding; the result is typed as this
    // abstract class.
    return ViewDataBinding.<ActivityNotifyV2Binding>inflateInternal(inflater, R.layout.activity_notify_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the tree stays detached.
    return ViewDataBinding.<ActivityNotifyV2Binding>inflateInternal(inflater, R.layout.activity_notify_v2, null, false, component);
  }

  public static ActivityNotifyV2Binding bind(@NonNull View view) {
    // Attaches a binding to a view tree already inflated from R.layout.activity_notify_v2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotifyV2Binding)bind(component, view, R.layout.activity_notify_v2);
  }
}
