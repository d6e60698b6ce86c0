/*
 * Gives typed access to four views of the fragment_add_exception_contact layout: an EditText, an
 * ImageView, a RecyclerView and a TextView. A concrete subclass locates them and calls the
 * protected constructor, which forwards the root and component to ViewDataBinding and then stores
 * each view. The inflate pair builds an instance from the layout resource.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

/**
 * Base binding for R.layout.fragment_add_exception_contact, the older notification-exception
 * picker for contacts: search field, clear icon, list and add button. It declares no variables.
 */
public abstract class FragmentAddExceptionContactBinding extends ViewDataBinding {
  /**
   * Like the other fields, this is final and non-null, so it refers to the same view for the life
   * of the binding.
   */
  @NonNull
  public final EditText etSearchFriend;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvExceptionAdd;

  protected FragmentAddExceptionContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchFriend, ImageView imgClear, RecyclerView rvContactList,
      TextView tvExceptionAdd) {
    // _localFieldCount is only forwarded; ViewDataBinding uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchFriend = etSearchFriend;
    this.imgClear = imgClear;
    this.rvContactList = rvContactList;
    this.tvExceptionAdd = tvExceptionAdd;
  }

  @NonNull
  public static FragmentAddExceptionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless set by the app, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddExceptionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the caller, such as a fragment returning its view, must add the root
    // to a parent itself.
    return ViewDataBinding.<FragmentAddExceptionContactBinding>inflateInternal(inflater, R.layout.fragment_add_exception_contact, root, attachToRoot, bindingComponent);
  }
}
