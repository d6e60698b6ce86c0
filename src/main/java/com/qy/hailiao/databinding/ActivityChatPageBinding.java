/*
 * Exposes each id-bearing view of the chat page layout as a public final field, so screen code
 * reaches views without lookups. The fields are set once, in the protected constructor, which
 * takes the views in field order together with a component, the root view and the count of
 * observable fields for the parent class. The static inflate overloads build a binding by
 * inflating R.layout.activity_chat_page through ViewDataBinding.inflateInternal. The bind
 * overloads attach a binding to a root view that is already inflated. Each non-deprecated overload
 * only adds DataBindingUtil's default component and calls its deprecated sibling.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.util.HiChatEditText;
import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiTextView;

/**
 * The class is abstract because it leaves ViewDataBinding's abstract rebind methods, such as
 * executeBindings, unimplemented; callers obtain instances through the static factories below.
 */
public abstract class ActivityChatPageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewReply;

  /**
   * Typed as the app's HiChatEditText rather than a plain EditText, so callers can use that
   * class's own methods without a cast.
   */
  @NonNull
  public final HiChatEditText etChatMsg;

  @NonNull
  public final ImageView imgAudioPause;

  @NonNull
  public final ImageView imgAudioPlay;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCancelEdit;

  @NonNull
  public final ImageView imgCancelReply;

  @NonNull
  public final ImageView imgCancelSendFile;

  /**
   * Unlike the other img fields, this one is a SimpleDraweeView, so its picture is set through
   * Fresco, for example with setImageURI, rather than treated as a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView imgContactInfo;

  @NonNull
  public final ImageView imgDeleteRecord;

  @NonNull
  public final ImageView imgEditMsg;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgMultiDel;

  @NonNull
  public final ImageView imgPinMsg;

  @NonNull
  public final ImageView imgPinMsgArrow;

  @NonNull
  public final ImageView imgRecording;

  @NonNull
  public final ImageView imgReplyServiceIcon;

  @NonNull
  public final ImageView imgScroll;

  @NonNull
  public final ImageView imgSearchMsg;

  @NonNull
  public final ImageView imgSendAudio;

  @NonNull
  public final ImageView imgSendFile;

  @NonNull
  public final ImageView imgSendImage;

  @NonNull
  public final ImageView imgSendText;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final ImageView imgStartRecord;

  /**
   * This is the only FrameLayout field, so children stack on top of each other instead of being
   * laid out in a row.
   */
  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llActionBlock;

  @NonNull
  public final LinearLayout llActionImage;

  @NonNull
  public final LinearLayout llActionVideo;

  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final LinearLayout llBlockAction;

  @NonNull
  public final LinearLayout llCallBlock;

  @NonNull
  public final LinearLayout llCallVideo;

  @NonNull
  public final LinearLayout llCallVoice;

  @NonNull
  public final LinearLayout llDeleteCount;

  @NonNull
  public final LinearLayout llDeleteMsg;

  @NonNull
  public final LinearLayout llDoUploadFile;

  @NonNull
  public final LinearLayout llFUnctionBlock;

  @NonNull
  public final LinearLayout llFunctions;

  @NonNull
  public final LinearLayout llGroupCard;

  @NonNull
  public final LinearLayout llNormalFunctions;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final LinearLayout llRecordingFunctions;

  @NonNull
  public final LinearLayout llSendNameCard;

  @NonNull
  public final LinearLayout llServiceSurvey;

  @NonNull
  public final LinearLayout llStrangerBlock;

  /**
   * Despite the ll prefix this is a RelativeLayout, so its children need
   * RelativeLayout.LayoutParams, and casting it to LinearLayout would throw.
   */
  @NonNull
  public final RelativeLayout llUploadBlock;

  @NonNull
  public final LinearLayout llUploadFunctions;

  @NonNull
  public final LinearLayout llUploadInfo;

  /**
   * A Chronometer counts elapsed time from the base set on it, so the timer is driven with
   * setBase, start and stop rather than by setting its text.
   */
  @NonNull
  public final Chronometer meterTime;

  /**
   * A ProgressBar's range defaults to 0 to 100 unless the layout or code sets another maximum.
   */
  @NonNull
  public final ProgressBar pbUpload;

  /**
   * Despite the rl prefix this is a LinearLayout, so child order and weights decide its layout,
   * not relative rules.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEditBlock;

  @NonNull
  public final RelativeLayout rlInfoBlock;

  @NonNull
  public final RelativeLayout rlInputBlock;

  @NonNull
  public final RelativeLayout rlInviteBlock;

  @NonNull
  public final RelativeLayout rlMultiDelBlock;

  @NonNull
  public final RelativeLayout rlPinMsg;

  @NonNull
  public final RelativeLayout rlRecordingBlock;

  @NonNull
  public final RelativeLayout rlReplyBlock;

  @NonNull
  public final RelativeLayout rlReplyIcon;

  @NonNull
  public final RelativeLayout rlScroll;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * A RecyclerView draws nothing until an adapter and a layout manager are set on it, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView rvChatMsg;

  /**
   * This is one of four SimpleDraweeView fields, together with imgContactInfo, sdvPinImage and
   * sdvReplyPic; all of them load images through Fresco.
   */
  @NonNull
  public final SimpleDraweeView sdvContact;

  @NonNull
  public final SimpleDraweeView sdvPinImage;

  @NonNull
  public final SimpleDraweeView sdvReplyPic;

  /**
   * This is one of six EmojiTextView fields, together with tvEditContent, tvNameFirst, tvPinMsg,
   * tvReplyContent and tvReplyNameFirst; the other text fields are plain TextViews.
   */
  @NonNull
  public final EmojiTextView title;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvBlockAction;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDeleteMsg;

  @NonNull
  public final EmojiTextView tvEditContent;

  @NonNull
  public final TextView tvInviteStatus;

  @NonNull
  public final TextView tvMultiDelCancel;

  @NonNull
  public final TextView tvMultiDelCount;

  @NonNull
  public final TextView tvMultiDelTitle;

  @NonNull
  public final EmojiTextView tvNameFirst;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final EmojiTextView tvPinMsg;

  @NonNull
  public final EmojiTextView tvReplyContent;

  @NonNull
  public final EmojiTextView tvReplyNameFirst;

  @NonNull
  public final TextView tvUploadName;

  @NonNull
  public final TextView tvUploadPart;

  /**
   * Parameters are sorted by name in the same order as the fields. Callers pass views by position,
   * so swapping two neighbours of the same type, such as two ImageViews or two LinearLayouts,
   * still compiles but wires each field to the other's view.
   */
  protected ActivityChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewReply, HiChatEditText etChatMsg, ImageView imgAudioPause,
      ImageView imgAudioPlay, ImageView imgBack, ImageView imgBell, ImageView imgCall,
      ImageView imgCancelEdit, ImageView imgCancelReply, ImageView imgCancelSendFile,
      SimpleDraweeView imgContactInfo, ImageView imgDeleteRecord, ImageView imgEditMsg,
      ImageView imgEmoji, ImageView imgMultiDel, ImageView imgPinMsg, ImageView imgPinMsgArrow,
      ImageView imgRecording, ImageView imgReplyServiceIcon, ImageView imgScroll,
      ImageView imgSearchMsg, ImageView imgSendAudio, ImageView imgSendFile,
      ImageView imgSendImage, ImageView imgSendText, ImageView imgService,
      ImageView imgStartRecord, FrameLayout layoutAction, RelativeLayout layoutTitle,
      LinearLayout llActionBlock, LinearLayout llActionImage, LinearLayout llActionVideo,
      LinearLayout llAddContact, LinearLayout llBlockAction, LinearLayout llCallBlock,
      LinearLayout llCallVideo, LinearLayout llCallVoice, LinearLayout llDeleteCount,
      LinearLayout llDeleteMsg, LinearLayout llDoUploadFile, LinearLayout llFUnctionBlock,
      LinearLayout llFunctions, LinearLayout llGroupCard, LinearLayout llNormalFunctions,
      LinearLayout llRecording, LinearLayout llRecordingFunctions, LinearLayout llSendNameCard,
      LinearLayout llServiceSurvey, LinearLayout llStrangerBlock, RelativeLayout llUploadBlock,
      LinearLayout llUploadFunctions, LinearLayout llUploadInfo, Chronometer meterTime,
      ProgressBar pbUpload, LinearLayout rlBottom, RelativeLayout rlEditBlock,
      RelativeLayout rlInfoBlock, RelativeLayout rlInputBlock, RelativeLayout rlInviteBlock,
      RelativeLayout rlMultiDelBlock, RelativeLayout rlPinMsg, RelativeLayout rlRecordingBlock,
      RelativeLayout rlReplyBlock, RelativeLayout rlReplyIcon, RelativeLayout rlScroll,
      RelativeLayout rootView, RecyclerView rvChatMsg, SimpleDraweeView sdvContact,
      SimpleDraweeView sdvPinImage, SimpleDraweeView sdvReplyPic, EmojiTextView title,
      TextView tvAddContact, TextView tvAudioTime, TextView tvBlockAction, TextView tvBlocked,
      TextView tvContactName, TextView tvDeleteMsg, EmojiTextView tvEditContent,
      TextView tvInviteStatus, TextView tvMultiDelCancel, TextView tvMultiDelCount,
      TextView tvMultiDelTitle, EmojiTextView tvNameFirst, TextView tvNewMsg,
      TextView tvOnlineStatus, EmojiTextView tvPinMsg, EmojiTextView tvReplyContent,
      EmojiTextView tvReplyNameFirst, TextView tvUploadName, TextView tvUploadPart) {
    // The parent keeps the component and the root, and getRoot returns that root; _localFieldCount
    // sets how many observable fields the parent tracks listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment is the only write to its final field, so the reference is fixed for the
    // binding's life. If a view is replaced in the hierarchy at run time, its field still points
    // at the old view.
    this.cardView = cardView;
    this.cardViewReply = cardViewReply;
    this.etChatMsg = etChatMsg;
    this.imgAudioPause = imgAudioPause;
    this.imgAudioPlay = imgAudioPlay;
    this.imgBack = imgBack;
    this.imgBell = imgBell;
    this.imgCall = imgCall;
    this.imgCancelEdit = imgCancelEdit;
    this.imgCancelReply = imgCancelReply;
    this.imgCancelSendFile = imgCancelSendFile;
    this.imgContactInfo = imgContactInfo;
    this.imgDeleteRecord = imgDeleteRecord;
    this.imgEditMsg = imgEditMsg;
    this.imgEmoji = imgEmoji;
    this.imgMultiDel = imgMultiDel;
    this.imgPinMsg = imgPinMsg;
    this.imgPinMsgArrow = imgPinMsgArrow;
    this.imgRecording = imgRecording;
    this.imgReplyServiceIcon = imgReplyServiceIcon;
    this.imgScroll = imgScroll;
    this.imgSearchMsg = imgSearchMsg;
    this.imgSendAudio = imgSendAudio;
    this.imgSendFile = imgSendFile;
    this.imgSendImage = imgSendImage;
    this.imgSendText = imgSendText;
    this.imgService = imgService;
    this.imgStartRecord = imgStartRecord;
    this.layoutAction = layoutAction;
    this.layoutTitle = layoutTitle;
    this.llActionBlock = llActionBlock;
    this.llActionImage = llActionImage;
    this.llActionVideo = llActionVideo;
    this.llAddContact = llAddContact;
    this.llBlockAction = llBlockAction;
    this.llCallBlock = llCallBlock;
    this.llCallVideo = llCallVideo;
    this.llCallVoice = llCallVoice;
    this.llDeleteCount = llDeleteCount;
    this.llDeleteMsg = llDeleteMsg;
    this.llDoUploadFile = llDoUploadFile;
    this.llFUnctionBlock = llFUnctionBlock;
    this.llFunctions = llFunctions;
    this.llGroupCard = llGroupCard;
    this.llNormalFunctions = llNormalFunctions;
    this.llRecording = llRecording;
    this.llRecordingFunctions = llRecordingFunctions;
    this.llSendNameCard = llSendNameCard;
    this.llServiceSurvey = llServiceSurvey;
    this.llStrangerBlock = llStrangerBlock;
    this.llUploadBlock = llUploadBlock;
    this.llUploadFunctions = llUploadFunctions;
    this.llUploadInfo = llUploadInfo;
    this.meterTime = meterTime;
    this.pbUpload = pbUpload;
    this.rlBottom = rlBottom;
    this.rlEditBlock = rlEditBlock;
    this.rlInfoBlock = rlInfoBlock;
    this.rlInputBlock = rlInputBlock;
    this.rlInviteBlock = rlInviteBlock;
    this.rlMultiDelBlock = rlMultiDelBlock;
    this.rlPinMsg = rlPinMsg;
    this.rlRecordingBlock = rlRecordingBlock;
    this.rlReplyBlock = rlReplyBlock;
    this.rlReplyIcon = rlReplyIcon;
    this.rlScroll = rlScroll;
    this.rootView = rootView;
    this.rvChatMsg = rvChatMsg;
    this.sdvContact = sdvContact;
    this.sdvPinImage = sdvPinImage;
    this.sdvReplyPic = sdvReplyPic;
    this.title = title;
    this.tvAddContact = tvAddContact;
    this.tvAudioTime = tvAudioTime;
    this.tvBlockAction = tvBlockAction;
    this.tvBlocked = tvBlocked;
    this.tvContactName = tvContactName;
    this.tvDeleteMsg = tvDeleteMsg;
    this.tvEditContent = tvEditContent;
    this.tvInviteStatus = tvInviteStatus;
    this.tvMultiDelCancel = tvMultiDelCancel;
    this.tvMultiDelCount = tvMultiDelCount;
    this.tvMultiDelTitle = tvMultiDelTitle;
    this.tvNameFirst = tvNameFirst;
    this.tvNewMsg = tvNewMsg;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPinMsg = tvPinMsg;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyNameFirst = tvReplyNameFirst;
    this.tvUploadName = tvUploadName;
    this.tvUploadPart = tvUploadPart;
  }

  @NonNull
  public static ActivityChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated layout; with
    // true, the layout is also added to root. The library then returns the binding registered for
    // this layout id.
    return ViewDataBinding.<ActivityChatPageBinding>inflateInternal(inflater, R.layout.activity_chat_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the default component in the same way as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no layout parameters from a container
    // until it is added to one.
    return ViewDataBinding.<ActivityChatPageBinding>inflateInternal(inflater, R.layout.activity_chat_page, null, false, component);
  }

  public static ActivityChatPageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_chat_page layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatPageBinding bind(@NonNull View view, @Nullable Object component) {
    // With the component as its first argument, this call goes to ViewDataBinding's static bind
    // helper, not to this class's overloads. The cast holds because the helper looks the binding
    // up by this layout id.
    return (ActivityChatPageBinding)bind(component, view, R.layout.activity_chat_page);
  }
}
