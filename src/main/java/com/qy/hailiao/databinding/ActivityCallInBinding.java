/*
 * Gives typed access to eleven views of the activity_call_in layout: a Lottie animation view, a
 * Fresco SimpleDraweeView, a TextureView named preview, five ImageViews, two LinearLayouts and a
 * TextView. The fields are final and set once by the protected constructor from a concrete
 * subclass, which for this layout finds each view by id. The static inflate overloads build the
 * view tree from R.layout.activity_call_in, and the bind overloads attach to an existing one. All
 * of them go through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qy.hailiao.R;

public abstract class ActivityCallInBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView aniViewAnswer;

  @NonNull
  public final ImageView imgCallOff;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgDefaultFace;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llCamera;

  /**
   * preview is a TextureView, so content reaches it through its SurfaceTexture rather than through
   * a drawable.
   */
  @NonNull
  public final TextureView preview;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView tvName;

  /**
   * ActivityCallInBindingImpl passes 0 for _localFieldCount because nothing here is observed. The
   * view parameters are in alphabetical field order and are filled by position, so their order
   * must stay in step with that class.
   */
  protected ActivityCallInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView aniViewAnswer, ImageView imgCallOff, ImageView imgCamera,
      ImageView imgDefaultFace, ImageView imgMic, ImageView imgSound, LinearLayout llBottomMenu,
      LinearLayout llCamera, TextureView preview, SimpleDraweeView sdvPic, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aniViewAnswer = aniViewAnswer;
    this.imgCallOff = imgCallOff;
    this.imgCamera = imgCamera;
    this.imgDefaultFace = imgDefaultFace;
    this.imgMic = imgMic;
    this.imgSound = imgSound;
    this.llBottomMenu = llBottomMenu;
    this.llCamera = llCamera;
    this.preview = preview;
    this.sdvPic = sdvPic;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallInBinding>inflateInternal(inflater, R.layout.activity_call_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false return a parentless view for the caller to attach.
    return ViewDataBinding.<ActivityCallInBinding>inflateInternal(inflater, R.layout.activity_call_in, null, false, component);
  }

  public static ActivityCallInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallInBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class.
    return (ActivityCallInBinding)bind(component, view, R.layout.activity_call_in);
  }
}
