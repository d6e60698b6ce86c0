/*
 * Holds typed references to the views of the activity_pin_msg layout and offers static factories
 * that build them. The inflate overloads create a new view tree from that layout, while the bind
 * overloads wrap a tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and end in the same two library calls, so every path uses
 * one layout id. A concrete subclass fills the fields through the protected constructor.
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

public abstract class ActivityPinMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgScroll;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvChatMsg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRemovePinMsg;

  /**
   * Receives the looked-up views in field order; the subclass takes them from its bindings array
   * and passes its count of observed local fields through to the base class.
   */
  protected ActivityPinMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgScroll, ImageView imgSearch, ConstraintLayout layoutTitle,
      RecyclerView rvChatMsg, TextView title, TextView tvRemovePinMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgScroll = imgScroll;
    this.imgSearch = imgSearch;
    this.layoutTitle = layoutTitle;
    this.rvChatMsg = rvChatMsg;
    this.title = title;
    this.tvRemovePinMsg = tvRemovePinMsg;
  }

  /**
   * Inflates a new tree. With attachToRoot true the tree is added to root; with false, root only
   * supplies layout params, as with LayoutInflater.
   */
  @NonNull
  public static ActivityPinMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinMsgBinding>inflateInternal(inflater, R.layout.activity_pin_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPinMsgBinding>inflateInternal(inflater, R.layout.activity_pin_msg, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; it should be the root of an activity_pin_msg tree so
   * that the returned type matches.
   */
  public static ActivityPinMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPinMsgBinding)bind(component, view, R.layout.activity_pin_msg);
  }
}
