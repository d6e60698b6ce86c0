/*
 * Exposes the nine views of activity_show_picture: three image views, three RelativeLayouts, a
 * ViewPager and two text views. Static factories create an instance either by inflating the layout
 * or by binding a root that is already inflated. The short overloads supply DataBindingUtil's
 * default component and call the deprecated component-taking ones, which pass this layout's id to
 * the library.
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
import androidx.viewpager.widget.ViewPager;

import com.qy.hailiao.R;

public abstract class ActivityShowPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * The layout's root; the implementation fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * A classic support ViewPager, so any adapter given to it must be a PagerAdapter rather than a
   * RecyclerView adapter.
   */
  @NonNull
  public final ViewPager tabViewpager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Views arrive already found and typed by the subclass, in the order of these fields;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityShowPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView imgAlbum, ImageView imgDownload, RelativeLayout llTop,
      RelativeLayout rlBottom, RelativeLayout rlRoot, ViewPager tabViewpager, TextView tvName,
      TextView tvSendTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imgAlbum = imgAlbum;
    this.imgDownload = imgDownload;
    this.llTop = llTop;
    this.rlBottom = rlBottom;
    this.rlRoot = rlRoot;
    this.tabViewpager = tabViewpager;
    this.tvName = tvName;
    this.tvSendTime = tvSendTime;
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowPictureBinding>inflateInternal(inflater, R.layout.activity_show_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the result is a detached tree, so callers must add it to a
    // container themselves.
    return ViewDataBinding.<ActivityShowPictureBinding>inflateInternal(inflater, R.layout.activity_show_picture, null, false, component);
  }

  public static ActivityShowPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_show_picture tree; otherwise the library
    // cannot return this binding type.
    return (ActivityShowPictureBinding)bind(component, view, R.layout.activity_show_picture);
  }
}
