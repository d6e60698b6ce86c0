/*
 * Holds typed, final references to the views with ids in the item_pin_msg_received layout, and
 * offers static ways to get an instance by inflating that layout or by attaching to an existing
 * view. This follows the same scheme as the item_msg_sent binding. Overloads without a component
 * fetch DataBindingUtil's default component and pass it to deprecated overloads that name the
 * layout. A concrete subclass passes the located views to the protected constructor, which assigns
 * each field once.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qy.hailiao.R;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

/**
 * The field set differs from the sent-message binding: this one has imgToMsg, llMsgBlock and
 * rlToMsg, and it has no call, name-card or selection views.
 */
public abstract class ItemPinMsgReceivedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView imgPlayAudio;

  @NonNull
  public final ImageView imgToMsg;

  @NonNull
  public final LinearLayout llFileInfo;

  @NonNull
  public final LinearLayout llMsgBlock;

  @NonNull
  public final LinearLayout llPlayAudio;

  @NonNull
  public final LinearLayout llReplyBlock;

  @NonNull
  public final Chronometer meterTime;

  /**
   * Typed as LinearLayout despite the rl prefix, so layout parameters for it are LinearLayout
   * ones.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlToMsg;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  /**
   * Declared as a plain ImageView here, not as a SimpleDraweeView as in the sent binding. Only
   * ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView sdvPic;

  @NonNull
  public final SimpleDraweeView sdvReplyContactPic;

  @NonNull
  public final SimpleDraweeView sdvReplyPic;

  @NonNull
  public final SimpleDraweeView sdvVideoLink;

  @NonNull
  public final TransformationLayout transformationLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final EmojiTextView tvMsgContent;

  @NonNull
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvMsgJoin;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvPreviewFail;

  @NonNull
  public final TextView tvReplyChatName;

  @NonNull
  public final TextView tvReplyMsg;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View vLine;

  /**
   * Fields are filled by parameter position, so the subclass must pass views in exactly this
   * order. Same-typed neighbours, such as the three leading ImageViews, would be swapped without
   * any compile error. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ItemPinMsgReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFileIcon, ImageView imgPlayAudio, ImageView imgToMsg, LinearLayout llFileInfo,
      LinearLayout llMsgBlock, LinearLayout llPlayAudio, LinearLayout llReplyBlock,
      Chronometer meterTime, LinearLayout rlContent, RelativeLayout rlDate, RelativeLayout rlRoot,
      RelativeLayout rlToMsg, RelativeLayout rlVideoMsg, ImageView sdvPic,
      SimpleDraweeView sdvReplyContactPic, SimpleDraweeView sdvReplyPic,
      SimpleDraweeView sdvVideoLink, TransformationLayout transformationLayout, TextView tvFileName,
      EmojiTextView tvMsgContent, TextView tvMsgDate, TextView tvMsgJoin, TextView tvMsgTime,
      TextView tvPreviewFail, TextView tvReplyChatName, TextView tvReplyMsg, TextView tvSize,
      TextView tvVideoTime, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFileIcon = imgFileIcon;
    this.imgPlayAudio = imgPlayAudio;
    this.imgToMsg = imgToMsg;
    this.llFileInfo = llFileInfo;
    this.llMsgBlock = llMsgBlock;
    this.llPlayAudio = llPlayAudio;
    this.llReplyBlock = llReplyBlock;
    this.meterTime = meterTime;
    this.rlContent = rlContent;
    this.rlDate = rlDate;
    this.rlRoot = rlRoot;
    this.rlToMsg = rlToMsg;
    this.rlVideoMsg = rlVideoMsg;
    this.sdvPic = sdvPic;
    this.sdvReplyContactPic = sdvReplyContactPic;
    this.sdvReplyPic = sdvReplyPic;
    this.sdvVideoLink = sdvVideoLink;
    this.transformationLayout = transformationLayout;
    this.tvFileName = tvFileName;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgDate = tvMsgDate;
    this.tvMsgJoin = tvMsgJoin;
    this.tvMsgTime = tvMsgTime;
    this.tvPreviewFail = tvPreviewFail;
    this.tvReplyChatName = tvReplyChatName;
    this.tvReplyMsg = tvReplyMsg;
    this.tvSize = tvSize;
    this.tvVideoTime = tvVideoTime;
    this.vLine = vLine;
  }

  /**
   * Uses the default component. With attachToRoot true, LayoutInflater adds the inflated tree to
   * the non-null parent; otherwise the parent only supplies LayoutParams.
   */
  @NonNull
  public static ItemPinMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only inflate path that names R.layout.item_pin_msg_received. DataBindingUtil inflates it
    // and builds the binding from the view it gets back.
    return ViewDataBinding.<ItemPinMsgReceivedBinding>inflateInternal(inflater, R.layout.item_pin_msg_received, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the root element's layout_ attributes produce no LayoutParams until the
   * view is added somewhere.
   */
  @NonNull
  public static ItemPinMsgReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false is the same detached inflation, but it uses the caller's component.
    return ViewDataBinding.<ItemPinMsgReceivedBinding>inflateInternal(inflater, R.layout.item_pin_msg_received, null, false, component);
  }

  /**
   * The view must already be the root of an inflated item_pin_msg_received hierarchy.
   */
  @NonNull
  public static ItemPinMsgReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinMsgReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding's bind, then casts the general binding it returns
    // to this type.
    return (ItemPinMsgReceivedBinding)bind(component, view, R.layout.item_pin_msg_received);
  }
}
