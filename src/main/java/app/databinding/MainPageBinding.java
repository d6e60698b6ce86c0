package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kaisengao.likeview.like.KsgLikeView;
import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;
import com.youth.banner.Banner;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one final, nullable view reference per constructor parameter; it declares no dirty flag
 * and no executeBindings, hasPendingBindings or invalidateAll of its own
 */
public abstract class MainPageBinding extends ViewDataBinding {

    /**
     * Both banners share one type, so swapping their arguments compiles and silently exchanges
     * them
     */
    @Nullable
    public final Banner topBanner;

    @Nullable
    public final Banner bottomBanner;

    /**
     * Typed as ConstraintLayout, so only that layout or a subclass fits here
     */
    @Nullable
    public final ConstraintLayout rootLayout;

    @Nullable
    public final TextView titleText;

    /**
     * The two cards share one type, so their order is fixed only by position
     */
    @Nullable
    public final CardView firstCard;

    @Nullable
    public final CardView secondCard;

    /**
     * Typed as HiChatEditText, so only that type or a subclass of it can be passed
     */
    @Nullable
    public final HiChatEditText chatInput;

    /**
     * A run of ImageView fields follows; the compiler cannot catch a caller that passes two of
     * them in the wrong order
     */
    @Nullable
    public final ImageView sendButton;

    @Nullable
    public final ImageView emojiButton;

    @Nullable
    public final ImageView attachButton;

    @Nullable
    public final ImageView cameraButton;

    @Nullable
    public final ImageView micButton;

    @Nullable
    public final ImageView galleryButton;

    @Nullable
    public final ImageView stickerButton;

    @Nullable
    public final ImageView voiceButton;

    @Nullable
    public final ImageView closeButton;

    @Nullable
    public final ImageView backButton;

    /**
     * Typed as SimpleDraweeView, unlike the ImageView buttons around it; the same holds for
     * coverView, profileImage and the eight thumbnails
     */
    @Nullable
    public final SimpleDraweeView avatarView;

    @Nullable
    public final ImageView moreButton;

    @Nullable
    public final ImageView shareButton;

    @Nullable
    public final ImageView likeButton;

    @Nullable
    public final ImageView commentButton;

    @Nullable
    public final ImageView followButton;

    @Nullable
    public final ImageView giftButton;

    @Nullable
    public final ImageView muteButton;

    @Nullable
    public final SimpleDraweeView coverView;

    @Nullable
    public final ImageView playButton;

    @Nullable
    public final ImageView pauseButton;

    @Nullable
    public final ImageView nextButton;

    @Nullable
    public final ImageView previousButton;

    @Nullable
    public final ImageView fullscreenButton;

    @Nullable
    public final ImageView rotateButton;

    @Nullable
    public final ImageView lockButton;

    @Nullable
    public final ImageView shuffleButton;

    @Nullable
    public final ImageView repeatButton;

    @Nullable
    public final ImageView favoriteButton;

    @Nullable
    public final ImageView reportButton;

    @Nullable
    public final ImageView settingsButton;

    @Nullable
    public final ImageView badgeIcon;

    @Nullable
    public final ImageView flagIcon;

    @Nullable
    public final SimpleDraweeView profileImage;

    /**
     * Typed as KsgLikeView, so only that type or a subclass can be passed
     */
    @Nullable
    public final KsgLikeView likeAnimView;

    /**
     * LinearLayout and RelativeLayout fields are interleaved from here on; a layout passed into a
     * slot of the other type fails to compile rather than failing at run time
     */
    @Nullable
    public final LinearLayout headerRow;

    @Nullable
    public final LinearLayout footerRow;

    @Nullable
    public final LinearLayout menuRow;

    @Nullable
    public final LinearLayout infoRow;

    @Nullable
    public final LinearLayout tagRow;

    @Nullable
    public final LinearLayout actionRow;

    @Nullable
    public final RelativeLayout bannerContainer;

    @Nullable
    public final LinearLayout toolbarRow;

    @Nullable
    public final LinearLayout sidebarRow;

    @Nullable
    public final RelativeLayout overlayLayout;

    @Nullable
    public final LinearLayout gridRow;

