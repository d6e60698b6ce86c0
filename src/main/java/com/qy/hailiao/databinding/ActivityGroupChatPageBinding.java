/*
 * Holds typed references to the 99 views of the activity_group_chat_page layout and offers static
 * factories to inflate that layout or bind to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads give R.layout.activity_group_chat_page to ViewDataBinding's inflateInternal or bind.
 * Every field is final and is assigned once in the protected constructor, in the same order as its
 * parameters. The fields mix framework widgets with Lottie, Fresco, media3, RecyclerView and
 * emoji-library views, so callers use each field through its declared type.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.util.HiChatEditText;
import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Abstract with only a protected constructor, so instances are always subclass objects.
 */
public abstract class ActivityGroupChatPageBinding extends ViewDataBinding {
  /**
   * A Lottie view, which shows nothing until an animation is set on it and played.
   */
  @NonNull
  public final LottieAnimationView aniViewLiving;

  @NonNull
  public final CardView cardView;

  /**
   * The second CardView; cardView and cardViewReply share a type, so their constructor arguments
   * can be swapped without a compile error.
   */
  @NonNull
  public final CardView cardViewReply;

  /**
   * Typed as HiChatEditText, so that class's own methods are reachable without a cast.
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
  public final ImageView imgCancelEdit;

  @NonNull
  public final ImageView imgCancelReply;

  @NonNull
  public final ImageView imgCancelSendFile;

  @NonNull
  public final ImageView imgCloseList;

  /**
   * Declared as Fresco's SimpleDraweeView even though its name starts with img; the other 27 img
   * fields are plain ImageView.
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
  public final ImageView imgGroupCall;

  @NonNull
  public final ImageView imgLiveSetting;

  @NonNull
  public final ImageView imgLiveView;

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
  public final ImageView imgStartRecord;

  @NonNull
  public final ImageView imgVideoFullScreen;

  /**
   * A FrameLayout, unlike the LinearLayout and RelativeLayout containers declared around it.
   */
  @NonNull
  public final FrameLayout layoutAction;

  /**
   * A RelativeLayout here, while ActivityDelAccountBinding and ActivityEditInfoBinding type
   * layoutTitle as ConstraintLayout, so shared code cannot treat layoutTitle as one type across
   * these bindings.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llActionBlock;

  @NonNull
  public final LinearLayout llActionImage;

  @NonNull
  public final LinearLayout llActionVideo;

  @NonNull
  public final LinearLayout llCallBlock;

  @NonNull
  public final LinearLayout llCallVideo;

  @NonNull
  public final LinearLayout llCallVoice;

  @NonNull
  public final LinearLayout llDeleteCount;

  @NonNull
  public final LinearLayout llDoUploadFile;

  @NonNull
  public final LinearLayout llEndBlock;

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
  public final LinearLayout llTagAll;

  /**
   * Declared as RelativeLayout although its name starts with ll like the LinearLayout fields.
   */
  @NonNull
  public final RelativeLayout llUploadBlock;

  @NonNull
  public final LinearLayout llUploadFunctions;

  @NonNull
  public final LinearLayout llUploadInfo;

  /**
   * A Chronometer counts from its base, an elapsedRealtime value; if the base is not reset before
   * start(), the displayed time runs from the earlier base.
   */
  @NonNull
  public final Chronometer meterTime;

  /**
   * One of two ProgressBar fields that differ only in name, so their constructor arguments must
   * not be swapped.
   */
  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final ProgressBar pbVideoLoading;

  /**
   * A media3 PlayerView, which renders nothing until a Player is attached with setPlayer.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Declared as LinearLayout despite the rl prefix, like rlInfoBlock; the other rl fields are
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEditBlock;

  @NonNull
  public final RelativeLayout rlGroupLive;

  @NonNull
  public final LinearLayout rlInfoBlock;

  @NonNull
  public final RelativeLayout rlInputBlock;

  @NonNull
  public final RelativeLayout rlJoinCall;

  @NonNull
  public final RelativeLayout rlLiveStreaming;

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
   * Each RecyclerView needs a LayoutManager and an adapter before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvChatMsg;

  @NonNull
  public final RecyclerView rvTagMemberList;

  /**
   * One of five sdv fields, all Fresco SimpleDraweeView, which load images through Fresco instead
   * of plain ImageView calls.
   */
  @NonNull
  public final SimpleDraweeView sdvAll;

  @NonNull
  public final SimpleDraweeView sdvContact;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final SimpleDraweeView sdvPinImage;

  @NonNull
  public final SimpleDraweeView sdvReplyPic;

  /**
   * A ScrollView may hold only one direct child, so its content has to sit inside a single
   * container.
   */
  @NonNull
  public final ScrollView svMemberList;

  /**
   * An EmojiTextView here, while the other two bindings declare title as a plain TextView.
   */
  @NonNull
  public final EmojiTextView title;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvCallFormat;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvCount;

