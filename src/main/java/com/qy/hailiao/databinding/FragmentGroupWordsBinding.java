/*
 * Gives typed references to the four views of the fragment_group_words layout: a search EditText,
 * two ImageViews and a RecyclerView that lists members. Instances come from the static inflate and
 * bind factories, which pass the layout resource to ViewDataBinding. ViewDataBinding builds the
 * concrete class, and that class fills the final fields through the protected constructor.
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

public abstract class FragmentGroupWordsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * The views arrive in alphabetical order of their field names. imgClear and imgSearchIcon share
   * a type, so swapping them would compile but give each field the wrong icon.
   */
  protected FragmentGroupWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchMember, ImageView imgClear, ImageView imgSearchIcon,
      RecyclerView rvMemberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgClear = imgClear;
    this.imgSearchIcon = imgSearchIcon;
    this.rvMemberList = rvMemberList;
  }

  /**
   * Inflates R.layout.fragment_group_words with the default component. The root argument is only a
   * parent for layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static FragmentGroupWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupWordsBinding>inflateInternal(inflater, R.layout.fragment_group_words, root, attachToRoot, component);
  }

  /**
   * With a null parent, the layout parameters of the layout's root element are ignored, and the
   * view is returned detached.
   */
  @NonNull
  public static FragmentGroupWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupWordsBinding>inflateInternal(inflater, R.layout.fragment_group_words, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_group_words instead of inflating a new one. The
   * cast in the overload below gives the concrete binding this type.
   */
  public static FragmentGroupWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupWordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupWordsBinding)bind(component, view, R.layout.fragment_group_words);
  }
}
