/*
 * Exposes seven views of the fragment_contacts layout as typed fields. The inflate methods create
 * the view tree and the binding together through ViewDataBinding.inflateInternal, and bind wraps a
 * tree that is already inflated. The overloads without a component fetch DataBindingUtil's default
 * one and forward it to the deprecated forms that take it as an Object. Callers go through these
 * factories because the constructor is protected.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qy.hailiao.R;

/**
 * Holds the views of the fragment_contacts layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchFriend;

  @NonNull
  public final ImageView imgAddContact;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgShowQRCode;

  @NonNull
  public final LinearLayout llAddFunction;

  @NonNull
  public final ViewPager2 tabViewpager;

  @NonNull
  public final TabLayout tabs;

  /**
   * The three ImageView arguments are positional, so swapping two of them still compiles but
   * leaves the fields pointing at the wrong views.
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchFriend, ImageView imgAddContact, ImageView imgClear, ImageView imgShowQRCode, LinearLayout llAddFunction, ViewPager2 tabViewpager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchFriend = etSearchFriend;
    this.imgAddContact = imgAddContact;
    this.imgClear = imgClear;
    this.imgShowQRCode = imgShowQRCode;
    this.llAddFunction = llAddFunction;
    this.tabViewpager = tabViewpager;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil, and the
    // four-argument form accepts either value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned root has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }

  public static FragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_contacts, which the binding library checks by its layout
    // tag; the cast then narrows the result to this type.
    return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
  }
}
