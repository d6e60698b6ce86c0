/*
 * Holds typed references to the views of the activity_del_account layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand R.layout.activity_del_account to ViewDataBinding's
 * inflateInternal or bind. Every view field is final and is set only in the protected constructor,
 * which ActivityDelAccountBindingImpl calls with views it looked up by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

/**
 * Abstract with only a protected constructor, so instances exist only as subclasses such as
 * ActivityDelAccountBindingImpl.
 */
public abstract class ActivityDelAccountBinding extends ViewDataBinding {
  /**
   * Each field is filled from one slot of the subclass's bindings array; for example btnBack comes
   * from slot 2, which its id table gives to R.id.btn_back.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etLoginPWD;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgPwd;

  @NonNull
  public final ImageView imgPwdEye;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout llBtns;

  /**
   * Filled from slot 0 of the subclass's bindings array, the one slot with no entry in its id
   * table.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLoginPWD;

  /**
   * The Impl passes 0 for _localFieldCount because this layout observes no fields, followed by the
   * views in the same order as the parameters.
   */
  protected ActivityDelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, EditText etLoginPWD, ImageView image, ImageView imgPwd,
      ImageView imgPwdEye, ConstraintLayout layoutTitle, LinearLayout llBtns, RelativeLayout rlRoot,
      TextView title, TextView tvCommit, TextView tvLoginPWD) {
    // ViewDataBinding records the root and the component before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etLoginPWD = etLoginPWD;
    this.image = image;
    this.imgPwd = imgPwd;
    this.imgPwdEye = imgPwdEye;
    this.layoutTitle = layoutTitle;
    this.llBtns = llBtns;
    this.rlRoot = rlRoot;
    this.title = title;
    this.tvCommit = tvCommit;
    this.tvLoginPWD = tvLoginPWD;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned root is not yet
   * added to it.
   */
  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDelAccountBinding>inflateInternal(inflater, R.layout.activity_del_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must put getRoot() into a view hierarchy itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against until the
    // root is added to a parent.
    return ViewDataBinding.<ActivityDelAccountBinding>inflateInternal(inflater, R.layout.activity_del_account, null, false, component);
  }

  /**
   * Expects a view inflated from activity_del_account, such as the content view an activity has
   * already set.
   */
  @NonNull
  public static ActivityDelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind matches the view against R.layout.activity_del_account, and the cast
    // narrows its ViewDataBinding result.
    return (ActivityDelAccountBinding)bind(component, view, R.layout.activity_del_account);
  }
}
