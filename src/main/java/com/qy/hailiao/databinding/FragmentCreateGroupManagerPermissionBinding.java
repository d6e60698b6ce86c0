/*
 * Holds typed references to the views with ids in the fragment_create_group_manager_permission
 * layout, and provides the static entry points that inflate that layout or attach to an already
 * inflated copy of it. Callers reach the binding through inflate or bind, which route through
 * ViewDataBinding and return this abstract type. FragmentCreateGroupManagerPermissionBindingImpl
 * locates each view and passes it to the protected constructor, which stores it in a final field.
 * The fields are set once and hold no values of their own, so reading or changing the switches,
 * texts and image is left to whatever code holds the binding.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Abstract because locating the views and running the rebind cycle live in the Impl subclass; this
 * type only fixes the field set and the layout id used by every factory method.
 */
public abstract class FragmentCreateGroupManagerPermissionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final LinearLayout llInfoBlock;

  /**
   * The ll, rl and swh fields come in sets that share a suffix, one set per row. For example,
   * rlPermissionInvite, llPermissionInvite and swhPermissionInvite take slots 7, 8 and 9 in the
   * Impl's table. Two sets pair differently named containers: rlMuteSetting goes with
   * llPermissionMute (37, 38, 39), and rlWordsSetting goes with llPermissionWords (40, 41, 42).
   */
  @NonNull
  public final LinearLayout llPermissionCheckMember;

  @NonNull
  public final LinearLayout llPermissionDelMemberMsg;

  @NonNull
  public final LinearLayout llPermissionEditGroup;

  @NonNull
  public final LinearLayout llPermissionInvite;

  @NonNull
  public final LinearLayout llPermissionKick;

  @NonNull
  public final LinearLayout llPermissionMsg;

  @NonNull
  public final LinearLayout llPermissionMsgImage;

  @NonNull
  public final LinearLayout llPermissionMsgLink;

  @NonNull
  public final LinearLayout llPermissionMute;

  @NonNull
  public final LinearLayout llPermissionPinMsg;

  @NonNull
  public final LinearLayout llPermissionStartCall;

  @NonNull
  public final LinearLayout llPermissionWords;

  @NonNull
  public final RelativeLayout rlMuteSetting;

  @NonNull
  public final RelativeLayout rlPermissionCheckMember;

  @NonNull
  public final RelativeLayout rlPermissionDelMemberMsg;

  @NonNull
  public final RelativeLayout rlPermissionEditGroup;

  @NonNull
  public final RelativeLayout rlPermissionInvite;

  @NonNull
  public final RelativeLayout rlPermissionKick;

  @NonNull
  public final RelativeLayout rlPermissionMsg;

  @NonNull
  public final RelativeLayout rlPermissionMsgImage;

  @NonNull
  public final RelativeLayout rlPermissionMsgLink;

  @NonNull
  public final RelativeLayout rlPermissionPinMsg;

  @NonNull
  public final RelativeLayout rlPermissionStartCall;

  @NonNull
  public final RelativeLayout rlWordsSetting;

  /**
   * Fresco image view; no image URI is set anywhere in this binding, so it shows nothing until the
   * holder loads one.
   */
  @NonNull
  public final SimpleDraweeView sdvPic;

  /**
   * No swh switch is read or written in this class, so each checked state lives only in the widget
   * until the holder reads it back.
   */
  @NonNull
  public final SwitchButton swhPermissionCheckMember;

  @NonNull
  public final SwitchButton swhPermissionDelMemberMsg;

  @NonNull
  public final SwitchButton swhPermissionEditGroup;

  @NonNull
  public final SwitchButton swhPermissionInvite;

  @NonNull
  public final SwitchButton swhPermissionKick;

  @NonNull
  public final SwitchButton swhPermissionMsg;

  @NonNull
  public final SwitchButton swhPermissionMsgImage;

  @NonNull
  public final SwitchButton swhPermissionMsgLink;

  @NonNull
  public final SwitchButton swhPermissionMute;

  @NonNull
  public final SwitchButton swhPermissionPinMsg;

  @NonNull
  public final SwitchButton swhPermissionStartCall;

  @NonNull
  public final SwitchButton swhPermissionWords;

  @NonNull
  public final TextView tvCommitSetting;

  @NonNull
  public final TextView tvManagerName;

  /**
   * An EmojiTextView instead of a plain TextView, so any text the holder sets can render emoji
   * through that library.
   */
  @NonNull
  public final EmojiTextView tvNameFirst;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the subclass passes
   * 0. The view arguments must arrive in exactly this parameter order, because the subclass
   * supplies them by position.
   */
  protected FragmentCreateGroupManagerPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imgService, LinearLayout llInfoBlock,
      LinearLayout llPermissionCheckMember, LinearLayout llPermissionDelMemberMsg,
      LinearLayout llPermissionEditGroup, LinearLayout llPermissionInvite,
      LinearLayout llPermissionKick, LinearLayout llPermissionMsg, LinearLayout llPermissionMsgImage,
      LinearLayout llPermissionMsgLink, LinearLayout llPermissionMute,
      LinearLayout llPermissionPinMsg, LinearLayout llPermissionStartCall,
      LinearLayout llPermissionWords, RelativeLayout rlMuteSetting,
      RelativeLayout rlPermissionCheckMember, RelativeLayout rlPermissionDelMemberMsg,
      RelativeLayout rlPermissionEditGroup, RelativeLayout rlPermissionInvite,
      RelativeLayout rlPermissionKick, RelativeLayout rlPermissionMsg,
      RelativeLayout rlPermissionMsgImage, RelativeLayout rlPermissionMsgLink,
      RelativeLayout rlPermissionPinMsg, RelativeLayout rlPermissionStartCall,
      RelativeLayout rlWordsSetting, SimpleDraweeView sdvPic,
      SwitchButton swhPermissionCheckMember, SwitchButton swhPermissionDelMemberMsg,
      SwitchButton swhPermissionEditGroup, SwitchButton swhPermissionInvite,
      SwitchButton swhPermissionKick, SwitchButton swhPermissionMsg,
      SwitchButton swhPermissionMsgImage, SwitchButton swhPermissionMsgLink,
      SwitchButton swhPermissionMute, SwitchButton swhPermissionPinMsg,
      SwitchButton swhPermissionStartCall, SwitchButton swhPermissionWords,
      TextView tvCommitSetting, TextView tvManagerName, EmojiTextView tvNameFirst) {
    // The parent is constructed first so that the root view and binding component exist before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgService = imgService;
    this.llInfoBlock = llInfoBlock;
    this.llPermissionCheckMember = llPermissionCheckMember;
    this.llPermissionDelMemberMsg = llPermissionDelMemberMsg;
    this.llPermissionEditGroup = llPermissionEditGroup;
    this.llPermissionInvite = llPermissionInvite;
    this.llPermissionKick = llPermissionKick;
    this.llPermissionMsg = llPermissionMsg;
    this.llPermissionMsgImage = llPermissionMsgImage;
    this.llPermissionMsgLink = llPermissionMsgLink;
    this.llPermissionMute = llPermissionMute;
    this.llPermissionPinMsg = llPermissionPinMsg;
    this.llPermissionStartCall = llPermissionStartCall;
    this.llPermissionWords = llPermissionWords;
    this.rlMuteSetting = rlMuteSetting;
    this.rlPermissionCheckMember = rlPermissionCheckMember;
    this.rlPermissionDelMemberMsg = rlPermissionDelMemberMsg;
    this.rlPermissionEditGroup = rlPermissionEditGroup;
    this.rlPermissionInvite = rlPermissionInvite;
    this.rlPermissionKick = rlPermissionKick;
    this.rlPermissionMsg = rlPermissionMsg;
    this.rlPermissionMsgImage = rlPermissionMsgImage;
    this.rlPermissionMsgLink = rlPermissionMsgLink;
    this.rlPermissionPinMsg = rlPermissionPinMsg;
    this.rlPermissionStartCall = rlPermissionStartCall;
    this.rlWordsSetting = rlWordsSetting;
    this.sdvPic = sdvPic;
    this.swhPermissionCheckMember = swhPermissionCheckMember;
    this.swhPermissionDelMemberMsg = swhPermissionDelMemberMsg;
    this.swhPermissionEditGroup = swhPermissionEditGroup;
    this.swhPermissionInvite = swhPermissionInvite;
    this.swhPermissionKick = swhPermissionKick;
    this.swhPermissionMsg = swhPermissionMsg;
    this.swhPermissionMsgImage = swhPermissionMsgImage;
    this.swhPermissionMsgLink = swhPermissionMsgLink;
    this.swhPermissionMute = swhPermissionMute;
    this.swhPermissionPinMsg = swhPermissionPinMsg;
    this.swhPermissionStartCall = swhPermissionStartCall;
    this.swhPermissionWords = swhPermissionWords;
    this.tvCommitSetting = tvCommitSetting;
    this.tvManagerName = tvManagerName;
    this.tvNameFirst = tvNameFirst;
  }

  /**
   * Most common entry point: it inflates the layout into the optional parent using the app-wide
   * default binding component.
   */
  @NonNull
  public static FragmentCreateGroupManagerPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the fixed layout id and casts the result; root and attachToRoot go
   * straight to the inflater, so attachToRoot=true with a null root has nothing to attach to.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateGroupManagerPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateGroupManagerPermissionBinding>inflateInternal(inflater, R.layout.fragment_create_group_manager_permission, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default binding component.
   */
  @NonNull
  public static FragmentCreateGroupManagerPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupManagerPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach=false, the root view comes back unattached. Its XML layout_
    // attributes are not resolved against a parent, so the caller must add it to a container
    // itself.
    return ViewDataBinding.<FragmentCreateGroupManagerPermissionBinding>inflateInternal(inflater, R.layout.fragment_create_group_manager_permission, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, for example one a fragment
   * inflated on its own, using the default component.
   */
  public static FragmentCreateGroupManagerPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateGroupManagerPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_create_group_manager_permission; passing a view
    // from another layout does not yield this binding type.
    return (FragmentCreateGroupManagerPermissionBinding)bind(component, view, R.layout.fragment_create_group_manager_permission);
  }
}
