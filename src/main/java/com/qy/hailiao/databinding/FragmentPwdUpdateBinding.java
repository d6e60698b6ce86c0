/*
 * Holds twenty views of the fragment_pwd_update layout as public final fields: four EditTexts,
 * seven ImageViews, one LinearLayout, three RelativeLayouts and five TextViews. Instances come
 * from static inflate and bind methods. Every inflate overload reaches
 * ViewDataBinding.inflateInternal and every bind overload reaches ViewDataBinding.bind, both with
 * R.layout.fragment_pwd_update. The layout's concrete subclass locates the views and passes them
 * to the protected constructor, which stores them. Overloads lacking a component argument fill it
 * with DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentPwdUpdateBinding extends ViewDataBinding {
  /**
   * Fields are listed in name order, which is also the constructor's parameter order. etPWDConfirm
   * comes before etPwdNew because uppercase letters sort before lowercase.
   */
  @NonNull
  public final EditText etPWDConfirm;

  @NonNull
  public final EditText etPwdNew;

  @NonNull
  public final EditText etPwdOri;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgPwdConfirmEye;

  @NonNull
  public final ImageView imgPwdNew;

  @NonNull
  public final ImageView imgPwdNewConfirm;

  @NonNull
  public final ImageView imgPwdNewEye;

  @NonNull
  public final ImageView imgPwdOri;

  @NonNull
  public final ImageView imgPwdOriEye;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RelativeLayout rlNewPwd;

  @NonNull
  public final RelativeLayout rlNewPwdConfirm;

  @NonNull
  public final RelativeLayout rlOriPwd;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNewPwd;

  @NonNull
  public final TextView tvPwdConfirm;

  @NonNull
  public final TextView tvPwdOri;

  /**
   * Many parameters share a type, so swapping two EditTexts or two ImageViews still compiles while
   * silently pointing fields at the wrong views. Keep the argument order matched to the field
   * list.
   */
  protected FragmentPwdUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPWDConfirm, EditText etPwdNew, EditText etPwdOri, EditText etVerifyCode,
      ImageView imgCode, ImageView imgPwdConfirmEye, ImageView imgPwdNew,
      ImageView imgPwdNewConfirm, ImageView imgPwdNewEye, ImageView imgPwdOri,
      ImageView imgPwdOriEye, LinearLayout llBtns, RelativeLayout rlNewPwd,
      RelativeLayout rlNewPwdConfirm, RelativeLayout rlOriPwd, TextView tvCommit, TextView tvGetCode,
      TextView tvNewPwd, TextView tvPwdConfirm, TextView tvPwdOri) {
    // The base class is set up before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPWDConfirm = etPWDConfirm;
    this.etPwdNew = etPwdNew;
    this.etPwdOri = etPwdOri;
    this.etVerifyCode = etVerifyCode;
    this.imgCode = imgCode;
    this.imgPwdConfirmEye = imgPwdConfirmEye;
    this.imgPwdNew = imgPwdNew;
    this.imgPwdNewConfirm = imgPwdNewConfirm;
    this.imgPwdNewEye = imgPwdNewEye;
    this.imgPwdOri = imgPwdOri;
    this.imgPwdOriEye = imgPwdOriEye;
    this.llBtns = llBtns;
    this.rlNewPwd = rlNewPwd;
    this.rlNewPwdConfirm = rlNewPwdConfirm;
    this.rlOriPwd = rlOriPwd;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
    this.tvNewPwd = tvNewPwd;
    this.tvPwdConfirm = tvPwdConfirm;
    this.tvPwdOri = tvPwdOri;
  }

  @NonNull
  public static FragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentPwdUpdateBinding>inflateInternal(inflater, R.layout.fragment_pwd_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPwdUpdateBinding>inflateInternal(inflater, R.layout.fragment_pwd_update, null, false, component);
  }

  @NonNull
  public static FragmentPwdUpdateBinding bind(@NonNull View view) {
    // view must be the root view of an inflated fragment_pwd_update layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to this layout's type.
    return (FragmentPwdUpdateBinding)bind(component, view, R.layout.fragment_pwd_update);
  }
}
