/*
 * Holds typed references to eight views of activity_group_stream_setting, including a
 * RecyclerView, a ProgressBar and an EmojiTextView, and offers factories for the binding. inflate
 * inflates that layout and binds it in one step, while bind attaches to a tree that is already
 * inflated. Overloads lacking a component argument pass DataBindingUtil's default component. The
 * protected constructor only stores what it receives, so callers obtain instances through these
 * factories.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ActivityGroupStreamSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EmojiTextView title;

  @NonNull
  public final TextView tvLive;

  /**
   * View parameters come in alphabetical field order and are stored as given. A subclass must pass
   * each mapped view in this order, since same-typed views swapped here would land in each other's
   * fields.
   */
  protected ActivityGroupStreamSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RelativeLayout layoutTitle, LinearLayout llSubtitle,
      ProgressBar pbLoading, RelativeLayout rootView, RecyclerView rvList, EmojiTextView title,
      TextView tvLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.llSubtitle = llSubtitle;
    this.pbLoading = pbLoading;
    this.rootView = rootView;
    this.rvList = rvList;
    this.title = title;
    this.tvLive = tvLive;
  }

  /**
   * A non-null root supplies layout params for the inflated layout even when attachToRoot is
   * false; with true, the view is also added to root.
   */
  @NonNull
  public static ActivityGroupStreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupStreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupStreamSettingBinding>inflateInternal(inflater, R.layout.activity_group_stream_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupStreamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupStreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false inflates with no parent, so the layout's root gets no container
    // layout params.
    return ViewDataBinding.<ActivityGroupStreamSettingBinding>inflateInternal(inflater, R.layout.activity_group_stream_setting, null, false, component);
  }

  public static ActivityGroupStreamSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupStreamSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGroupStreamSettingBinding)bind(component, view, R.layout.activity_group_stream_setting);
  }
}
