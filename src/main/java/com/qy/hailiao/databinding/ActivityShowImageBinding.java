/*
 * Holds typed references to four views of activity_show_image: two image views, a ConstraintLayout
 * and a zoomable image view. It also offers factories that either inflate that layout or attach to
 * a tree that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one. Every path ends in the
 * library's inflateInternal or bind with this layout's id.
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

import com.py.hichat.util.ZoomableDraweeView;
import com.qy.hailiao.R;

public abstract class ActivityShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ZoomableDraweeView sdvPic;

  /**
   * A subclass passes in the views it found in the layout; _localFieldCount is the number of
   * observed fields that subclass tracks.
   */
  protected ActivityShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgDownload, ConstraintLayout layoutTitle,
      ZoomableDraweeView sdvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgDownload = imgDownload;
    this.layoutTitle = layoutTitle;
    this.sdvPic = sdvPic;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned tree is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, null, false, component);
  }

  public static ActivityShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_show_image tree; the cast relies on the
    // library returning the binding type for that layout.
    return (ActivityShowImageBinding)bind(component, view, R.layout.activity_show_image);
  }
}
