/*
 * Holds final references to six views of the fragment_group_link layout, typed as ImageView,
 * LinearLayout, SwitchButton and TextView. An instance comes either from an inflate overload, each
 * of which ends in ViewDataBinding.inflateInternal with R.layout.fragment_group_link, or from
 * bind, which wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;

public abstract class FragmentGroupLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCopyGroupLink;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llGroupLink;

  @NonNull
  public final SwitchButton swGroupLink;

  @NonNull
  public final TextView tvGroupLink;

  @NonNull
  public final TextView tvSave;

  /**
   * A subclass must pass the views in this parameter order; llBtns and llGroupLink share a type,
   * so swapping them still compiles but wires the wrong container.
   */
  protected FragmentGroupLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCopyGroupLink, LinearLayout llBtns, LinearLayout llGroupLink,
      SwitchButton swGroupLink, TextView tvGroupLink, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCopyGroupLink = imgCopyGroupLink;
    this.llBtns = llBtns;
    this.llGroupLink = llGroupLink;
    this.swGroupLink = swGroupLink;
    this.tvGroupLink = tvGroupLink;
    this.tvSave = tvSave;
  }

  @NonNull
  public static FragmentGroupLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the inflated view; attachToRoot then decides
    // whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupLinkBinding>inflateInternal(inflater, R.layout.fragment_group_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached and the caller must add it to
    // a parent itself.
    return ViewDataBinding.<FragmentGroupLinkBinding>inflateInternal(inflater, R.layout.fragment_group_link, null, false, component);
  }

  public static FragmentGroupLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_group_link, the layout id
    // handed on here.
    return (FragmentGroupLinkBinding)bind(component, view, R.layout.fragment_group_link);
  }
}
