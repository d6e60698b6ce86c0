/*
 * Gives typed, non-null handles to the views of the notification settings layout
 * R.layout.activity_notify, plus static entry points that create a binding or attach one to an
 * existing view tree. Every inflate or bind call goes through ViewDataBinding, which builds the
 * concrete subclass. That subclass maps the view tree and passes each view into the protected
 * constructor, which only stores them in the public final fields. Most fields come in threes: a
 * RelativeLayout row, a LinearLayout around its switch, and a SwitchButton. The rest are the mute
 * list row, the included title binding and a commit text view. Nothing here observes or changes
 * data.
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

public abstract class ActivityNotifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llSwitchMsgSound;

  @NonNull
  public final LinearLayout llSwitchMsgSoundGroup;

  @NonNull
  public final LinearLayout llSwitchMsgSoundPrivate;

  @NonNull
  public final LinearLayout llSwitchNotifyContent;

  @NonNull
  public final LinearLayout llSwitchNotifyGroupInvite;

  @NonNull
  public final LinearLayout llSwitchNotifyNew;

  @NonNull
  public final LinearLayout llSwitchNotifySound;

  @NonNull
  public final LinearLayout llSwitchNotifyVibration;

  @NonNull
  public final RelativeLayout rlMsgSoundGroup;

  @NonNull
  public final RelativeLayout rlMsgSoundPrivate;

  /**
   * The only row with no LinearLayout and SwitchButton field of its own.
   */
  @NonNull
  public final RelativeLayout rlMuteList;

  @NonNull
  public final RelativeLayout rlNotifyContent;

  @NonNull
  public final RelativeLayout rlNotifyEnable;

  @NonNull
  public final RelativeLayout rlNotifyGroupInvite;

  @NonNull
  public final RelativeLayout rlNotifyMsgSound;

  @NonNull
  public final RelativeLayout rlNotifyNew;

  @NonNull
  public final RelativeLayout rlNotifySound;

  @NonNull
  public final RelativeLayout rlNotifyVibration;

  @NonNull
  public final SwitchButton swhMsgSound;

  @NonNull
  public final SwitchButton swhMsgSoundPrivate;

  @NonNull
  public final SwitchButton swhNotifyContent;

  @NonNull
  public final SwitchButton swhNotifyEnable;

  @NonNull
  public final SwitchButton swhNotifyGroupInvite;

  /**
   * Despite the Notify prefix, this switch follows rlMsgSoundGroup and llSwitchMsgSoundGroup in
   * the subclass's id map, not rlNotifyMsgSound, whose switch is swhMsgSound.
   */
  @NonNull
  public final SwitchButton swhNotifyMsgSoundGroup;

  @NonNull
  public final SwitchButton swhNotifyNew;

  @NonNull
  public final SwitchButton swhNotifySound;

  @NonNull
  public final SwitchButton swhNotifyVibration;

  /**
   * A binding, not a view: the title bar's own views are reached through it, and the subclass
   * registers it as a contained binding so it rebinds along with this one.
   */
  @NonNull
  public final CommonTitleBinding toolbar;

  @NonNull
  public final TextView tvCommitSetting;

  /**
   * Parameters are in alphabetical order by name, and the subclass's casts must match them
   * position for position. Swapping two parameters of the same type would still compile but would
   * wire the wrong view to a field. _localFieldCount is the number of observed local fields the
   * base class tracks; the subclass passes 1, for the title binding.
   */
  protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSwitch, LinearLayout llSwitchMsgSound, LinearLayout llSwitchMsgSoundGroup,
      LinearLayout llSwitchMsgSoundPrivate, LinearLayout llSwitchNotifyContent,
      LinearLayout llSwitchNotifyGroupInvite, LinearLayout llSwitchNotifyNew,
      LinearLayout llSwitchNotifySound, LinearLayout llSwitchNotifyVibration,
      RelativeLayout rlMsgSoundGroup, RelativeLayout rlMsgSoundPrivate, RelativeLayout rlMuteList,
      RelativeLayout rlNotifyContent, RelativeLayout rlNotifyEnable,
      RelativeLayout rlNotifyGroupInvite, RelativeLayout rlNotifyMsgSound,
      RelativeLayout rlNotifyNew, RelativeLayout rlNotifySound, RelativeLayout rlNotifyVibration,
      SwitchButton swhMsgSound, SwitchButton swhMsgSoundPrivate, SwitchButton swhNotifyContent,
      SwitchButton swhNotifyEnable, SwitchButton swhNotifyGroupInvite,
      SwitchButton swhNotifyMsgSoundGroup, SwitchButton swhNotifyNew, SwitchButton swhNotifySound,
      SwitchButton swhNotifyVibration, CommonTitleBinding toolbar, TextView tvCommitSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSwitch = llSwitch;
    this.llSwitchMsgSound = llSwitchMsgSound;
    this.llSwitchMsgSoundGroup = llSwitchMsgSoundGroup;
    this.llSwitchMsgSoundPrivate = llSwitchMsgSoundPrivate;
    this.llSwitchNotifyContent = llSwitchNotifyContent;
    this.llSwitchNotifyGroupInvite = llSwitchNotifyGroupInvite;
    this.llSwitchNotifyNew = llSwitchNotifyNew;
    this.llSwitchNotifySound = llSwitchNotifySound;
    this.llSwitchNotifyVibration = llSwitchNotifyVibration;
    this.rlMsgSoundGroup = rlMsgSoundGroup;
    this.rlMsgSoundPrivate = rlMsgSoundPrivate;
    this.rlMuteList = rlMuteList;
    this.rlNotifyContent = rlNotifyContent;
    this.rlNotifyEnable = rlNotifyEnable;
    this.rlNotifyGroupInvite = rlNotifyGroupInvite;
    this.rlNotifyMsgSound = rlNotifyMsgSound;
    this.rlNotifyNew = rlNotifyNew;
    this.rlNotifySound = rlNotifySound;
    this.rlNotifyVibration = rlNotifyVibration;
    this.swhMsgSound = swhMsgSound;
    this.swhMsgSoundPrivate = swhMsgSoundPrivate;
    this.swhNotifyContent = swhNotifyContent;
    this.swhNotifyEnable = swhNotifyEnable;
    this.swhNotifyGroupInvite = swhNotifyGroupInvite;
    this.swhNotifyMsgSoundGroup = swhNotifyMsgSoundGroup;
    this.swhNotifyNew = swhNotifyNew;
    this.swhNotifySound = swhNotifySound;
    this.swhNotifyVibration = swhNotifyVibration;
    this.toolbar = toolbar;
    this.tvCommitSetting = tvCommitSetting;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null. With attachToRoot true the
   * inflated tree is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_notify and builds its binding; the result is
    // typed as this abstract class, so callers never name the subclass.
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the tree stays detached and the root
   * element's parent-dependent layout parameters are not resolved.
   */
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, null, false, component);
  }

  /**
   * Attaches a binding to a tree already inflated from R.layout.activity_notify, for example by
   * setContentView, instead of inflating a new one.
   */
  public static ActivityNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the view, which is why
    // the cast to this type holds.
    return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
  }
}
