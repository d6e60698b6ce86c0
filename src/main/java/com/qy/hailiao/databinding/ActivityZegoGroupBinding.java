/*
 * Gives typed access to twelve views of activity_zego_group: five image views, two LinearLayouts,
 * a Chronometer, two RecyclerViews and two TextViews. Static factories create the binding either
 * by inflating the layout or by wrapping a tree that is already inflated. The overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads.
 * These pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

public abstract class ActivityZegoGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCallOff;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCameraFlip;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llShowList;

  /**
   * A platform Chronometer, which shows elapsed time only after the caller sets its base and
   * starts it.
   */
  @NonNull
  public final Chronometer meterTime;

  /**
   * This and the next RecyclerView come without adapters or layout managers; the caller must
   * attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvChatTitle;

  /**
   * All twelve views must be passed in field order; the base class keeps only the root and the
   * observed-field count.
   */
  protected ActivityZegoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCallOff, ImageView imgCamera, ImageView imgCameraFlip, ImageView imgMic,
      ImageView imgSound, LinearLayout llBottomMenu, LinearLayout llShowList, Chronometer meterTime,
      RecyclerView rvList, RecyclerView rvMemberList, TextView tvChatCount, TextView tvChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCallOff = imgCallOff;
    this.imgCamera = imgCamera;
    this.imgCameraFlip = imgCameraFlip;
    this.imgMic = imgMic;
    this.imgSound = imgSound;
    this.llBottomMenu = llBottomMenu;
    this.llShowList = llShowList;
    this.meterTime = meterTime;
    this.rvList = rvList;
    this.rvMemberList = rvMemberList;
    this.tvChatCount = tvChatCount;
    this.tvChatTitle = tvChatTitle;
  }

  @NonNull
  public static ActivityZegoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZegoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZegoGroupBinding>inflateInternal(inflater, R.layout.activity_zego_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZegoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZegoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the resulting tree is detached until the caller adds it.
    return ViewDataBinding.<ActivityZegoGroupBinding>inflateInternal(inflater, R.layout.activity_zego_group, null, false, component);
  }

  public static ActivityZegoGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZegoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_zego_group tree; the returned binding is
    // cast to this type.
    return (ActivityZegoGroupBinding)bind(component, view, R.layout.activity_zego_group);
  }
}
