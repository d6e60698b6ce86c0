/*
 * Holds final references to the views of fragment_group_manager_permission: a CardView, image and
 * text views, and a set of rows whose names share a suffix across three view types. For twelve
 * suffixes, from CheckMember to Words, there is a LinearLayout llPermission* and a SwitchButton
 * swhPermission*; ten of those suffixes also have a RelativeLayout rlPermission*, while Mute and
 * Words pair instead with rlMuteSetting and rlWordsSetting. The class sets no state on these
 * views; callers read and change them directly. Instances come from the inflate overloads or from
 * bind, all keyed by R.layout.fragment_group_manager_permission.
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

public abstract class FragmentGroupManagerPermissionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgService;

  /**
   * llInfoBlock is the one LinearLayout outside the llPermission* set.
   */
  @NonNull
  public final LinearLayout llInfoBlock;

  /**
   * First of the twelve llPermission* containers; each suffix here also names a swhPermission*
   * switch.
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

  /**
   * rlMuteSetting and rlWordsSetting break the rlPermission* pattern: no rlPermissionMute or
   * rlPermissionWords field exists, though llPermissionMute and llPermissionWords do.
   */
  @NonNull
  public final RelativeLayout rlMuteSetting;

  /**
   * First of ten rlPermission* rows, one for each suffix except Mute and Words.
   */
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
   * Fresco's SimpleDraweeView, which shows an image loaded from a URI handed to it rather than a
   * drawable held by this class.
   */
  @NonNull
  public final SimpleDraweeView sdvPic;

  /**
   * First of twelve SwitchButton fields; their checked state is neither set nor read in this
   * class, so whoever holds the binding must set and read it.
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

  /**
   * tvManagerName and tvNameFirst are separate views; the class fills neither, so both show
   * whatever the layout declares until a caller sets text.
   */
  @NonNull
  public final TextView tvManagerName;

  /**
   * EmojiTextView renders emoji in its text through the emoji library's installed provider instead
   * of plain system glyphs.
   */
  @NonNull
  public final EmojiTextView tvNameFirst;

  /**
   * Forty-three views arrive by position, most sharing a type with a neighbour; passing two
   * LinearLayouts, RelativeLayouts or SwitchButtons in swapped order compiles and binds the wrong
   * row.
   */
  protected FragmentGroupManagerPermissionBinding(Object _bindingComponent, View _root,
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
      RelativeLayout rlWordsSetting, SimpleDraweeView sdvPic, SwitchButton swhPermissionCheckMember,
      SwitchButton swhPermissionDelMemberMsg, SwitchButton swhPermissionEditGroup,
      SwitchButton swhPermissionInvite, SwitchButton swhPermissionKick,
      SwitchButton swhPermissionMsg, SwitchButton swhPermissionMsgImage,
      SwitchButton swhPermissionMsgLink, SwitchButton swhPermissionMute,
      SwitchButton swhPermissionPinMsg, SwitchButton swhPermissionStartCall,
      SwitchButton swhPermissionWords, TextView tvCommitSetting, TextView tvManagerName,
      EmojiTextView tvNameFirst) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will register
    // listeners for.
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

  @NonNull
  public static FragmentGroupManagerPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(); root, when non-null, provides layout
    // parameters and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManagerPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupManagerPermissionBinding>inflateInternal(inflater, R.layout.fragment_group_manager_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupManagerPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManagerPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is returned unattached and the caller must add it
    // to a parent itself.
    return ViewDataBinding.<FragmentGroupManagerPermissionBinding>inflateInternal(inflater, R.layout.fragment_group_manager_permission, null, false, component);
  }

  public static FragmentGroupManagerPermissionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupManagerPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for view; the cast holds only for a view
    // inflated from fragment_group_manager_permission.
    return (FragmentGroupManagerPermissionBinding)bind(component, view, R.layout.fragment_group_manager_permission);
  }
}
