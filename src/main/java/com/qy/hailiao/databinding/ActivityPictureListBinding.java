/*
 * Gives typed handles for R.layout.activity_picture_list: a RecyclerView, the included title
 * binding and a TransformationLayout. Static inflate and bind entry points build the concrete
 * binding through ViewDataBinding. The protected constructor stores the three references the
 * subclass passes after mapping the view tree. Callers read them from the public final fields.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;
import com.skydoves.transformationlayout.TransformationLayout;

public abstract class ActivityPictureListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTitleBinding toolbar;

  @NonNull
  public final TransformationLayout transformationLayout;

  /**
   * Parameters are in alphabetical order, rvList, toolbar, transformationLayout. The subclass
   * passes slots 3, 1 and 2 in that order, so slot numbers do not follow parameter order.
   */
  protected ActivityPictureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, CommonTitleBinding toolbar,
      TransformationLayout transformationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.transformationLayout = transformationLayout;
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureListBinding>inflateInternal(inflater, R.layout.activity_picture_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the tree stays detached.
    return ViewDataBinding.<ActivityPictureListBinding>inflateInternal(inflater, R.layout.activity_picture_list, null, false, component);
  }

  public static ActivityPictureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build, which is why the cast
    // holds.
    return (ActivityPictureListBinding)bind(component, view, R.layout.activity_picture_list);
  }
}