    @Nullable
    public final LinearLayout listRow;

    @Nullable
    public final LinearLayout statusRow;

    @Nullable
    public final LinearLayout priceRow;

    @Nullable
    public final LinearLayout timeRow;

    @Nullable
    public final LinearLayout countRow;

    @Nullable
    public final LinearLayout extraRow;

    @Nullable
    public final RelativeLayout chatPanel;

    @Nullable
    public final LinearLayout controlRow;

    /**
     * Typed as Chronometer, so only that view type or a subclass fits this slot
     */
    @Nullable
    public final Chronometer elapsedTimer;

    @Nullable
    public final ProgressBar loadingBar;

    /**
     * Shares its type with loadingBar, so the two can be swapped without a compile error
     */
    @Nullable
    public final ProgressBar uploadBar;

    /**
     * Typed as the media3 PlayerView, so a player view from another library does not fit this slot
     */
    @Nullable
    public final PlayerView videoPlayer;

    /**
     * The RelativeLayouts from here to tabLayout share one type, so any two can be swapped without
     * a compile error
     */
    @Nullable
    public final RelativeLayout dialogLayout;

    @Nullable
    public final RelativeLayout popupLayout;

    @Nullable
    public final RelativeLayout sheetLayout;

    @Nullable
    public final RelativeLayout drawerLayout;

    @Nullable
    public final RelativeLayout tabLayout;

    /**
     * A LinearLayout among RelativeLayouts; passing a RelativeLayout here does not compile
     */
    @Nullable
    public final LinearLayout bottomBar;

    @Nullable
    public final RelativeLayout emptyLayout;

    @Nullable
    public final RelativeLayout errorLayout;

    @Nullable
    public final RelativeLayout retryLayout;

    @Nullable
    public final RelativeLayout loadLayout;

    @Nullable
    public final RelativeLayout noticeLayout;

    @Nullable
    public final RelativeLayout bannerLayout2;

    @Nullable
    public final RelativeLayout cardLayout;

    @Nullable
    public final RelativeLayout contentLayout;

    @Nullable
    public final RelativeLayout footerLayout;

    /**
     * The two lists share one type, so a caller can swap them without a compile error
     */
    @Nullable
    public final RecyclerView messageList;

    @Nullable
    public final RecyclerView friendList;

    /**
     * The eight thumbnails share one type; their order is set only by parameter position
     */
    @Nullable
    public final SimpleDraweeView thumbOne;

    @Nullable
    public final SimpleDraweeView thumbTwo;

    @Nullable
    public final SimpleDraweeView thumbThree;

    @Nullable
    public final SimpleDraweeView thumbFour;

    @Nullable
    public final SimpleDraweeView thumbFive;

    @Nullable
    public final SimpleDraweeView thumbSix;

    @Nullable
    public final SimpleDraweeView thumbSeven;

    @Nullable
    public final SimpleDraweeView thumbEight;

    /**
     * Typed as ScrollView, so another scrolling container fits only if it extends ScrollView
     */
    @Nullable
    public final ScrollView mainScroll;

    /**
     * EmojiTextView and TextView fields are interleaved below; each EmojiTextView slot needs that
     * type or a subclass
     */
    @Nullable
    public final EmojiTextView nicknameText;

    @Nullable
    public final TextView ageText;

    @Nullable
    public final TextView genderText;

    @Nullable
    public final TextView cityText;

    @Nullable
    public final TextView signText;

    @Nullable
    public final EmojiTextView bioText;

    /**
     * The six count texts share one type and sit in one run, so only their position fixes their
     * argument order
     */
    @Nullable
    public final TextView followCountText;

    @Nullable
    public final TextView fansCountText;

    @Nullable
    public final TextView likeCountText;

    @Nullable
    public final TextView commentCountText;

    @Nullable
    public final TextView shareCountText;

    @Nullable
    public final TextView viewCountText;

    /**
     * timeText and dateText share one type, so swapping them still compiles
     */
    @Nullable
    public final TextView timeText;

    @Nullable
    public final TextView dateText;

    @Nullable
    public final EmojiTextView captionText;

    @Nullable
    public final TextView hintText;

    @Nullable
    public final EmojiTextView replyText;

