/*
 * Exposes twenty-eight views of the fragment_register layout as public final fields: one CheckBox,
 * six EditTexts, eight ImageViews, two LinearLayouts, six RelativeLayouts and five TextViews.
 * Instances are obtained through static inflate and bind methods. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind, both with
 * R.layout.fragment_register. The layout's concrete subclass finds the views and passes them to
 * the protected constructor, which only stores them. Methods without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.qy.hailiao.R;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  /**
   * Fields run in name order, matching the constructor's parameters. cbAgreement comes first
   * because c sorts before e.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etRegAccId;

  @NonNull
  public final EditText etRegNickName;

  /**
   * etRegPWD and etRegPWDConfirm sort ahead of etRegPhone because uppercase W comes before
   * lowercase h.
   */
  @NonNull
  public final EditText etRegPWD;

  @NonNull
  public final EditText etRegPWDConfirm;

  @NonNull
  public final EditText etRegPhone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * The eight ImageViews sit next to each other in both the field list and the parameter list.
   */
  @NonNull
  public final ImageView imgAccId;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgConfirmPwd;

  @NonNull
  public final ImageView imgConfirmPwdEye;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final ImageView imgNickName;

  @NonNull
  public final ImageView imgPwd;

  @NonNull
  public final ImageView imgPwdEye;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llCountryList;

  @NonNull
  public final RelativeLayout rlAccId;

  @NonNull
  public final RelativeLayout rlNickname;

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

  @NonNull
  public final TextView tvShowMemberTerm;

  @NonNull
  public final TextView tvShowPrivacyTerm;

  /**
   * With 28 positional parameters and several of each type, swapping two of the same type still
   * compiles but binds fields to the wrong views. Callers must keep the argument order matched to
   * the field list.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, EditText etRegAccId, EditText etRegNickName, EditText etRegPWD,
      EditText etRegPWDConfirm, EditText etRegPhone, EditText etVerifyCode, ImageView imgAccId,
      ImageView imgCode, ImageView imgConfirmPwd, ImageView imgConfirmPwdEye, ImageView imgMail,
      ImageView imgNickName, ImageView imgPwd, ImageView imgPwdEye, LinearLayout llBtns,
      LinearLayout llCountryList, RelativeLayout rlAccId, RelativeLayout rlNickname,
      RelativeLayout rlPassword, RelativeLayout rlPasswordConfirm, RelativeLayout rlPhone,
      RelativeLayout rlVerifyCode, TextView tvCommit, TextView tvCountry, TextView tvGetCode,
      TextView tvShowMemberTerm, TextView tvShowPrivacyTerm) {
    // The base class is set up first; each view argument is then stored in the field of the same
    // name.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etRegAccId = etRegAccId;
    this.etRegNickName = etRegNickName;
    this.etRegPWD = etRegPWD;
    this.etRegPWDConfirm = etRegPWDConfirm;
    this.etRegPhone = etRegPhone;
    this.etVerifyCode = etVerifyCode;
    this.imgAccId = imgAccId;
    this.imgCode = imgCode;
    this.imgConfirmPwd = imgConfirmPwd;
    this.imgConfirmPwdEye = imgConfirmPwdEye;
    this.imgMail = imgMail;
    this.imgNickName = imgNickName;
    this.imgPwd = imgPwd;
    this.imgPwdEye = imgPwdEye;
    this.llBtns = llBtns;
    this.llCountryList = llCountryList;
    this.rlAccId = rlAccId;
    this.rlNickname = rlNickname;
    this.rlPassword = rlPassword;
    this.rlPasswordConfirm = rlPasswordConfirm;
    this.rlPhone = rlPhone;
    this.rlVerifyCode = rlVerifyCode;
    this.tvCommit = tvCommit;
    this.tvCountry = tvCountry;
    this.tvGetCode = tvGetCode;
    this.tvShowMemberTerm = tvShowMemberTerm;
    this.tvShowPrivacyTerm = tvShowPrivacyTerm;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    // view must be the root view of an inflated fragment_register layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns a ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
