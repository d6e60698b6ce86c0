/*
 * Gives typed references to the 37 views of the fragment_group_permission layout: LinearLayout
 * blocks, RelativeLayout rows, SwitchButton toggles and one TextView, so screen code can read and
 * change them without looking views up by id. Instances come only from the static inflate and bind
 * factories, which hand the layout resource to ViewDataBinding. ViewDataBinding builds the
 * concrete binding class, and that class fills the final fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil's default component. The deprecated
 * overloads accept one explicitly.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;

public abstract class FragmentGroupPermissionBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once, in the constructor. A caller can therefore
   * cache the reference for the binding's lifetime but cannot swap in another view.
   */
  @NonNull
  public final LinearLayout llAdminBlock;

  @NonNull
  public final LinearLayout llBanPostBlock;

  @NonNull
  public final LinearLayout llChatBlock;

  @NonNull
  public final LinearLayout llDisplayNickname;

  @NonNull
  public final LinearLayout llManagerSettingBlock;

  @NonNull
  public final LinearLayout llModifyNickname;

  @NonNull
  public final LinearLayout llMuteBlock;

  @NonNull
  public final LinearLayout llPermissionCheckMember;

  @NonNull
  public final LinearLayout llPermissionMsg;

  @NonNull
  public final LinearLayout llPermissionMsgImage;

  @NonNull
  public final LinearLayout llPermissionMsgLink;

  @NonNull
  public final LinearLayout llPermissionPinMsg;

  @NonNull
  public final LinearLayout llPermissionStartCall;

  @NonNull
  public final LinearLayout llWordBlock;

  @NonNull
  public final RelativeLayout rlChatDelete;

  @NonNull
  public final RelativeLayout rlDisplayNickname;

  @NonNull
  public final RelativeLayout rlManagerSetting;

  @NonNull
  public final RelativeLayout rlModifyNickname;

  @NonNull
  public final RelativeLayout rlMuteSetting;

  @NonNull
  public final RelativeLayout rlPermissionCheckMember;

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
  public final RelativeLayout rlShowGroupHistory;

  @NonNull
  public final RelativeLayout rlWordsSetting;

  /**
   * The nine SwitchButton fields use the switch widget from the imported SwitchButton library, not
   * a platform widget. Their checked state and listeners follow that widget's own API.
   */
  @NonNull
  public final SwitchButton swhDisplayNickname;

  @NonNull
  public final SwitchButton swhModifyNickname;

  @NonNull
  public final SwitchButton swhPermissionCheckMember;

  @NonNull
  public final SwitchButton swhPermissionMsg;

  @NonNull
  public final SwitchButton swhPermissionMsgImage;

  @NonNull
  public final SwitchButton swhPermissionMsgLink;

  @NonNull
  public final SwitchButton swhPermissionPinMsg;

  @NonNull
  public final SwitchButton swhPermissionStartCall;

  @NonNull
  public final SwitchButton swhShowGroupHistory;

  /**
   * This is the only TextView in the binding, and it is the last constructor parameter.
   */
  @NonNull
  public final TextView tvCommitSetting;

  /**
   * Parameters come grouped by type: LinearLayouts, then RelativeLayouts, then SwitchButtons, then
   * the TextView, each group alphabetical by field name. A subclass must pass views in exactly
   * this order. Neighbouring parameters of the same type would swap silently if reordered, because
   * the compiler cannot tell them apart.
   */
  protected FragmentGroupPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdminBlock, LinearLayout llBanPostBlock, LinearLayout llChatBlock,
      LinearLayout llDisplayNickname, LinearLayout llManagerSettingBlock,
      LinearLayout llModifyNickname, LinearLayout llMuteBlock, LinearLayout llPermissionCheckMember,
      LinearLayout llPermissionMsg, LinearLayout llPermissionMsgImage,
      LinearLayout llPermissionMsgLink, LinearLayout llPermissionPinMsg,
      LinearLayout llPermissionStartCall, LinearLayout llWordBlock, RelativeLayout rlChatDelete,
      RelativeLayout rlDisplayNickname, RelativeLayout rlManagerSetting,
      RelativeLayout rlModifyNickname, RelativeLayout rlMuteSetting,
      RelativeLayout rlPermissionCheckMember, RelativeLayout rlPermissionMsg,
      RelativeLayout rlPermissionMsgImage, RelativeLayout rlPermissionMsgLink,
      RelativeLayout rlPermissionPinMsg, RelativeLayout rlPermissionStartCall,
      RelativeLayout rlShowGroupHistory, RelativeLayout rlWordsSetting,
      SwitchButton swhDisplayNickname, SwitchButton swhModifyNickname,
      SwitchButton swhPermissionCheckMember, SwitchButton swhPermissionMsg,
      SwitchButton swhPermissionMsgImage, SwitchButton swhPermissionMsgLink,
      SwitchButton swhPermissionPinMsg, SwitchButton swhPermissionStartCall,
      SwitchButton swhShowGroupHistory, TextView tvCommitSetting) {
    // The base class must be set up with the root view and the count of observed fields before any
    // field is stored. Java also requires this call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdminBlock = llAdminBlock;
    this.llBanPostBlock = llBanPostBlock;
    this.llChatBlock = llChatBlock;
    this.llDisplayNickname = llDisplayNickname;
    this.llManagerSettingBlock = llManagerSettingBlock;
    this.llModifyNickname = llModifyNickname;
    this.llMuteBlock = llMuteBlock;
    this.llPermissionCheckMember = llPermissionCheckMember;
    this.llPermissionMsg = llPermissionMsg;
    this.llPermissionMsgImage = llPermissionMsgImage;
    this.llPermissionMsgLink = llPermissionMsgLink;
    this.llPermissionPinMsg = llPermissionPinMsg;
    this.llPermissionStartCall = llPermissionStartCall;
    this.llWordBlock = llWordBlock;
    this.rlChatDelete = rlChatDelete;
    this.rlDisplayNickname = rlDisplayNickname;
    this.rlManagerSetting = rlManagerSetting;
    this.rlModifyNickname = rlModifyNickname;
    this.rlMuteSetting = rlMuteSetting;
    this.rlPermissionCheckMember = rlPermissionCheckMember;
    this.rlPermissionMsg = rlPermissionMsg;
    this.rlPermissionMsgImage = rlPermissionMsgImage;
    this.rlPermissionMsgLink = rlPermissionMsgLink;
    this.rlPermissionPinMsg = rlPermissionPinMsg;
    this.rlPermissionStartCall = rlPermissionStartCall;
    this.rlShowGroupHistory = rlShowGroupHistory;
    this.rlWordsSetting = rlWordsSetting;
    this.swhDisplayNickname = swhDisplayNickname;
    this.swhModifyNickname = swhModifyNickname;
    this.swhPermissionCheckMember = swhPermissionCheckMember;
    this.swhPermissionMsg = swhPermissionMsg;
    this.swhPermissionMsgImage = swhPermissionMsgImage;
    this.swhPermissionMsgLink = swhPermissionMsgLink;
    this.swhPermissionPinMsg = swhPermissionPinMsg;
    this.swhPermissionStartCall = swhPermissionStartCall;
    this.swhShowGroupHistory = swhShowGroupHistory;
    this.tvCommitSetting = tvCommitSetting;
  }

  /**
   * Inflates R.layout.fragment_group_permission under the given parent with the default component.
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This does the inflation for the other overloads. inflateInternal inflates the layout and
   * returns the binding built for it, cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupPermissionBinding>inflateInternal(inflater, R.layout.fragment_group_permission, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the layout parameters declared on the layout's root
   * element. The caller must set layout parameters when adding the view somewhere.
   */
  @NonNull
  public static FragmentGroupPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned view stays detached until the caller adds it.
   */
  @Deprecated
  @NonNull
  public static FragmentGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupPermissionBinding>inflateInternal(inflater, R.layout.fragment_group_permission, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_group_permission, rather than inflating a
   * new one.
   */
  public static FragmentGroupPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is given the layout id so it can build the matching binding; its result
    // is cast to this type.
    return (FragmentGroupPermissionBinding)bind(component, view, R.layout.fragment_group_permission);
  }
}
