/*
 * Holds final references to the EmojiEditText and three TextViews of
 * R.layout.fragment_edit_contact for direct use by a fragment. Instances come from two routes: the
 * inflate overloads inflate that layout, and bind wraps an existing root. The overloads without a
 * component fill in DataBindingUtil's default and forward to the deprecated overloads, which call
 * into ViewDataBinding with the layout id.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiEditText;

public abstract class FragmentEditContactBinding extends ViewDataBinding {
  /**
   * Typed as EmojiEditText from an emoji library, so callers can use its subclass methods without
   * a cast.
   */
  @NonNull
  public final EmojiEditText etContactNickName;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive after the count in field order: etContactNickName, tvDefault, tvSave,
   * tvTitle. The three TextViews share a type, so swapping them would still compile but bind the
   * wrong view.
   */
  protected FragmentEditContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiEditText etContactNickName, TextView tvDefault, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContactNickName = etContactNickName;
    this.tvDefault = tvDefault;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditContactBinding>inflateInternal(inflater, R.layout.fragment_edit_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditContactBinding>inflateInternal(inflater, R.layout.fragment_edit_contact, null, false, component);
  }

  public static FragmentEditContactBinding bind(@NonNull View view) {
    // The view must be the root inflated from R.layout.fragment_edit_contact.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditContactBinding)bind(component, view, R.layout.fragment_edit_contact);
  }
}
