/*
 * Binds seventeen views of the fragment_contact_function layout to final fields: three
 * LinearLayouts, eleven RelativeLayouts, a SwitchCompat and two TextViews. A concrete subclass
 * finds them and passes them in one long constructor call, which forwards the root and component
 * to ViewDataBinding and then stores each view. Inflate overloads build a new layout with or
 * without a parent, and bind wraps one that is already inflated. Overloads without a component
 * supply DataBindingUtil's default one and defer to deprecated overloads that call
 * ViewDataBinding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

/**
 * Holds the views of the fragment_contact_function layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentContactFunctionBinding extends ViewDataBinding {
  /**
   * Every field is final and marked non-null, so the subclass must supply a real view for each of
   * the seventeen.
   */
  @NonNull
  public final LinearLayout llCallingBlock;

  @NonNull
  public final LinearLayout llContactFunction;

  @NonNull
  public final LinearLayout llEditInfo;

  /**
   * The RelativeLayout fields are all the same type, so the compiler cannot catch two of them
   * passed in swapped order; only the parameter order maps each view to its field.
   */
  @NonNull
  public final RelativeLayout rlAddContact;

  @NonNull
  public final RelativeLayout rlBlockUser;

  @NonNull
  public final RelativeLayout rlCheckImg;

  @NonNull
  public final RelativeLayout rlDeleteContact;

  @NonNull
  public final RelativeLayout rlMuteUser;

  @NonNull
  public final RelativeLayout rlNotification;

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

  /**
   * The only SwitchCompat here, imported from AppCompat rather than the framework Switch, so its
   * checked state is read through that class.
   */
  @NonNull
  public final SwitchCompat swNotification;

  /**
   * tvBlockAction and tvMuteUser are the two TextView fields; the rest are containers and the
   * switch.
   */
  @NonNull
  public final TextView tvBlockAction;

  @NonNull
  public final TextView tvMuteUser;

  /**
   * The views are assigned strictly by parameter position, so a subclass must follow this exact
   * order of seventeen views.
   */
  protected FragmentContactFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCallingBlock, LinearLayout llContactFunction, LinearLayout llEditInfo, RelativeLayout rlAddContact, RelativeLayout rlBlockUser, RelativeLayout rlCheckImg, RelativeLayout rlDeleteContact, RelativeLayout rlMuteUser, RelativeLayout rlNotification, RelativeLayout rlSearchMsg, RelativeLayout rlSendMsg, RelativeLayout rlSettingChatBackground, RelativeLayout rlVideoCall, RelativeLayout rlVoiceCall, SwitchCompat swNotification, TextView tvBlockAction, TextView tvMuteUser) {
    // ViewDataBinding is set up with the root and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCallingBlock = llCallingBlock;
    this.llContactFunction = llContactFunction;
    this.llEditInfo = llEditInfo;
    this.rlAddContact = rlAddContact;
    this.rlBlockUser = rlBlockUser;
    this.rlCheckImg = rlCheckImg;
    this.rlDeleteContact = rlDeleteContact;
    this.rlMuteUser = rlMuteUser;
    this.rlNotification = rlNotification;
    this.rlSearchMsg = rlSearchMsg;
    this.rlSendMsg = rlSendMsg;
    this.rlSettingChatBackground = rlSettingChatBackground;
    this.rlVideoCall = rlVideoCall;
    this.rlVoiceCall = rlVoiceCall;
    this.swNotification = swNotification;
    this.tvBlockAction = tvBlockAction;
    this.tvMuteUser = tvMuteUser;
  }

  @NonNull
  public static FragmentContactFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true; otherwise root only
    // provides layout params.
    return ViewDataBinding.<FragmentContactFunctionBinding>inflateInternal(inflater, R.layout.fragment_contact_function, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentContactFunctionBinding>inflateInternal(inflater, R.layout.fragment_contact_function, null, false, component);
  }

  public static FragmentContactFunctionBinding bind(@NonNull View view) {
    // Wraps an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result; the view is expected to be the root of
    // fragment_contact_function, the layout id given here.
    return (FragmentContactFunctionBinding)bind(component, view, R.layout.fragment_contact_function);
  }
}
