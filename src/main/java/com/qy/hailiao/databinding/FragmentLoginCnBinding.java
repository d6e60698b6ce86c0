/*
 * Declares the typed view fields for the fragment_login_cn layout and the static entry points that
 * inflate it or bind it. Each overload without a component fills in DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload passes R.layout.fragment_login_cn
 * to ViewDataBinding's inflateInternal or bind helper, which supplies the concrete instance. The
 * constructor only stores the view references it is handed.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;

/**
 * Declares no variables or observables, and every view field is final and non-null once
 * construction finishes.
 */
public abstract class FragmentLoginCnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPWD;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView imgBioLogin;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final ImageView imgPwd;

  @NonNull
  public final ImageView imgPwdEye;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llCountryList;

  @NonNull
  public final RelativeLayout rlLoginAcc;

  @NonNull
  public final SwitchButton swSaveAcc;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvForgetPWD;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvShowMemberTerm;

  @NonNull
  public final TextView tvShowPrivacyTerm;

  /**
   * Stores the views exactly as given. _localFieldCount goes to ViewDataBinding and sets how many
   * observable slots the subclass can register.
   */
  protected FragmentLoginCnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, TextView btnRegister, CheckBox cbAgreement, EditText etLoginCode,
      EditText etLoginPWD, EditText etLoginPhone, ImageView imgBioLogin, ImageView imgCode,
      ImageView imgMail, ImageView imgPwd, ImageView imgPwdEye, LinearLayout llBtns,
      LinearLayout llCountryList, RelativeLayout rlLoginAcc, SwitchButton swSaveAcc,
      TextView tvCountry, TextView tvForgetPWD, TextView tvGetCode, TextView tvShowMemberTerm,
      TextView tvShowPrivacyTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.etLoginCode = etLoginCode;
    this.etLoginPWD = etLoginPWD;
    this.etLoginPhone = etLoginPhone;
    this.imgBioLogin = imgBioLogin;
    this.imgCode = imgCode;
    this.imgMail = imgMail;
    this.imgPwd = imgPwd;
    this.imgPwdEye = imgPwdEye;
    this.llBtns = llBtns;
    this.llCountryList = llCountryList;
    this.rlLoginAcc = rlLoginAcc;
    this.swSaveAcc = swSaveAcc;
    this.tvCountry = tvCountry;
    this.tvForgetPWD = tvForgetPWD;
    this.tvGetCode = tvGetCode;
    this.tvShowMemberTerm = tvShowMemberTerm;
    this.tvShowPrivacyTerm = tvShowPrivacyTerm;
  }

  @NonNull
  public static FragmentLoginCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies the layout params, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentLoginCnBinding>inflateInternal(inflater, R.layout.fragment_login_cn, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a container.
    return ViewDataBinding.<FragmentLoginCnBinding>inflateInternal(inflater, R.layout.fragment_login_cn, null, false, bindingComponent);
  }

  /**
   * The view is expected to be the root of an inflated fragment_login_cn layout, and its layout id
   * is passed along with it.
   */
  public static FragmentLoginCnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoginCnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentLoginCnBinding)bind(bindingComponent, view, R.layout.fragment_login_cn);
  }
}
