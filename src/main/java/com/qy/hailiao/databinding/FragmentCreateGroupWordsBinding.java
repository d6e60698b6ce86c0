/*
 * Holds final references to the EditText, two ImageViews and RecyclerView of
 * R.layout.fragment_create_group_words, so a fragment can use them without view lookups. Instances
 * come from two routes: the inflate overloads inflate the layout through ViewDataBinding, and bind
 * wraps a root that is already inflated. The shorter overloads substitute DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

public abstract class FragmentCreateGroupWordsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearchIcon;

  /**
   * Nothing in this class configures the list; any adapter comes from the owning code.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * After the component, root and count, the views follow field order: etSearchMember, imgClear,
   * imgSearchIcon, rvMemberList. The two ImageViews share a type, so swapping them would still
   * compile.
   */
  protected FragmentCreateGroupWordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchMember, ImageView imgClear, ImageView imgSearchIcon,
      RecyclerView rvMemberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgClear = imgClear;
    this.imgSearchIcon = imgSearchIcon;
    this.rvMemberList = rvMemberList;
  }

  @NonNull
  public static FragmentCreateGroupWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateGroupWordsBinding>inflateInternal(inflater, R.layout.fragment_create_group_words, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateGroupWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateGroupWordsBinding>inflateInternal(inflater, R.layout.fragment_create_group_words, null, false, component);
  }

  public static FragmentCreateGroupWordsBinding bind(@NonNull View view) {
    // The view must be the root inflated from R.layout.fragment_create_group_words, since bind
    // resolves the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateGroupWordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCreateGroupWordsBinding)bind(component, view, R.layout.fragment_create_group_words);
  }
}
