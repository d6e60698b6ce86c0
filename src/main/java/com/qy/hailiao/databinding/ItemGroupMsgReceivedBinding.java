/*
 * Gives typed, final references to the id-carrying views of the item_group_msg_received layout,
 * plus static factories that either inflate that layout or attach to a view already inflated from
 * it. Every inflate and bind path ends in ViewDataBinding with R.layout.item_group_msg_received,
 * and the data binding library resolves that id to a concrete subclass, which looks the views up
 * and hands them to the protected constructor. The fields are set once there and never reassigned,
 * so one binding object stays tied to one view tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Abstract, so instances come only from a subclass that supplies the views; callers read the
 * public fields below instead of looking views up by id.
 */
public abstract class ItemGroupMsgReceivedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewReply;

  @NonNull
  public final SmoothCheckBoxWithBg cbIsSelected;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imgCharacter;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView imgPlayAudio;

  @NonNull
  public final ImageView imgReplyService;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final LinearLayout llContactInfo;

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
  public final RelativeLayout rlVideoMsg;

  @NonNull
  public final SimpleDraweeView sdvContactPic;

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
  public final TextView tvContactName;

  @NonNull
  public final TextView tvFileName;

  /**
   * One of four EmojiTextView fields here, with tvNameFirst, tvNameFirstReply and tvReplyMsg;
   * every other text field is a plain TextView.
   */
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
  public final EmojiTextView tvNameFirstReply;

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
   * Receives each view already looked up by the subclass, in this exact parameter order; since
   * neighbouring parameters often share a type, swapping two arguments would still compile but put
   * the wrong view in a field. _localFieldCount counts the observable objects the binding tracks,
   * and the concrete subclass passes 0.
   */
  protected ItemGroupMsgReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewReply, SmoothCheckBoxWithBg cbIsSelected,
      GridLayout gridLayout, ImageView imgCharacter, ImageView imgFileIcon, ImageView imgPlayAudio,
      ImageView imgReplyService, ImageView imgService, LinearLayout llContactInfo,
      LinearLayout llFileInfo, LinearLayout llMsgBlock, LinearLayout llPlayAudio,
      LinearLayout llReplyBlock, Chronometer meterTime, LinearLayout rlContent, RelativeLayout rlDate,
      RelativeLayout rlVideoMsg, SimpleDraweeView sdvContactPic, SimpleDraweeView sdvPic,
      SimpleDraweeView sdvReplyContactPic, SimpleDraweeView sdvReplyPic,
      SimpleDraweeView sdvVideoLink, TransformationLayout transformationLayout,
      TextView tvContactName, TextView tvFileName, EmojiTextView tvMsgContent, TextView tvMsgDate,
      TextView tvMsgJoin, TextView tvMsgTime, EmojiTextView tvNameFirst,
      EmojiTextView tvNameFirstReply, TextView tvPreviewFail, TextView tvReplyChatName,
      EmojiTextView tvReplyMsg, TextView tvSize, TextView tvVideoTime, View vLine) {
    // Java requires the superclass call first; it stores the component, root view and
    // tracked-field count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewReply = cardViewReply;
    this.cbIsSelected = cbIsSelected;
    this.gridLayout = gridLayout;
    this.imgCharacter = imgCharacter;
    this.imgFileIcon = imgFileIcon;
    this.imgPlayAudio = imgPlayAudio;
    this.imgReplyService = imgReplyService;
    this.imgService = imgService;
    this.llContactInfo = llContactInfo;
    this.llFileInfo = llFileInfo;
    this.llMsgBlock = llMsgBlock;
    this.llPlayAudio = llPlayAudio;
    this.llReplyBlock = llReplyBlock;
    this.meterTime = meterTime;
    this.rlContent = rlContent;
    this.rlDate = rlDate;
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
    this.tvNameFirstReply = tvNameFirstReply;
    this.tvPreviewFail = tvPreviewFail;
    this.tvReplyChatName = tvReplyChatName;
    this.tvReplyMsg = tvReplyMsg;
    this.tvSize = tvSize;
    this.tvVideoTime = tvVideoTime;
    this.vLine = vLine;
  }

  /**
   * Same as the four-argument overload with the default component. With attachToRoot false, root
   * only supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ItemGroupMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_group_msg_received and creates its binding in one step through inflateInternal;
   * component may be null.
   */
  @Deprecated
  @NonNull
  public static ItemGroupMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupMsgReceivedBinding>inflateInternal(inflater, R.layout.item_group_msg_received, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element.
   */
  @NonNull
  public static ItemGroupMsgReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view unattached.
    return ViewDataBinding.<ItemGroupMsgReceivedBinding>inflateInternal(inflater, R.layout.item_group_msg_received, null, false, component);
  }

  /**
   * For a view that already exists; it must be the root of a view inflated from
   * item_group_msg_received, because the layout id handed to bind is fixed to that layout.
   */
  public static ItemGroupMsgReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMsgReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the layout id, and this cast relies on that id
    // resolving to a subclass of this type.
    return (ItemGroupMsgReceivedBinding)bind(component, view, R.layout.item_group_msg_received);
  }
}
