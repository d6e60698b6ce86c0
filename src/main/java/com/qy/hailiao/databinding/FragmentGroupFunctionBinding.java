/*
 * Exposes twenty-five views of the fragment_group_function layout: a CardView, two ImageViews,
 * three LinearLayouts, thirteen RelativeLayouts, a Fresco SimpleDraweeView, a SwitchCompat, three
 * TextViews and an EmojiTextView from the vanniktech emoji library. inflate builds the tree and
 * the binding together through ViewDataBinding.inflateInternal, and bind wraps a tree that is
 * already inflated. The overloads without a component pass DataBindingUtil's default on to the
 * deprecated forms that take it as an Object.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Holds the views of the fragment_group_function layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentGroupFunctionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgEditNicknameArrow;

  @NonNull
  public final ImageView imgEndLive;

  @NonNull
  public final LinearLayout llAdvanceFunction;

  @NonNull
  public final LinearLayout llCallBlock;

  @NonNull
  public final LinearLayout llEditInfo;

  /**
   * Thirteen RelativeLayout fields follow. This class sets no listeners or state on them, leaving
   * that to whoever holds the binding.
   */
  @NonNull
  public final RelativeLayout rlChangeManagement;

  @NonNull
  public final RelativeLayout rlCheckImg;

  @NonNull
  public final RelativeLayout rlGroupAnonymous;

  @NonNull
  public final RelativeLayout rlGroupLink;

  @NonNull
  public final RelativeLayout rlGroupLive;

  @NonNull
  public final RelativeLayout rlGroupMember;

  @NonNull
  public final RelativeLayout rlLeaveGroup;

  @NonNull
  public final RelativeLayout rlPermission;

  @NonNull
  public final RelativeLayout rlSearchMsg;

  @NonNull
  public final RelativeLayout rlSendMsg;

  @NonNull
  public final RelativeLayout rlSettingChatBackground;

  @NonNull
  public final RelativeLayout rlVideoCall;

  @NonNull
  public final RelativeLayout rlVoiceCall;

  @NonNull
  public final SimpleDraweeView sdvPic;

  /**
   * The binding declares no variables or observed fields, so nothing here drives the switch's
   * checked state; callers set it directly.
   */
  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final TextView tvGroupLinkEnable;

  @NonNull
  public final TextView tvGroupName;

  /**
   * This field is typed as EmojiTextView, the one emoji-library view in this binding, so code that
   * reads it gets that class's API without a cast.
   */
  @NonNull
  public final EmojiTextView tvNameFirst;

  @NonNull
  public final TextView tvNickNamePreview;

  /**
   * Arguments are bound by position, in alphabetical order of field name. With thirteen
   * RelativeLayouts, three LinearLayouts and two ImageViews, an argument swapped within one type
   * still compiles but points fields such as rlVideoCall and rlVoiceCall at each other's views.
   * The call site and this parameter list must therefore change together.
   */
  protected FragmentGroupFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgEditNicknameArrow, ImageView imgEndLive, LinearLayout llAdvanceFunction, LinearLayout llCallBlock, LinearLayout llEditInfo, RelativeLayout rlChangeManagement, RelativeLayout rlCheckImg, RelativeLayout rlGroupAnonymous, RelativeLayout rlGroupLink, RelativeLayout rlGroupLive, RelativeLayout rlGroupMember, RelativeLayout rlLeaveGroup, RelativeLayout rlPermission, RelativeLayout rlSearchMsg, RelativeLayout rlSendMsg, RelativeLayout rlSettingChatBackground, RelativeLayout rlVideoCall, RelativeLayout rlVoiceCall, SimpleDraweeView sdvPic, SwitchCompat swNotification, TextView tvGroupLinkEnable, TextView tvGroupName, EmojiTextView tvNameFirst, TextView tvNickNamePreview) {
    // The super call registers the root and the count of observed local fields before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgEditNicknameArrow = imgEditNicknameArrow;
    this.imgEndLive = imgEndLive;
    this.llAdvanceFunction = llAdvanceFunction;
    this.llCallBlock = llCallBlock;
    this.llEditInfo = llEditInfo;
    this.rlChangeManagement = rlChangeManagement;
    this.rlCheckImg = rlCheckImg;
    this.rlGroupAnonymous = rlGroupAnonymous;
    this.rlGroupLink = rlGroupLink;
    this.rlGroupLive = rlGroupLive;
    this.rlGroupMember = rlGroupMember;
    this.rlLeaveGroup = rlLeaveGroup;
    this.rlPermission = rlPermission;
    this.rlSearchMsg = rlSearchMsg;
    this.rlSendMsg = rlSendMsg;
    this.rlSettingChatBackground = rlSettingChatBackground;
    this.rlVideoCall = rlVideoCall;
    this.rlVoiceCall = rlVoiceCall;
    this.sdvPic = sdvPic;
    this.swNotification = swNotification;
    this.tvGroupLinkEnable = tvGroupLinkEnable;
    this.tvGroupName = tvGroupName;
    this.tvNameFirst = tvNameFirst;
    this.tvNickNamePreview = tvNickNamePreview;
  }

  @NonNull
  public static FragmentGroupFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding even when attachToRoot is true and the tree joins root. When
    // attachToRoot is false, root only lends layout parameters.
    return ViewDataBinding.<FragmentGroupFunctionBinding>inflateInternal(inflater, R.layout.fragment_group_function, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the returned tree detached for the caller to add.
    return ViewDataBinding.<FragmentGroupFunctionBinding>inflateInternal(inflater, R.layout.fragment_group_function, null, false, component);
  }

  public static FragmentGroupFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_group_function passes the binding library's tag check,
    // and the cast then narrows the result.
    return (FragmentGroupFunctionBinding)bind(component, view, R.layout.fragment_group_function);
  }
}