  /**
   * EmojiTextView fields (title, tvEditContent, tvNameFirst, tvPinMsg, tvReplyContent,
   * tvReplyNameFirst) can render emoji; the other tv fields are plain TextView.
   */
  @NonNull
  public final EmojiTextView tvEditContent;

  @NonNull
  public final TextView tvJoinCall;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvMultiDelCancel;

  @NonNull
  public final TextView tvMultiDelCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EmojiTextView tvNameFirst;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final EmojiTextView tvPinMsg;

  @NonNull
  public final EmojiTextView tvReplyContent;

  @NonNull
  public final EmojiTextView tvReplyNameFirst;

  @NonNull
  public final TextView tvStreamingName;

  @NonNull
  public final TextView tvTagAll;

  @NonNull
  public final TextView tvUploadName;

  @NonNull
  public final TextView tvUploadPart;

  /**
   * Parameters follow field order. With 27 ImageView, 16 LinearLayout and 16 RelativeLayout
   * arguments among them, a misplaced argument still compiles and only appears at runtime as the
   * wrong view behind a field.
   */
  protected ActivityGroupChatPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView aniViewLiving, CardView cardView,
      CardView cardViewReply, HiChatEditText etChatMsg, ImageView imgAudioPause,
      ImageView imgAudioPlay, ImageView imgBack, ImageView imgBell, ImageView imgCancelEdit,
      ImageView imgCancelReply, ImageView imgCancelSendFile, ImageView imgCloseList,
      SimpleDraweeView imgContactInfo, ImageView imgDeleteRecord, ImageView imgEditMsg,
      ImageView imgEmoji, ImageView imgGroupCall, ImageView imgLiveSetting, ImageView imgLiveView,
      ImageView imgMultiDel, ImageView imgPinMsg, ImageView imgPinMsgArrow,
      ImageView imgRecording, ImageView imgReplyServiceIcon, ImageView imgScroll,
      ImageView imgSearchMsg, ImageView imgSendAudio, ImageView imgSendFile,
      ImageView imgSendImage, ImageView imgSendText, ImageView imgStartRecord,
      ImageView imgVideoFullScreen, FrameLayout layoutAction, RelativeLayout layoutTitle,
      LinearLayout llActionBlock, LinearLayout llActionImage, LinearLayout llActionVideo,
      LinearLayout llCallBlock, LinearLayout llCallVideo, LinearLayout llCallVoice,
      LinearLayout llDeleteCount, LinearLayout llDoUploadFile, LinearLayout llEndBlock,
      LinearLayout llFunctions, LinearLayout llGroupCard, LinearLayout llNormalFunctions,
      LinearLayout llRecording, LinearLayout llRecordingFunctions, LinearLayout llTagAll,
      RelativeLayout llUploadBlock, LinearLayout llUploadFunctions, LinearLayout llUploadInfo,
      Chronometer meterTime, ProgressBar pbUpload, ProgressBar pbVideoLoading, PlayerView playerView,
      LinearLayout rlBottom, RelativeLayout rlEditBlock, RelativeLayout rlGroupLive,
      LinearLayout rlInfoBlock, RelativeLayout rlInputBlock, RelativeLayout rlJoinCall,
      RelativeLayout rlLiveStreaming, RelativeLayout rlMultiDelBlock, RelativeLayout rlPinMsg,
      RelativeLayout rlRecordingBlock, RelativeLayout rlReplyBlock, RelativeLayout rlReplyIcon,
      RelativeLayout rlScroll, RelativeLayout rootView, RecyclerView rvChatMsg,
      RecyclerView rvTagMemberList, SimpleDraweeView sdvAll, SimpleDraweeView sdvContact,
      SimpleDraweeView sdvPic, SimpleDraweeView sdvPinImage, SimpleDraweeView sdvReplyPic,
      ScrollView svMemberList, EmojiTextView title, TextView tvAudioTime, TextView tvBlocked,
      TextView tvCallFormat, TextView tvContactName, TextView tvCount,
      EmojiTextView tvEditContent, TextView tvJoinCall, TextView tvMatchName,
      TextView tvMultiDelCancel, TextView tvMultiDelCount, TextView tvName,
      EmojiTextView tvNameFirst, TextView tvNewMsg, EmojiTextView tvPinMsg,
      EmojiTextView tvReplyContent, EmojiTextView tvReplyNameFirst, TextView tvStreamingName,
      TextView tvTagAll, TextView tvUploadName, TextView tvUploadPart) {
    // ViewDataBinding records the root and component first; the 99 field assignments after it only
    // copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.aniViewLiving = aniViewLiving;
    this.cardView = cardView;
    this.cardViewReply = cardViewReply;
    this.etChatMsg = etChatMsg;
    this.imgAudioPause = imgAudioPause;
    this.imgAudioPlay = imgAudioPlay;
    this.imgBack = imgBack;
    this.imgBell = imgBell;
    this.imgCancelEdit = imgCancelEdit;
    this.imgCancelReply = imgCancelReply;
    this.imgCancelSendFile = imgCancelSendFile;
    this.imgCloseList = imgCloseList;
    this.imgContactInfo = imgContactInfo;
    this.imgDeleteRecord = imgDeleteRecord;
    this.imgEditMsg = imgEditMsg;
    this.imgEmoji = imgEmoji;
    this.imgGroupCall = imgGroupCall;
    this.imgLiveSetting = imgLiveSetting;
    this.imgLiveView = imgLiveView;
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
    this.imgStartRecord = imgStartRecord;
    this.imgVideoFullScreen = imgVideoFullScreen;
    this.layoutAction = layoutAction;
    this.layoutTitle = layoutTitle;
    this.llActionBlock = llActionBlock;
    this.llActionImage = llActionImage;
    this.llActionVideo = llActionVideo;
    this.llCallBlock = llCallBlock;
    this.llCallVideo = llCallVideo;
    this.llCallVoice = llCallVoice;
    this.llDeleteCount = llDeleteCount;
    this.llDoUploadFile = llDoUploadFile;
    this.llEndBlock = llEndBlock;
    this.llFunctions = llFunctions;
    this.llGroupCard = llGroupCard;
    this.llNormalFunctions = llNormalFunctions;
    this.llRecording = llRecording;
    this.llRecordingFunctions = llRecordingFunctions;
    this.llTagAll = llTagAll;
    this.llUploadBlock = llUploadBlock;
    this.llUploadFunctions = llUploadFunctions;
    this.llUploadInfo = llUploadInfo;
    this.meterTime = meterTime;
    this.pbUpload = pbUpload;
    this.pbVideoLoading = pbVideoLoading;
    this.playerView = playerView;
    this.rlBottom = rlBottom;
    this.rlEditBlock = rlEditBlock;
    this.rlGroupLive = rlGroupLive;
    this.rlInfoBlock = rlInfoBlock;
    this.rlInputBlock = rlInputBlock;
    this.rlJoinCall = rlJoinCall;
    this.rlLiveStreaming = rlLiveStreaming;
    this.rlMultiDelBlock = rlMultiDelBlock;
    this.rlPinMsg = rlPinMsg;
    this.rlRecordingBlock = rlRecordingBlock;
    this.rlReplyBlock = rlReplyBlock;
    this.rlReplyIcon = rlReplyIcon;
    this.rlScroll = rlScroll;
    this.rootView = rootView;
    this.rvChatMsg = rvChatMsg;
    this.rvTagMemberList = rvTagMemberList;
    this.sdvAll = sdvAll;
    this.sdvContact = sdvContact;
    this.sdvPic = sdvPic;
    this.sdvPinImage = sdvPinImage;
    this.sdvReplyPic = sdvReplyPic;
    this.svMemberList = svMemberList;
    this.title = title;
    this.tvAudioTime = tvAudioTime;
    this.tvBlocked = tvBlocked;
    this.tvCallFormat = tvCallFormat;
    this.tvContactName = tvContactName;
    this.tvCount = tvCount;
    this.tvEditContent = tvEditContent;
    this.tvJoinCall = tvJoinCall;
    this.tvMatchName = tvMatchName;
    this.tvMultiDelCancel = tvMultiDelCancel;
    this.tvMultiDelCount = tvMultiDelCount;
    this.tvName = tvName;
    this.tvNameFirst = tvNameFirst;
    this.tvNewMsg = tvNewMsg;
    this.tvPinMsg = tvPinMsg;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyNameFirst = tvReplyNameFirst;
    this.tvStreamingName = tvStreamingName;
    this.tvTagAll = tvTagAll;
    this.tvUploadName = tvUploadName;
    this.tvUploadPart = tvUploadPart;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated root is
   * added to it at once.
   */
  @NonNull
  public static ActivityGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to
    // R.layout.activity_group_chat_page.
    return ViewDataBinding.<ActivityGroupChatPageBinding>inflateInternal(inflater, R.layout.activity_group_chat_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() in the window, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityGroupChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false give a detached root whose layout_ attributes take effect only
    // once it is added to a parent.
    return ViewDataBinding.<ActivityGroupChatPageBinding>inflateInternal(inflater, R.layout.activity_group_chat_page, null, false, component);
  }

  /**
   * For a view already inflated from activity_group_chat_page, so the views are not created a
   * second time.
   */
  @NonNull
  public static ActivityGroupChatPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityGroupChatPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind checks the view against R.layout.activity_group_chat_page, and the cast
    // narrows the ViewDataBinding result to this type.
    return (ActivityGroupChatPageBinding)bind(component, view, R.layout.activity_group_chat_page);
  }
}
