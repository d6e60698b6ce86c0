/*
 * Holds final references to the views of R.layout.fragment_create_group_permission so a fragment
 * can reach its containers, rows, switches and text view without repeated lookups. Callers get an
 * instance in one of two ways: an inflate overload inflates the layout, or bind wraps a root that
 * is already inflated. Both routes hand the layout id to ViewDataBinding, which creates the
 * binding for that layout and passes the views it found to the protected constructor. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads that take one explicitly.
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

public abstract class FragmentCreateGroupPermissionBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a reference stays fixed for
   * the life of the binding. Fields are ordered by name, and the constructor takes its view
   * parameters in that same order.
   */
  @NonNull
  public final LinearLayout llBanPostBlock;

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
  public final RelativeLayout rlDisplayNickname;

  @NonNull
  public final RelativeLayout rlManagerSetting;

  @NonNull
  public final RelativeLayout rlModifyNickname;

  @NonNull
  public final RelativeLayout rlMuteSetting;

  @NonNull
  public final RelativeLayout rlPermissionInvite;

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
  public final RelativeLayout rlShowGroupMsg;

  @NonNull
  public final RelativeLayout rlWordsSetting;

  /**
   * The SwitchButton fields come from an external switch widget library. Nothing in this class
   * sets or reads their checked state, so the owning code must apply initial values and listeners
   * itself.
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
  public final SwitchButton swhShowGroupMsg;

  @NonNull
  public final TextView tvGroupCreate;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then the 34
   * views in field order: 12 LinearLayouts, 12 RelativeLayouts, 9 SwitchButtons and one TextView.
   * Many parameters share a type, so a swapped argument would still compile but would point a
   * field at the wrong view.
   */
  protected FragmentCreateGroupPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBanPostBlock, LinearLayout llDisplayNickname,
      LinearLayout llManagerSettingBlock, LinearLayout llModifyNickname, LinearLayout llMuteBlock,
      LinearLayout llPermissionCheckMember, LinearLayout llPermissionMsg,
      LinearLayout llPermissionMsgImage, LinearLayout llPermissionMsgLink,
      LinearLayout llPermissionPinMsg, LinearLayout llPermissionStartCall,
      LinearLayout llWordBlock, RelativeLayout rlDisplayNickname, RelativeLayout rlManagerSetting,
      RelativeLayout rlModifyNickname, RelativeLayout rlMuteSetting,
      RelativeLayout rlPermissionInvite, RelativeLayout rlPermissionMsg,
      RelativeLayout rlPermissionMsgImage, RelativeLayout rlPermissionMsgLink,
      RelativeLayout rlPermissionPinMsg, RelativeLayout rlPermissionStartCall,
      RelativeLayout rlShowGroupMsg, RelativeLayout rlWordsSetting,
      SwitchButton swhDisplayNickname, SwitchButton swhModifyNickname,
      SwitchButton swhPermissionCheckMember, SwitchButton swhPermissionMsg,
      SwitchButton swhPermissionMsgImage, SwitchButton swhPermissionMsgLink,
      SwitchButton swhPermissionPinMsg, SwitchButton swhPermissionStartCall,
      SwitchButton swhShowGroupMsg, TextView tvGroupCreate) {
    // The superclass sets up its own state from these three values before any view field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBanPostBlock = llBanPostBlock;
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
    this.rlDisplayNickname = rlDisplayNickname;
    this.rlManagerSetting = rlManagerSetting;
    this.rlModifyNickname = rlModifyNickname;
    this.rlMuteSetting = rlMuteSetting;
    this.rlPermissionInvite = rlPermissionInvite;
    this.rlPermissionMsg = rlPermissionMsg;
    this.rlPermissionMsgImage = rlPermissionMsgImage;
    this.rlPermissionMsgLink = rlPermissionMsgLink;
    this.rlPermissionPinMsg = rlPermissionPinMsg;
    this.rlPermissionStartCall = rlPermissionStartCall;
    this.rlShowGroupMsg = rlShowGroupMsg;
    this.rlWordsSetting = rlWordsSetting;
    this.swhDisplayNickname = swhDisplayNickname;
    this.swhModifyNickname = swhModifyNickname;
    this.swhPermissionCheckMember = swhPermissionCheckMember;
    this.swhPermissionMsg = swhPermissionMsg;
    this.swhPermissionMsgImage = swhPermissionMsgImage;
    this.swhPermissionMsgLink = swhPermissionMsgLink;
    this.swhPermissionPinMsg = swhPermissionPinMsg;
    this.swhPermissionStartCall = swhPermissionStartCall;
    this.swhShowGroupMsg = swhShowGroupMsg;
    this.tvGroupCreate = tvGroupCreate;
  }

  /**
   * Inflates under an optional parent. With attachToRoot true the inflated root is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCreateGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered as the default with DataBindingUtil, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks the layout up by its resource id through ViewDataBinding.inflateInternal and passes
    // the component through unchanged.
    return ViewDataBinding.<FragmentCreateGroupPermissionBinding>inflateInternal(inflater, R.layout.fragment_create_group_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters; the
   * caller must add the root view to a container.
   */
  @NonNull
  public static FragmentCreateGroupPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot are fixed here, which is what makes the one-argument
    // inflate detached.
    return ViewDataBinding.<FragmentCreateGroupPermissionBinding>inflateInternal(inflater, R.layout.fragment_create_group_permission, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCreateGroupPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateGroupPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed here: ViewDataBinding.bind creates the binding for
    // R.layout.fragment_create_group_permission, so the view must be that layout's root.
    return (FragmentCreateGroupPermissionBinding)bind(component, view, R.layout.fragment_create_group_permission);
  }
}
