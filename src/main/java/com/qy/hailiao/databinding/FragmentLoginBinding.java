/*
 * Declares the login form's views, including the mail, password and code fields with their icons,
 * the password eye, agreement box, save-account switch, buttons and term links, along with the
 * LoginViewModel the form is bound to. A single inflate factory is offered: it inflates the layout
 * itself, attaches the view only when asked, and wraps it in FragmentLoginBindingImpl, which,
 * being concrete, implements setLoginViewModel. getLoginViewModel returns whatever mLoginViewModel
 * holds.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.py.hichat.view_models.LoginViewModel;
import com.qy.hailiao.R;

/**
 * Base binding for R.layout.fragment_login as the older {@code FragmentLogin} binds it, to a
 * LoginViewModel ({@link FragmentLoginBindingImpl}). The data-binding mapper builds the current
 * login form's binding ({@code app.databinding.FormEditBinding}) for this layout, so inflate builds
 * the implementation itself.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginMail;

  @NonNull
  public final EditText etLoginPWD;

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
  public final SwitchButton swSaveAcc;

  @NonNull
  public final TextView tvForgetPWD;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvShowMemberTerm;

  @NonNull
  public final TextView tvShowPrivacyTerm;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, TextView btnRegister, CheckBox cbAgreement, EditText etLoginCode,
      EditText etLoginMail, EditText etLoginPWD, ImageView imgCode, ImageView imgMail,
      ImageView imgPwd, ImageView imgPwdEye, LinearLayout llBtns, SwitchButton swSaveAcc,
      TextView tvForgetPWD, TextView tvGetCode, TextView tvShowMemberTerm,
      TextView tvShowPrivacyTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.etLoginCode = etLoginCode;
    this.etLoginMail = etLoginMail;
    this.etLoginPWD = etLoginPWD;
    this.imgCode = imgCode;
    this.imgMail = imgMail;
    this.imgPwd = imgPwd;
    this.imgPwdEye = imgPwdEye;
    this.llBtns = llBtns;
    this.swSaveAcc = swSaveAcc;
    this.tvForgetPWD = tvForgetPWD;
    this.tvGetCode = tvGetCode;
    this.tvShowMemberTerm = tvShowMemberTerm;
    this.tvShowPrivacyTerm = tvShowPrivacyTerm;
  }

  /**
   * Each concrete binding supplies this; the annotation allows a null model.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns the field as it stands, which is null when nothing has stored a model yet.
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root rather than
    // the parent; a non-null root still supplies layout params.
    View view = inflater.inflate(R.layout.fragment_login, root, false);
    // Attaching is done by hand and needs a parent: attachToRoot true with a null root returns a
    // detached view instead of failing.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // Builds the implementation directly rather than through DataBindingUtil, passing the default
    // component, which may be null.
    return new FragmentLoginBindingImpl(DataBindingUtil.getDefaultComponent(), view);
  }
}