    @Nullable
    public final EmojiTextView quoteText;

    @Nullable
    public final EmojiTextView mentionText;

    /**
     * The last four texts share one type; their order is fixed only by position
     */
    @Nullable
    public final TextView unreadText;

    @Nullable
    public final TextView badgeText;

    @Nullable
    public final TextView statusText;

    @Nullable
    public final TextView tipText;

    // The group chat page (ActivityGroupChatPage) and its helpers read these views by these names;
    // each is looked up by its id in activity_group_chat_page once the root is set.
    public final ImageView addMemberButton = getRoot().findViewById(R.id.add_member_button);
    public final ImageView adminAction = getRoot().findViewById(R.id.admin_action);
    public final View adminIndicator = getRoot().findViewById(R.id.admin_indicator);
    public final View attachPanel = getRoot().findViewById(R.id.attach_panel);
    public final Chronometer audioChronometer = getRoot().findViewById(R.id.audio_chronometer);
    public final Banner banner01 = getRoot().findViewById(R.id.banner01);
    public final Banner bannerGuestRecord = getRoot().findViewById(R.id.banner_guest_record);
    public final View btnPanelToggle = getRoot().findViewById(R.id.btn_panel_toggle);
    public final View btnToggle = getRoot().findViewById(R.id.btn_toggle);
    public final View callButton = getRoot().findViewById(R.id.call_button);
    public final View callLayout = getRoot().findViewById(R.id.call_layout);
    public final TextView callTypeView = getRoot().findViewById(R.id.call_type_view);
    public final TextView callerNameView = getRoot().findViewById(R.id.caller_name_view);
    public final View chatView = getRoot().findViewById(R.id.chat_view);
    public final Chronometer chronometer = getRoot().findViewById(R.id.chronometer);
    public final View emojiPanel = getRoot().findViewById(R.id.emoji_panel);
    public final HiChatEditText etChatMsg = getRoot().findViewById(R.id.et_chat_msg);
    public final SimpleDraweeView groupIconImage = getRoot().findViewById(R.id.group_icon_image);
    public final View groupIconPlaceholder = getRoot().findViewById(R.id.group_icon_placeholder);
    public final View headerAction = getRoot().findViewById(R.id.header_action);
    public final ImageView imgCertified = getRoot().findViewById(R.id.img_certified);
    public final ImageView imgEmptyMsg = getRoot().findViewById(R.id.img_empty_msg);
    public final ImageView imgHeart = getRoot().findViewById(R.id.img_heart);
    public final ImageView imgLiveView = getRoot().findViewById(R.id.img_live_view);
    public final ImageView imgStream = getRoot().findViewById(R.id.img_stream);
    public final SimpleDraweeView ivStreamCover = getRoot().findViewById(R.id.iv_stream_cover);
    public final View layoutBanner01 = getRoot().findViewById(R.id.layout_banner01);
    public final View layoutBanner0203 = getRoot().findViewById(R.id.layout_banner0203);
    public final View layoutEditMsg = getRoot().findViewById(R.id.layout_edit_msg);
    public final View layoutInput = getRoot().findViewById(R.id.layout_input);
    public final View layoutPickMedia = getRoot().findViewById(R.id.layout_pick_media);
    public final View layoutPin = getRoot().findViewById(R.id.layout_pin);
    public final View layoutPrompt = getRoot().findViewById(R.id.layout_prompt);
    public final View layoutRecord = getRoot().findViewById(R.id.layout_record);
    public final View layoutSendAudio = getRoot().findViewById(R.id.layout_send_audio);
    public final View layoutTrader = getRoot().findViewById(R.id.layout_trader);
    public final KsgLikeView likeView = getRoot().findViewById(R.id.like_view);
    public final View llFamex = getRoot().findViewById(R.id.ll_famex);
    public final LinearLayout llFunctions = getRoot().findViewById(R.id.ll_functions);
    public final View llStreamBar = getRoot().findViewById(R.id.ll_stream_bar);
    public final View loadingIndicator = getRoot().findViewById(R.id.loading_indicator);
    public final View loadingView = getRoot().findViewById(R.id.loading_view);
    public final TextView memberCountText = getRoot().findViewById(R.id.member_count_text);
    public final RecyclerView messageRecyclerView = getRoot().findViewById(R.id.message_recycler_view);
    public final View morePanel = getRoot().findViewById(R.id.more_panel);
    public final View newMessageLayout = getRoot().findViewById(R.id.new_message_layout);
    public final ProgressBar pbStreamLoading = getRoot().findViewById(R.id.pb_stream_loading);
    public final View playAudioButton = getRoot().findViewById(R.id.play_audio_button);
    public final View playingLayout = getRoot().findViewById(R.id.playing_layout);
    public final ProgressBar progressBar = getRoot().findViewById(R.id.progress_bar);
    public final View progressLayout = getRoot().findViewById(R.id.progress_layout);
    public final View recordButton = getRoot().findViewById(R.id.record_button);
    public final View replyBar = getRoot().findViewById(R.id.reply_bar);
    public final View replyLayout = getRoot().findViewById(R.id.reply_layout);
    public final View retryButton = getRoot().findViewById(R.id.retry_button);
    public final View rlFollowOrder = getRoot().findViewById(R.id.rl_follow_order);
    public final View rlStream = getRoot().findViewById(R.id.rl_stream);
    public final View scrollBottomButton = getRoot().findViewById(R.id.scroll_bottom_button);
    public final SimpleDraweeView sdvBanner02 = getRoot().findViewById(R.id.sdv_banner02);
    public final SimpleDraweeView sdvBanner03 = getRoot().findViewById(R.id.sdv_banner03);
    public final SimpleDraweeView sdvInform = getRoot().findViewById(R.id.sdv_inform);
    public final SimpleDraweeView sdvMiniProgram = getRoot().findViewById(R.id.sdv_mini_program);
    public final SimpleDraweeView sdvPinImage = getRoot().findViewById(R.id.sdv_pin_image);
    public final SimpleDraweeView sdvTraderAvatar = getRoot().findViewById(R.id.sdv_trader_avatar);
    public final TextView selectedCountText = getRoot().findViewById(R.id.selected_count_text);
    public final View sendAudioButton = getRoot().findViewById(R.id.send_audio_button);
    public final TextView sendingTitle = getRoot().findViewById(R.id.sending_title);
    public final View settingsPanel = getRoot().findViewById(R.id.settings_panel);
    public final View shortcutView = getRoot().findViewById(R.id.shortcut_view);
    public final View tipBar = getRoot().findViewById(R.id.tip_bar);
    public final TextView fileIndexText = getRoot().findViewById(R.id.file_index_text);
    public final TextView fileNameText = getRoot().findViewById(R.id.file_name_text);
    public final ProgressBar fileProgressBar = getRoot().findViewById(R.id.file_progress_bar);
    public final View fileProgressLayout = getRoot().findViewById(R.id.file_progress_layout);
    public final TextView sendFileIndexText = getRoot().findViewById(R.id.send_file_index_text);
    public final View sendFileLayout = getRoot().findViewById(R.id.send_file_layout);
    public final ProgressBar sendFileProgressBar = getRoot().findViewById(R.id.send_file_progress_bar);
    public final TextView sendFileText = getRoot().findViewById(R.id.send_file_text);
    public final ImageView ivMenu = getRoot().findViewById(R.id.iv_menu);
    public final android.view.ViewGroup chatContentLayout = getRoot().findViewById(R.id.chat_content_layout);
    public final View playbackLayout = getRoot().findViewById(R.id.playback_layout);
    public final EmojiTextView tvPinMsg = getRoot().findViewById(R.id.tv_pin_msg);
    public final TextView tvStreamTitle = getRoot().findViewById(R.id.tv_stream_title);
    public final TextView tvStreamTitleFull = getRoot().findViewById(R.id.tv_stream_title_full);
    public final TextView tvTraderName = getRoot().findViewById(R.id.tv_trader_name);
    public final TextView tvTraderRoi = getRoot().findViewById(R.id.tv_trader_roi);
    public final TextView tvUploadProgress = getRoot().findViewById(R.id.tv_upload_progress);
    public final TextView tvVideoStatistics = getRoot().findViewById(R.id.tv_video_statistics);
    public final TextView unreadCountText = getRoot().findViewById(R.id.unread_count_text);

