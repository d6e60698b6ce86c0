/*
 * Holds references to eight views of layout activity_create_group, plus the static factories that
 * inflate that layout or wrap a view that is already inflated. Each factory returns the concrete
 * binding that the library picks for the layout id. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; non-null only while the layout keeps every matching id.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgAddManager;

  @NonNull
  public final ImageView imgAddWords;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditGroup;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Parameters follow alphabetical field order, and four of them are ImageView, so the subclass
   * must keep its arguments in this exact order or fields point to the wrong views.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imgAddManager, ImageView imgAddWords, ImageView imgBack,
      ImageView imgEditGroup, ConstraintLayout layoutTitle, TextView title, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imgAddManager = imgAddManager;
    this.imgAddWords = imgAddWords;
    this.imgBack = imgBack;
    this.imgEditGroup = imgEditGroup;
    this.layoutTitle = layoutTitle;
    this.title = title;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * Passes root and attachToRoot through unchanged with the default component.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; view should be the root of an activity_create_group layout.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
