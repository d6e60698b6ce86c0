/*
 * Declares typed references to nine views of the group join layout, among them the title bar, a
 * SimpleDraweeView and an EmojiTextView, and offers static inflate and bind factories for
 * R.layout.activity_group_join. The protected constructor sets each field once;
 * ActivityGroupJoinBindingImpl calls it with the views it finds in the inflated tree. Factories
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ActivityGroupJoinBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGroupJoin;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final EmojiTextView tvNameFirst;

  /**
   * The parameter order is what ActivityGroupJoinBindingImpl relies on: it passes bindings[6]
   * first, for cardView. Reordering the parameters here means reordering that call too, and
   * same-typed views such as the three TextViews would still compile if swapped.
   */
  protected ActivityGroupJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgBack, ImageView imgSearch, ConstraintLayout layoutTitle,
      SimpleDraweeView sdvPic, TextView title, TextView tvGroupJoin, TextView tvGroupName,
      EmojiTextView tvNameFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.layoutTitle = layoutTitle;
    this.sdvPic = sdvPic;
    this.title = title;
    this.tvGroupJoin = tvGroupJoin;
    this.tvGroupName = tvGroupName;
    this.tvNameFirst = tvNameFirst;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupJoinBinding>inflateInternal(inflater, R.layout.activity_group_join, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false for attachToRoot, so the layout is inflated detached.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupJoinBinding>inflateInternal(inflater, R.layout.activity_group_join, null, false, component);
  }

  public static ActivityGroupJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Obtains the binding for an existing root view of activity_group_join and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityGroupJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupJoinBinding)bind(component, view, R.layout.activity_group_join);
  }
}
