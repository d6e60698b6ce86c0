/*
 * Gives typed, final references to the id-carrying views of the item_group_pin_msg_received
 * layout, with static factories that inflate that layout or bind to a view already inflated from
 * it, through the same inflate and bind paths as ItemGroupMsgReceivedBinding. Its fields differ
 * from that class: cbIsSelected, gridLayout, imgCharacter, imgReplyService, llContactInfo,
 * cardViewReply and tvNameFirstReply are absent, imgToMsg, rlRoot and rlToMsg are added, and
 * sdvPic and tvReplyMsg have plainer types. Code handling both rows therefore cannot read these
 * fields through one shared type.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qy.hailiao.R;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Abstract, so instances come only from a subclass for this layout that looks the views up and
 * passes them to the protected constructor.
 */
public abstract class ItemGroupPinMsgReceivedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView imgPlayAudio;

  @NonNull
  public final ImageView imgService;

  /**
   * Together with rlToMsg and rlRoot, a view with no counterpart in ItemGroupMsgReceivedBinding.
   */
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

  @NonNull
  public final SimpleDraweeView sdvContactPic;

  /**
   * Typed as ImageView, unlike every other sdv-prefixed field and unlike sdvPic in
   * ItemGroupMsgReceivedBinding, so only ImageView methods are available on it without a cast.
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
  public final TextView tvContactName;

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
  public final EmojiTextView tvNameFirst;

  @NonNull
  public final TextView tvPreviewFail;

  @NonNull
  public final TextView tvReplyChatName;

  /**
   * A plain TextView here, whereas ItemGroupMsgReceivedBinding declares tvReplyMsg as
   * EmojiTextView.
   */
  @NonNull
  public final TextView tvReplyMsg;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View vLine;

  /**
   * Receives each view already looked up by the subclass, in this exact order; many neighbouring
   * parameters share a type, so swapping two would still compile but put the wrong view in a
   * field.
   */
  protected ItemGroupPinMsgReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imgFileIcon, ImageView imgPlayAudio,
      ImageView imgService, ImageView imgToMsg, LinearLayout llFileInfo, LinearLayout llMsgBlock,
      LinearLayout llPlayAudio, LinearLayout llReplyBlock, Chronometer meterTime,
      LinearLayout rlContent, RelativeLayout rlDate, RelativeLayout rlRoot, RelativeLayout rlToMsg,
      RelativeLayout rlVideoMsg, SimpleDraweeView sdvContactPic, ImageView sdvPic,
      SimpleDraweeView sdvReplyContactPic, SimpleDraweeView sdvReplyPic,
      SimpleDraweeView sdvVideoLink, TransformationLayout transformationLayout,
      TextView tvContactName, TextView tvFileName, EmojiTextView tvMsgContent, TextView tvMsgDate,
      TextView tvMsgJoin, TextView tvMsgTime, EmojiTextView tvNameFirst, TextView tvPreviewFail,
      TextView tvReplyChatName, TextView tvReplyMsg, TextView tvSize, TextView tvVideoTime,
      View vLine) {
    // Runs first, as Java requires, storing the component, root view and tracked-field count
    // before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgFileIcon = imgFileIcon;
    this.imgPlayAudio = imgPlayAudio;
    this.imgService = imgService;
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
    this.sdvContactPic = sdvContactPic;
    this.sdvPic = sdvPic;
    this.sdvReplyContactPic = sdvReplyContactPic;
    this.sdvReplyPic = sdvReplyPic;
    this.sdvVideoLink = sdvVideoLink;
    this.transformationLayout = transformationLayout;
    this.tvContactName = tvContactName;
    this.tvFileName = tvFileName;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgDate = tvMsgDate;
    this.tvMsgJoin = tvMsgJoin;
    this.tvMsgTime = tvMsgTime;
    this.tvNameFirst = tvNameFirst;
    this.tvPreviewFail = tvPreviewFail;
    this.tvReplyChatName = tvReplyChatName;
    this.tvReplyMsg = tvReplyMsg;
    this.tvSize = tvSize;
    this.tvVideoTime = tvVideoTime;
    this.vLine = vLine;
  }

  /**
   * Same as the four-argument overload with the default component; with attachToRoot false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ItemGroupPinMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_group_pin_msg_received and creates its binding in one step through
   * inflateInternal; component may be null.
   */
  @Deprecated
  @NonNull
  public static ItemGroupPinMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupPinMsgReceivedBinding>inflateInternal(inflater, R.layout.item_group_pin_msg_received, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element.
   */
  @NonNull
  public static ItemGroupPinMsgReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupPinMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view unattached.
    return ViewDataBinding.<ItemGroupPinMsgReceivedBinding>inflateInternal(inflater, R.layout.item_group_pin_msg_received, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from item_group_pin_msg_received, since that
   * layout id is fixed in the call below.
   */
  public static ItemGroupPinMsgReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupPinMsgReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (ItemGroupPinMsgReceivedBinding)bind(component, view, R.layout.item_group_pin_msg_received);
  }
}
