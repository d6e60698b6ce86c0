/*
 * Holds final, typed references to six views of the fragment_about layout and inflates that layout
 * into a binding. A concrete subclass finds the views and passes them to the protected
 * constructor, which hands the root view and binding component to ViewDataBinding before storing
 * each view. The static inflate pair creates that subclass from the layout resource through the
 * data-binding library.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

/**
 * Base binding for R.layout.fragment_about, the older About page: the terms rows and the version
 * row with its update mark. It declares no variables.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  /**
   * Every field is final and marked non-null, so the subclass must pass a real view for each one,
   * and a view cannot be swapped after construction.
   */
  @NonNull
  public final ImageView imgUpdateArrow;

  @NonNull
  public final RelativeLayout rlAboutPrivacy;

  @NonNull
  public final RelativeLayout rlAboutService;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUpdateArrow, RelativeLayout rlAboutPrivacy, RelativeLayout rlAboutService,
      RelativeLayout rlVersion, TextView tvUpdate, TextView tvVersion) {
    // The superclass call must come first; it records the root view and component that the stored
    // views belong to.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUpdateArrow = imgUpdateArrow;
    this.rlAboutPrivacy = rlAboutPrivacy;
    this.rlAboutService = rlAboutService;
    this.rlVersion = rlVersion;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app has set one, to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.fragment_about using root for layout params and adds it to root only when
    // attachToRoot is true; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
  }
}
