/*
 * Exposes each id-bearing view of the activity_zego_private layout as a final public field and
 * offers static ways to get an instance. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout resource. They differ only in the parent they
 * pass (none, or a given root with an attach flag) and in whether DataBindingUtil's default
 * component is filled in for the caller. The bind overloads wrap a view already inflated from the
 * same layout. Subclasses supply the views through the protected constructor, which must get them
 * in its declared order because many parameters share a widget type.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityZegoPrivateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cvPreview;
    @NonNull
    public final android.widget.ImageView imgCallOff;
    @NonNull
    public final android.widget.ImageView imgCallOffVideo;
    @NonNull
    public final android.widget.ImageView imgCallStart;
    @NonNull
    public final android.widget.ImageView imgCamera;
    @NonNull
    public final android.widget.ImageView imgCameraFlip;
    @NonNull
    public final android.widget.ImageView imgCameraOn;
    @NonNull
    public final android.widget.ImageView imgDefaultFace;
    @NonNull
    public final android.widget.ImageView imgMic;
    @NonNull
    public final android.widget.ImageView imgMicVideo;
    @NonNull
    public final android.widget.ImageView imgSound;
    @NonNull
    public final android.widget.ImageView imgSoundVideo;
    @NonNull
    public final android.widget.ImageView imgVoiceCallMic;
    @NonNull
    public final android.widget.ImageView imgVoiceCallMicTop;
    @NonNull
    public final android.widget.LinearLayout llBottomMenu;
    @NonNull
    public final android.widget.LinearLayout llBottomMenuVideo;
    @NonNull
    public final android.widget.LinearLayout llBottomRoot;
    @NonNull
    public final android.widget.LinearLayout llCamera;
    @NonNull
    public final android.widget.LinearLayout llCameraNotOpen;
    @NonNull
    public final android.widget.LinearLayout llVideoInfo;
    @NonNull
    public final android.widget.Chronometer meterTime;
    @NonNull
    public final android.widget.Chronometer meterTimeTop;
    /**
     * Being a SurfaceView, this draws into its own surface outside the normal view drawing pass,
     * unlike remoteUserView, which is a TextureView and is composed with the rest of the
     * hierarchy.
     */
    @NonNull
    public final android.view.SurfaceView preview;
    @NonNull
    public final android.view.TextureView remoteUserView;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.RelativeLayout rlVoiceCallInfo;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvPic;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameTop;
    /**
     * Stores the given views without checking them and forwards _localFieldCount to
     * ViewDataBinding as the number of observable fields it tracks. There are thirteen ImageView
     * and six LinearLayout parameters, so swapped arguments of the same type would still compile
     * and bind the wrong widget to a field.
     */
    protected ActivityZegoPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cvPreview, android.widget.ImageView imgCallOff,
        android.widget.ImageView imgCallOffVideo, android.widget.ImageView imgCallStart,
        android.widget.ImageView imgCamera, android.widget.ImageView imgCameraFlip,
        android.widget.ImageView imgCameraOn, android.widget.ImageView imgDefaultFace,
        android.widget.ImageView imgMic, android.widget.ImageView imgMicVideo,
        android.widget.ImageView imgSound, android.widget.ImageView imgSoundVideo,
        android.widget.ImageView imgVoiceCallMic, android.widget.ImageView imgVoiceCallMicTop,
        android.widget.LinearLayout llBottomMenu, android.widget.LinearLayout llBottomMenuVideo,
        android.widget.LinearLayout llBottomRoot, android.widget.LinearLayout llCamera,
        android.widget.LinearLayout llCameraNotOpen, android.widget.LinearLayout llVideoInfo,
        android.widget.Chronometer meterTime, android.widget.Chronometer meterTimeTop,
        android.view.SurfaceView preview, android.view.TextureView remoteUserView,
        android.widget.RelativeLayout rlRoot, android.widget.RelativeLayout rlVoiceCallInfo,
        com.facebook.drawee.view.SimpleDraweeView sdvPic, android.widget.TextView tvName,
        android.widget.TextView tvNameTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPreview = cvPreview;
        this.imgCallOff = imgCallOff;
        this.imgCallOffVideo = imgCallOffVideo;
        this.imgCallStart = imgCallStart;
        this.imgCamera = imgCamera;
        this.imgCameraFlip = imgCameraFlip;
        this.imgCameraOn = imgCameraOn;
        this.imgDefaultFace = imgDefaultFace;
        this.imgMic = imgMic;
        this.imgMicVideo = imgMicVideo;
        this.imgSound = imgSound;
        this.imgSoundVideo = imgSoundVideo;
        this.imgVoiceCallMic = imgVoiceCallMic;
        this.imgVoiceCallMicTop = imgVoiceCallMicTop;
        this.llBottomMenu = llBottomMenu;
        this.llBottomMenuVideo = llBottomMenuVideo;
        this.llBottomRoot = llBottomRoot;
        this.llCamera = llCamera;
        this.llCameraNotOpen = llCameraNotOpen;
        this.llVideoInfo = llVideoInfo;
        this.meterTime = meterTime;
        this.meterTimeTop = meterTimeTop;
        this.preview = preview;
        this.remoteUserView = remoteUserView;
        this.rlRoot = rlRoot;
        this.rlVoiceCallInfo = rlVoiceCallInfo;
        this.sdvPic = sdvPic;
        this.tvName = tvName;
        this.tvNameTop = tvNameTop;
    }
    /**
     * Fills in DataBindingUtil's process-wide default component. With attachToRoot false, root
     * only supplies layout parameters and the returned binding's root stays detached.
     */
    @NonNull
    public static ActivityZegoPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the activity_zego_private layout id to inflateInternal, which inflates it and returns
     * the binding registered for that layout, typed as this class.
     */
    @NonNull
    @Deprecated
    public static ActivityZegoPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityZegoPrivateBinding>inflateInternal(inflater, com.qy.hailiao.R.layout.activity_zego_private, root, attachToRoot, component);
    }
    /**
     * The parentless form delegates to the two-argument overload, so the view has no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static ActivityZegoPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityZegoPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityZegoPrivateBinding>inflateInternal(inflater, com.qy.hailiao.R.layout.activity_zego_private, null, false, component);
    }
    /**
     * Wraps a view that already exists instead of inflating a new one, again using the default
     * component.
     */
    public static ActivityZegoPrivateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout id to ViewDataBinding.bind, so the view must have been inflated from
     * activity_zego_private for the result to be this type.
     */
    @Deprecated
    public static ActivityZegoPrivateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityZegoPrivateBinding)bind(component, view, com.qy.hailiao.R.layout.activity_zego_private);
    }
}
