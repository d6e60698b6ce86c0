/*
 * Exposes the five views of activity_preview_image as public final fields and provides inflate and
 * bind factories that build or wrap a tree of that layout. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_preview_image. When no component
 * is given, it uses DataBindingUtil.getDefaultComponent().
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qy.hailiao.R;

public abstract class ActivityPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgSendImage;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * A plain ViewPager, so an adapter must be attached before any page is shown; this class sets
   * none.
   */
  @NonNull
  public final ViewPager tabViewpager;

  /**
   * Subclasses pass views in this parameter order. Swapping two ImageView arguments would still
   * compile but would wire the wrong view to each field.
   */
  protected ActivityPreviewImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgEdit, ImageView imgSendImage,
      ConstraintLayout layoutTitle, ViewPager tabViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgSendImage = imgSendImage;
    this.layoutTitle = layoutTitle;
    this.tabViewpager = tabViewpager;
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which the library hands to binding adapters; the
   * non-deprecated overload above delegates here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewImageBinding>inflateInternal(inflater, R.layout.activity_preview_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the returned root gets no layout params
   * from a container until it is added to one.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewImageBinding>inflateInternal(inflater, R.layout.activity_preview_image, null, false, component);
  }

  public static ActivityPreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreviewImageBinding)bind(component, view, R.layout.activity_preview_image);
  }
}
