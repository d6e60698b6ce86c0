/*
 * Holds one typed, final reference for each view with an id in the item_msg_sent layout, and
 * offers static ways to get an instance either by inflating that layout or by attaching to a view
 * that was already inflated from it. The inflate and bind overloads that take no component
 * argument fetch DataBindingUtil's default component and pass it to the deprecated overloads. Only
 * those deprecated overloads name the layout resource and call into ViewDataBinding. The concrete
 * ItemMsgSentBindingImpl finds the views and passes them to the protected constructor, which
 * assigns every field exactly once.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.custom_view.SmoothCheckBoxWithBg;
import com.qy.hailiao.R;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Abstract, so only a subclass that has located the views can create an instance. Callers keep
 * this type and read the public fields directly rather than looking views up by id.
 */
public abstract class ItemMsgSentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewNameCard;

  @NonNull
  public final SmoothCheckBoxWithBg cbIsSelected;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imgCallType;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView imgNameCardService;

  @NonNull
  public final ImageView imgPlayAudio;

  @NonNull
  public final ImageView imgReplyService;

  @NonNull
  public final ImageView imgSent;

  @NonNull
  public final LinearLayout llCallBlock;

  @NonNull
  public final LinearLayout llFileInfo;

  @NonNull
  public final LinearLayout llNameCard;

  @NonNull
  public final LinearLayout llPlayAudio;

  @NonNull
  public final LinearLayout llReplyBlock;

  @NonNull
  public final Chronometer meterTime;

  /**
   * Typed as LinearLayout even though it shares the rl prefix with the RelativeLayout fields, so
   * any casts or LayoutParams used on it must be LinearLayout ones; rlRoot below is the same.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlMsgBlock;

  @NonNull
  public final RelativeLayout rlMsgRoot;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  @NonNull
  public final SimpleDraweeView sdvNameCardPic;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final SimpleDraweeView sdvReplyContactPic;

  @NonNull
  public final SimpleDraweeView sdvReplyPic;

  @NonNull
  public final SimpleDraweeView sdvVideoLink;

  @NonNull
  public final TransformationLayout transformationLayout;

  @NonNull
  public final TextView tvCallTypeText;

  @NonNull
  public final TextView tvCallTypeTitle;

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
  public final TextView tvNameCardCheck;

  @NonNull
  public final TextView tvNameCardName;

  @NonNull
  public final EmojiTextView tvNameFirst;

  @NonNull
  public final EmojiTextView tvNameFirstNameCard;

  @NonNull
  public final TextView tvPreviewFail;

  @NonNull
  public final TextView tvReplyChatName;

  @NonNull
  public final EmojiTextView tvReplyMsg;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View vLine;

  /**
   * Arguments are matched to fields purely by position. Two parameters of the same type, such as
   * the ImageViews, can be swapped without any compile error, which would quietly wire each field
   * to the other's view. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields this binding tracks.
   */
  protected ItemMsgSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewNameCard, SmoothCheckBoxWithBg cbIsSelected,
      GridLayout gridLayout, ImageView imgCallType, ImageView imgFileIcon,
      ImageView imgNameCardService, ImageView imgPlayAudio, ImageView imgReplyService,
      ImageView imgSent, LinearLayout llCallBlock, LinearLayout llFileInfo, LinearLayout llNameCard,
      LinearLayout llPlayAudio, LinearLayout llReplyBlock, Chronometer meterTime,
      LinearLayout rlContent, RelativeLayout rlDate, RelativeLayout rlMsgBlock,
      RelativeLayout rlMsgRoot, LinearLayout rlRoot, RelativeLayout rlVideoMsg,
      SimpleDraweeView sdvNameCardPic, SimpleDraweeView sdvPic,
      SimpleDraweeView sdvReplyContactPic, SimpleDraweeView sdvReplyPic,
      SimpleDraweeView sdvVideoLink, TransformationLayout transformationLayout,
      TextView tvCallTypeText, TextView tvCallTypeTitle, TextView tvFileName,
      EmojiTextView tvMsgContent, TextView tvMsgDate, TextView tvMsgJoin, TextView tvMsgTime,
      TextView tvNameCardCheck, TextView tvNameCardName, EmojiTextView tvNameFirst,
      EmojiTextView tvNameFirstNameCard, TextView tvPreviewFail, TextView tvReplyChatName,
      EmojiTextView tvReplyMsg, TextView tvSize, TextView tvVideoTime, View vLine) {
    // The base class stores the component, the root view and the field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewNameCard = cardViewNameCard;
    this.cbIsSelected = cbIsSelected;
    this.gridLayout = gridLayout;
    this.imgCallType = imgCallType;
    this.imgFileIcon = imgFileIcon;
    this.imgNameCardService = imgNameCardService;
    this.imgPlayAudio = imgPlayAudio;
    this.imgReplyService = imgReplyService;
    this.imgSent = imgSent;
    this.llCallBlock = llCallBlock;
    this.llFileInfo = llFileInfo;
    this.llNameCard = llNameCard;
    this.llPlayAudio = llPlayAudio;
    this.llReplyBlock = llReplyBlock;
    this.meterTime = meterTime;
    this.rlContent = rlContent;
    this.rlDate = rlDate;
    this.rlMsgBlock = rlMsgBlock;
    this.rlMsgRoot = rlMsgRoot;
    this.rlRoot = rlRoot;
    this.rlVideoMsg = rlVideoMsg;
    this.sdvNameCardPic = sdvNameCardPic;
    this.sdvPic = sdvPic;
    this.sdvReplyContactPic = sdvReplyContactPic;
    this.sdvReplyPic = sdvReplyPic;
    this.sdvVideoLink = sdvVideoLink;
    this.transformationLayout = transformationLayout;
    this.tvCallTypeText = tvCallTypeText;
    this.tvCallTypeTitle = tvCallTypeTitle;
    this.tvFileName = tvFileName;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgDate = tvMsgDate;
    this.tvMsgJoin = tvMsgJoin;
    this.tvMsgTime = tvMsgTime;
    this.tvNameCardCheck = tvNameCardCheck;
    this.tvNameCardName = tvNameCardName;
    this.tvNameFirst = tvNameFirst;
    this.tvNameFirstNameCard = tvNameFirstNameCard;
    this.tvPreviewFail = tvPreviewFail;
    this.tvReplyChatName = tvReplyChatName;
    this.tvReplyMsg = tvReplyMsg;
    this.tvSize = tvSize;
    this.tvVideoTime = tvVideoTime;
    this.vLine = vLine;
  }

  /**
   * The parent, if not null, supplies LayoutParams for the root element of the layout. When
   * attachToRoot is true, LayoutInflater also adds the inflated tree to that parent.
   */
  @NonNull
  public static ItemMsgSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.item_msg_sent through DataBindingUtil, which then builds the
   * binding from the resulting view tree. A null component is allowed.
   */
  @NonNull
  @Deprecated
  public static ItemMsgSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgSentBinding>inflateInternal(inflater, R.layout.item_msg_sent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no LayoutParams are created from the root element's layout_
   * attributes.
   */
  @NonNull
  public static ItemMsgSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent together with false is the same detached inflation as the one-argument
    // form, but it uses the caller's component.
    return ViewDataBinding.<ItemMsgSentBinding>inflateInternal(inflater, R.layout.item_msg_sent, null, false, component);
  }

  /**
   * The view must be the root of an item_msg_sent hierarchy that is already inflated. This uses
   * the default component, as the inflate overloads do.
   */
  @NonNull
  public static ItemMsgSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgSentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this class's layout id to ViewDataBinding's bind. The cast narrows the general
    // binding it returns to this type.
    return (ItemMsgSentBinding)bind(component, view, R.layout.item_msg_sent);
  }
}
