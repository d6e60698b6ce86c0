/*
 * Holds the nickname field and save button of R.layout.fragment_group_nickname_modify for the
 * screen that edits a member's group nickname. Instances are made only by the inflate overloads,
 * which create the view tree, or the bind overloads, which wrap an existing one. All of them
 * delegate to the androidx helpers with this layout id, which construct the concrete subclass, so
 * the protected constructor runs only through those helpers.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

/**
 * Holds the views of the fragment_group_nickname_modify layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentGroupNicknameModifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGroupNickname;

  @NonNull
  public final TextView tvSaveNickname;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the two views follow in
   * field order.
   */
  protected FragmentGroupNicknameModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGroupNickname, TextView tvSaveNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupNickname = etGroupNickname;
    this.tvSaveNickname = tvSaveNickname;
  }

  @NonNull
  public static FragmentGroupNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two-argument forms substitute DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<FragmentGroupNicknameModifyBinding>inflateInternal(inflater, R.layout.fragment_group_nickname_modify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupNicknameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentGroupNicknameModifyBinding>inflateInternal(inflater, R.layout.fragment_group_nickname_modify, null, false, component);
  }

  public static FragmentGroupNicknameModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupNicknameModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_group_nickname_modify, since this layout id decides which
    // subclass is built.
    return (FragmentGroupNicknameModifyBinding)bind(component, view, R.layout.fragment_group_nickname_modify);
  }
}
