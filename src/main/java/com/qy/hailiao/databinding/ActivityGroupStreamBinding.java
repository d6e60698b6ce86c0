/*
 * Holds typed references to the 33 views of activity_group_stream. The layout mixes platform
 * widgets with a media3 PlayerView, a RecyclerView, a SimpleDraweeView, an EmojiTextView and the
 * app's own HiChatEditText. The static inflate overloads inflate that layout and bind it, bind
 * attaches to an already inflated tree, and overloads without a component use DataBindingUtil's
 * default. The protected constructor only stores the views it receives, so instances come from
 * these factories through the implementing subclass, which locates each view.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.util.HiChatEditText;
import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ActivityGroupStreamBinding extends ViewDataBinding {
  /**
   * Typed as the app's HiChatEditText rather than a plain EditText, so callers get that subclass's
   * methods without a cast.
   */
  @NonNull
  public final HiChatEditText etChatMsg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCloseList;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgLiveSetting;

  @NonNull
  public final ImageView imgScroll;

  @NonNull
  public final ImageView imgSendFile;

  @NonNull
  public final ImageView imgSendImage;

  @NonNull
  public final ImageView imgSendText;

  @NonNull
  public final ImageView imgVideoFullScreen;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llEndBlock;

  @NonNull
  public final LinearLayout llFunctions;

  @NonNull
  public final LinearLayout llMemberList;

  @NonNull
  public final LinearLayout llTagAll;

  @NonNull
  public final ProgressBar pbVideoLoading;

  /**
   * A media3 PlayerView; the binding only holds this reference and does not attach a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Declared as a LinearLayout despite its prefix, matching the cast the subclass applies to its
   * slot.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlChatHistory;

  @NonNull
  public final RelativeLayout rlGroupLive;

  @NonNull
  public final RelativeLayout rlInputBlock;

  @NonNull
  public final RelativeLayout rlMsgBlock;

  @NonNull
  public final RelativeLayout rlScroll;

  /**
   * Set from slot 0 of the mapped views, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvChatMsg;

  @NonNull
  public final SimpleDraweeView sdvAll;

  @NonNull
  public final ScrollView svMemberList;

  @NonNull
  public final EmojiTextView title;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvTagAll;

  /**
   * Parameters arrive in alphabetical field order and are stored unchanged. The subclass must pass
   * each slot in exactly this order: a wrong type fails at its cast at runtime, while two swapped
   * views of the same type would silently land in each other's fields.
   */
  protected ActivityGroupStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HiChatEditText etChatMsg, ImageView imgBack, ImageView imgCloseList, ImageView imgEmoji,
      ImageView imgLiveSetting, ImageView imgScroll, ImageView imgSendFile, ImageView imgSendImage,
      ImageView imgSendText, ImageView imgVideoFullScreen, LinearLayout layoutAction,
      RelativeLayout layoutTitle, LinearLayout llEndBlock, LinearLayout llFunctions,
      LinearLayout llMemberList, LinearLayout llTagAll, ProgressBar pbVideoLoading,
      PlayerView playerView, LinearLayout rlBottom, RelativeLayout rlChatHistory,
      RelativeLayout rlGroupLive, RelativeLayout rlInputBlock, RelativeLayout rlMsgBlock,
      RelativeLayout rlScroll, RelativeLayout rootView, RecyclerView rvChatMsg,
      SimpleDraweeView sdvAll, ScrollView svMemberList, EmojiTextView title, TextView tvBlocked,
      TextView tvCount, TextView tvNewMsg, TextView tvTagAll) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etChatMsg = etChatMsg;
    this.imgBack = imgBack;
    this.imgCloseList = imgCloseList;
    this.imgEmoji = imgEmoji;
    this.imgLiveSetting = imgLiveSetting;
    this.imgScroll = imgScroll;
    this.imgSendFile = imgSendFile;
    this.imgSendImage = imgSendImage;
    this.imgSendText = imgSendText;
    this.imgVideoFullScreen = imgVideoFullScreen;
    this.layoutAction = layoutAction;
    this.layoutTitle = layoutTitle;
    this.llEndBlock = llEndBlock;
    this.llFunctions = llFunctions;
    this.llMemberList = llMemberList;
    this.llTagAll = llTagAll;
    this.pbVideoLoading = pbVideoLoading;
    this.playerView = playerView;
    this.rlBottom = rlBottom;
    this.rlChatHistory = rlChatHistory;
    this.rlGroupLive = rlGroupLive;
    this.rlInputBlock = rlInputBlock;
    this.rlMsgBlock = rlMsgBlock;
    this.rlScroll = rlScroll;
    this.rootView = rootView;
    this.rvChatMsg = rvChatMsg;
    this.sdvAll = sdvAll;
    this.svMemberList = svMemberList;
    this.title = title;
    this.tvBlocked = tvBlocked;
    this.tvCount = tvCount;
    this.tvNewMsg = tvNewMsg;
    this.tvTagAll = tvTagAll;
  }

  /**
   * With attachToRoot false, a non-null root still supplies the parent used to resolve the
   * layout's own layout params; with true, the new view is also added to root.
   */
  @NonNull
  public static ActivityGroupStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupStreamBinding>inflateInternal(inflater, R.layout.activity_group_stream, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root takes no layout params from a container.
   */
  @NonNull
  public static ActivityGroupStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupStreamBinding>inflateInternal(inflater, R.layout.activity_group_stream, null, false, component);
  }

  /**
   * For a view already inflated from activity_group_stream; the base bind result is cast to this
   * type.
   */
  public static ActivityGroupStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupStreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupStreamBinding)bind(component, view, R.layout.activity_group_stream);
  }
}
