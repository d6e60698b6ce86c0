/*
 * Exposes the six id-bearing views of the fragment_pwd_management layout as public final fields,
 * and offers static inflate and bind methods that return them as one object. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout resource, and each bind overload ends
 * in ViewDataBinding.bind with the same resource. The concrete subclass for the layout then finds
 * the views and fills these fields through the protected constructor. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;

public abstract class FragmentPwdManagementBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once, in the constructor below, from whatever the subclass
   * passes in.
   */
  @NonNull
  public final ImageView imgBio;

  @NonNull
  public final RelativeLayout rlBioSetting;

  @NonNull
  public final RelativeLayout rlSettingLogout;

  @NonNull
  public final RelativeLayout rlUpdatePwd;

  @NonNull
  public final SwitchButton swhBio;

  @NonNull
  public final TextView tvDelAcc;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * view arguments are stored in the fields of the same name.
   */
  protected FragmentPwdManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBio, RelativeLayout rlBioSetting, RelativeLayout rlSettingLogout,
      RelativeLayout rlUpdatePwd, SwitchButton swhBio, TextView tvDelAcc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBio = imgBio;
    this.rlBioSetting = rlBioSetting;
    this.rlSettingLogout = rlSettingLogout;
    this.rlUpdatePwd = rlUpdatePwd;
    this.swhBio = swhBio;
    this.tvDelAcc = tvDelAcc;
  }

  @NonNull
  public static FragmentPwdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies layout parameters and, when attachToRoot is
    // true, also receives the inflated view.
    return ViewDataBinding.<FragmentPwdManagementBinding>inflateInternal(inflater, R.layout.fragment_pwd_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root view is left unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentPwdManagementBinding>inflateInternal(inflater, R.layout.fragment_pwd_management, null, false, component);
  }

  @NonNull
  public static FragmentPwdManagementBinding bind(@NonNull View view) {
    // view must be the root view of an inflated fragment_pwd_management layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call returns a plain ViewDataBinding, hence the cast to this layout's type.
    return (FragmentPwdManagementBinding)bind(component, view, R.layout.fragment_pwd_management);
  }
}
