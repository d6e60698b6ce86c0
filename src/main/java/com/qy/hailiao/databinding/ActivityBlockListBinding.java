/*
 * Gives typed access to eight views of the activity_block_list layout: a ConstraintLayout, two
 * ImageViews, a RecyclerView and four TextViews. The fields are final and set once in the
 * protected constructor by a subclass that finds them in the inflated layout. The static inflate
 * and bind overloads create or attach the binding for R.layout.activity_block_list. Each overload
 * passes DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

public abstract class ActivityBlockListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteBlock;

  @NonNull
  public final TextView tvNoData;

  /**
   * View parameters follow the field names in alphabetical order, and ActivityBlockListBindingImpl
   * fills them by position from its bindings array. Reordering them without changing that class
   * would put views in the wrong fields or fail its casts.
   */
  protected ActivityBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgEdit, ConstraintLayout layoutTitle,
      RecyclerView rvContactList, TextView title, TextView tvCancel, TextView tvDeleteBlock,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.layoutTitle = layoutTitle;
    this.rvContactList = rvContactList;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDeleteBlock = tvDeleteBlock;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockListBinding>inflateInternal(inflater, R.layout.activity_block_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view with no parent, for the caller to place,
    // for example with setContentView.
    return ViewDataBinding.<ActivityBlockListBinding>inflateInternal(inflater, R.layout.activity_block_list, null, false, component);
  }

  public static ActivityBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlockListBinding)bind(component, view, R.layout.activity_block_list);
  }
}
