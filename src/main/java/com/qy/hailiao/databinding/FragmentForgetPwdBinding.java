/*
 * Exposes fourteen views of the fragment_forget_pwd layout: four EditTexts, two ImageViews, a
 * LinearLayout, four RelativeLayouts and three TextViews. The class offers two inflate methods.
 * The three-argument form adds DataBindingUtil's default component and forwards to the deprecated
 * four-argument form, which calls ViewDataBinding.inflateInternal.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

/**
 * Base binding for R.layout.fragment_forget_pwd, the older reset-password form: phone,
 * verification code, new password and its confirmation, each in its frame. It declares no
 * variables.
 */
public abstract class FragmentForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRegPWD;

  @NonNull
  public final EditText etRegPWDConfirm;

  @NonNull
  public final EditText etRegPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView imgConfirmPwdEye;

  @NonNull
  public final ImageView imgPwdEye;

  @NonNull
  public final LinearLayout llCountryList;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPasswordConfirm;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlVerifyCode;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Arguments follow the alphabetical order of the field names. The four EditTexts and the four
   * RelativeLayouts are positional, so a swapped pair compiles yet leaves fields such as etRegPWD
   * and etRegPWDConfirm pointing at each other's views.
   */
  protected FragmentForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRegPWD, EditText etRegPWDConfirm, EditText etRegPhone, EditText etVerifyCode,
      ImageView imgConfirmPwdEye, ImageView imgPwdEye, LinearLayout llCountryList,
      RelativeLayout rlPassword, RelativeLayout rlPasswordConfirm, RelativeLayout rlPhone,
      RelativeLayout rlVerifyCode, TextView tvCommit, TextView tvCountry, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRegPWD = etRegPWD;
    this.etRegPWDConfirm = etRegPWDConfirm;
    this.etRegPhone = etRegPhone;
    this.etVerifyCode = etVerifyCode;
    this.imgConfirmPwdEye = imgConfirmPwdEye;
    this.imgPwdEye = imgPwdEye;
    this.llCountryList = llCountryList;
    this.rlPassword = rlPassword;
    this.rlPasswordConfirm = rlPasswordConfirm;
    this.rlPhone = rlPhone;
    this.rlVerifyCode = rlVerifyCode;
    this.tvCommit = tvCommit;
    this.tvCountry = tvCountry;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A null root keeps the tree detached and leaves layout_ attributes unresolved. A non-null
    // root with attachToRoot false only lends layout parameters.
    return ViewDataBinding.<FragmentForgetPwdBinding>inflateInternal(inflater, R.layout.fragment_forget_pwd, root, attachToRoot, bindingComponent);
  }
}
