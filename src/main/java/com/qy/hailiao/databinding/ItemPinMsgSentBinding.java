/*
 * Declares the typed view handles for the sent pinned-message item layout and the static ways to
 * obtain them. The inflate overloads build R.layout.item_pin_msg_sent through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take one. A concrete subclass locates each view and hands it to the protected
 * constructor, which only stores it, so every field is set once per instance.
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

public abstract class ItemPinMsgSentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView imgPlayAudio;

  @NonNull
  public final ImageView imgSent;

  @NonNull
  public final LinearLayout llFileInfo;

  @NonNull
  public final LinearLayout llPlayAudio;

  @NonNull
  public final LinearLayout llReplyBlock;

  @NonNull
  public final Chronometer meterTime;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlDate;

  /**
   * In this layout rlMsgBlock is a RelativeLayout and rlRoot a LinearLayout; code that casts these
   * fields or sets layout params on them must use these types.
   */
  @NonNull
  public final RelativeLayout rlMsgBlock;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RelativeLayout rlToMsg;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  /**
   * Declared as a plain ImageView, unlike the three SimpleDraweeView fields, so only ImageView
   * methods are available on it without a cast.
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
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
   * Parameters must keep the same order as the subclass's super call. Most of them are TextViews,
   * so a swapped pair would still compile and silently bind the wrong views.
   */
  protected ItemPinMsgSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFileIcon, ImageView imgPlayAudio, ImageView imgSent, LinearLayout llFileInfo,
      LinearLayout llPlayAudio, LinearLayout llReplyBlock, Chronometer meterTime,
      LinearLayout rlContent, RelativeLayout rlDate, RelativeLayout rlMsgBlock,
      LinearLayout rlRoot, RelativeLayout rlToMsg, RelativeLayout rlVideoMsg, ImageView sdvPic,
      SimpleDraweeView sdvReplyContactPic, SimpleDraweeView sdvReplyPic,
      SimpleDraweeView sdvVideoLink, TransformationLayout transformationLayout,
      TextView tvFileName, EmojiTextView tvMsgContent, TextView tvMsgDate, TextView tvMsgJoin,
      TextView tvMsgTime, TextView tvPreviewFail, TextView tvReplyChatName, TextView tvReplyMsg,
      TextView tvSize, TextView tvVideoTime, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFileIcon = imgFileIcon;
    this.imgPlayAudio = imgPlayAudio;
    this.imgSent = imgSent;
    this.llFileInfo = llFileInfo;
    this.llPlayAudio = llPlayAudio;
    this.llReplyBlock = llReplyBlock;
    this.meterTime = meterTime;
    this.rlContent = rlContent;
    this.rlDate = rlDate;
    this.rlMsgBlock = rlMsgBlock;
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

  @NonNull
  public static ItemPinMsgSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the library-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinMsgSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters. In both cases the binding for the layout's own root view is returned.
    return ViewDataBinding.<ItemPinMsgSentBinding>inflateInternal(inflater, R.layout.item_pin_msg_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPinMsgSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinMsgSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root is unattached and the caller must add it
    // to a view hierarchy.
    return ViewDataBinding.<ItemPinMsgSentBinding>inflateInternal(inflater, R.layout.item_pin_msg_sent, null, false, component);
  }

  public static ItemPinMsgSentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_pin_msg_sent layout; the layout id lets the
    // library choose this binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPinMsgSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library resolves that layout id to this binding type.
    return (ItemPinMsgSentBinding)bind(component, view, R.layout.item_pin_msg_sent);
  }
}
