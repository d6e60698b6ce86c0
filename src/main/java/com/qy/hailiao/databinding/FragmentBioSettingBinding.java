package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

/**
 * Base binding for R.layout.fragment_bio_setting, the older biometric-login setting: the password
 * field, its eye icon and the confirm button. It declares no variables.
 */
public abstract class FragmentBioSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLoginPWD;

  @NonNull
  public final ImageView imgPwdEye;

  @NonNull
  public final TextView tvCommit;

  protected FragmentBioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLoginPWD, ImageView imgPwdEye, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginPWD = etLoginPWD;
    this.imgPwdEye = imgPwdEye;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static FragmentBioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBioSettingBinding>inflateInternal(inflater, R.layout.fragment_bio_setting, root, attachToRoot, bindingComponent);
  }
}