    /**
     * Parameters map to fields strictly by position; with this many adjacent parameters of the
     * same type, a shifted argument still compiles and lands in the wrong field
     */
    public MainPageBinding(@Nullable Object component, @NonNull View anchor, @Nullable Banner topBanner, @Nullable Banner bottomBanner, @Nullable ConstraintLayout rootLayout, @Nullable TextView titleText, @Nullable CardView firstCard, @Nullable CardView secondCard, @Nullable HiChatEditText chatInput, @Nullable ImageView sendButton, @Nullable ImageView emojiButton, @Nullable ImageView attachButton, @Nullable ImageView cameraButton, @Nullable ImageView micButton, @Nullable ImageView galleryButton, @Nullable ImageView stickerButton, @Nullable ImageView voiceButton, @Nullable ImageView closeButton, @Nullable ImageView backButton, @Nullable SimpleDraweeView avatarView, @Nullable ImageView moreButton, @Nullable ImageView shareButton, @Nullable ImageView likeButton, @Nullable ImageView commentButton, @Nullable ImageView followButton, @Nullable ImageView giftButton, @Nullable ImageView muteButton, @Nullable SimpleDraweeView coverView, @Nullable ImageView playButton, @Nullable ImageView pauseButton, @Nullable ImageView nextButton, @Nullable ImageView previousButton, @Nullable ImageView fullscreenButton, @Nullable ImageView rotateButton, @Nullable ImageView lockButton, @Nullable ImageView shuffleButton, @Nullable ImageView repeatButton, @Nullable ImageView favoriteButton, @Nullable ImageView reportButton, @Nullable ImageView settingsButton, @Nullable ImageView badgeIcon, @Nullable ImageView flagIcon, @Nullable SimpleDraweeView profileImage, @Nullable KsgLikeView likeAnimView, @Nullable LinearLayout headerRow, @Nullable LinearLayout footerRow, @Nullable LinearLayout menuRow, @Nullable LinearLayout infoRow, @Nullable LinearLayout tagRow, @Nullable LinearLayout actionRow, @Nullable RelativeLayout bannerContainer, @Nullable LinearLayout toolbarRow, @Nullable LinearLayout sidebarRow, @Nullable RelativeLayout overlayLayout, @Nullable LinearLayout gridRow, @Nullable LinearLayout listRow, @Nullable LinearLayout statusRow, @Nullable LinearLayout priceRow, @Nullable LinearLayout timeRow, @Nullable LinearLayout countRow, @Nullable LinearLayout extraRow, @Nullable RelativeLayout chatPanel, @Nullable LinearLayout controlRow, @Nullable Chronometer elapsedTimer, @Nullable ProgressBar loadingBar, @Nullable ProgressBar uploadBar, @Nullable PlayerView videoPlayer, @Nullable RelativeLayout dialogLayout, @Nullable RelativeLayout popupLayout, @Nullable RelativeLayout sheetLayout, @Nullable RelativeLayout drawerLayout, @Nullable RelativeLayout tabLayout, @Nullable LinearLayout bottomBar, @Nullable RelativeLayout emptyLayout, @Nullable RelativeLayout errorLayout, @Nullable RelativeLayout retryLayout, @Nullable RelativeLayout loadLayout, @Nullable RelativeLayout noticeLayout, @Nullable RelativeLayout bannerLayout2, @Nullable RelativeLayout cardLayout, @Nullable RelativeLayout contentLayout, @Nullable RelativeLayout footerLayout, @Nullable RecyclerView messageList, @Nullable RecyclerView friendList, @Nullable SimpleDraweeView thumbOne, @Nullable SimpleDraweeView thumbTwo, @Nullable SimpleDraweeView thumbThree, @Nullable SimpleDraweeView thumbFour, @Nullable SimpleDraweeView thumbFive, @Nullable SimpleDraweeView thumbSix, @Nullable SimpleDraweeView thumbSeven, @Nullable SimpleDraweeView thumbEight, @Nullable ScrollView mainScroll, @Nullable EmojiTextView nicknameText, @Nullable TextView ageText, @Nullable TextView genderText, @Nullable TextView cityText, @Nullable TextView signText, @Nullable EmojiTextView bioText, @Nullable TextView followCountText, @Nullable TextView fansCountText, @Nullable TextView likeCountText, @Nullable TextView commentCountText, @Nullable TextView shareCountText, @Nullable TextView viewCountText, @Nullable TextView timeText, @Nullable TextView dateText, @Nullable EmojiTextView captionText, @Nullable TextView hintText, @Nullable EmojiTextView replyText, @Nullable EmojiTextView quoteText, @Nullable EmojiTextView mentionText, @Nullable TextView unreadText, @Nullable TextView badgeText, @Nullable TextView statusText, @Nullable TextView tipText) {
        // Passes a literal 0 as the second argument, the same value the other abstract bindings
        // pass through DEFAULT_FLAGS
        super(component, anchor, 0);
        // Each field is assigned exactly once here and may be null, so every reader must check it
        // before use
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.chatInput = chatInput;
        this.sendButton = sendButton;
        this.emojiButton = emojiButton;
        this.attachButton = attachButton;
        this.cameraButton = cameraButton;
        this.micButton = micButton;
        this.galleryButton = galleryButton;
        this.stickerButton = stickerButton;
        this.voiceButton = voiceButton;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.avatarView = avatarView;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.likeButton = likeButton;
        this.commentButton = commentButton;
        this.followButton = followButton;
        this.giftButton = giftButton;
        this.muteButton = muteButton;
        this.coverView = coverView;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.fullscreenButton = fullscreenButton;
        this.rotateButton = rotateButton;
        this.lockButton = lockButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.reportButton = reportButton;
        this.settingsButton = settingsButton;
        this.badgeIcon = badgeIcon;
        this.flagIcon = flagIcon;
        this.profileImage = profileImage;
        this.likeAnimView = likeAnimView;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.menuRow = menuRow;
        this.infoRow = infoRow;
        this.tagRow = tagRow;
        this.actionRow = actionRow;
        this.bannerContainer = bannerContainer;
        this.toolbarRow = toolbarRow;
        this.sidebarRow = sidebarRow;
        this.overlayLayout = overlayLayout;
        this.gridRow = gridRow;
        this.listRow = listRow;
        this.statusRow = statusRow;
        this.priceRow = priceRow;
        this.timeRow = timeRow;
        this.countRow = countRow;
        this.extraRow = extraRow;
        this.chatPanel = chatPanel;
        this.controlRow = controlRow;
        this.elapsedTimer = elapsedTimer;
        this.loadingBar = loadingBar;
        this.uploadBar = uploadBar;
        this.videoPlayer = videoPlayer;
        this.dialogLayout = dialogLayout;
        this.popupLayout = popupLayout;
        this.sheetLayout = sheetLayout;
        this.drawerLayout = drawerLayout;
        this.tabLayout = tabLayout;
        this.bottomBar = bottomBar;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.retryLayout = retryLayout;
        this.loadLayout = loadLayout;
        this.noticeLayout = noticeLayout;
        this.bannerLayout2 = bannerLayout2;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.messageList = messageList;
        this.friendList = friendList;
        this.thumbOne = thumbOne;
        this.thumbTwo = thumbTwo;
        this.thumbThree = thumbThree;
        this.thumbFour = thumbFour;
        this.thumbFive = thumbFive;
        this.thumbSix = thumbSix;
        this.thumbSeven = thumbSeven;
        this.thumbEight = thumbEight;
        this.mainScroll = mainScroll;
        this.nicknameText = nicknameText;
        this.ageText = ageText;
        this.genderText = genderText;
        this.cityText = cityText;
        this.signText = signText;
        this.bioText = bioText;
        this.followCountText = followCountText;
        this.fansCountText = fansCountText;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.viewCountText = viewCountText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.replyText = replyText;
        this.quoteText = quoteText;
        this.mentionText = mentionText;
        this.unreadText = unreadText;
        this.badgeText = badgeText;
        this.statusText = statusText;
        // The last assignment; a field added to the class must also be set here, since a final
        // field left unassigned does not compile
        this.tipText = tipText;
    }
}
