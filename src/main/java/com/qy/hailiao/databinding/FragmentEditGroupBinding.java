/*
 * Exposes six views of the fragment_edit_group layout: a CardView, an EditText, an ImageView, a
 * Fresco SimpleDraweeView for an image loaded by URI, and two TextViews. The inflate methods build
 * the tree and the binding through ViewDataBinding.inflateInternal, and bind wraps an existing
 * tree. The overloads without a component supply DataBindingUtil's default component.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qy.hailiao.R;

/**
 * Holds the views of the fragment_edit_group layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView imgChangeIcon;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments follow the alphabetical order of the field names. tvNameFirst and tvSave share the
   * TextView type, so their positional arguments can be swapped without a compile error.
   */
  protected FragmentEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, EditText etGroupName, ImageView imgChangeIcon, SimpleDraweeView sdvPic, TextView tvNameFirst, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.etGroupName = etGroupName;
    this.imgChangeIcon = imgChangeIcon;
    this.sdvPic = sdvPic;
    this.tvNameFirst = tvNameFirst;
    this.tvSave = tvSave;
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree joins root, but this method still returns the binding
    // rather than root, unlike LayoutInflater.inflate.
    return ViewDataBinding.<FragmentEditGroupBinding>inflateInternal(inflater, R.layout.fragment_edit_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditGroupBinding>inflateInternal(inflater, R.layout.fragment_edit_group, null, false, component);
  }

  public static FragmentEditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_edit_group; the binding library checks its
    // tag before the cast.
    return (FragmentEditGroupBinding)bind(component, view, R.layout.fragment_edit_group);
  }
}
