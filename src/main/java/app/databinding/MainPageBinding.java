/*
 * Abstract binding for a large page that stores every view its subclass passes in as a final
 * nullable field, then looks up a second set of views by id itself. Construction runs in a fixed
 * order. ViewDataBinding's constructor stores the root with zero observable fields, the
 * findViewById field initializers then search that root, and only afterward does the constructor
 * body copy its parameters into the other fields. Any view field may be null, either because null
 * was passed or because the layout has no view with that id, so callers must check before use.
 */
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
     * The view fields from here to tipText are written only by the constructor, in parameter
     * order. Because they are final, each keeps the same reference, possibly null, for the
     * binding's whole life.
     */
    @Nullable
    public final Banner topBanner;

    @Nullable
    public final Banner bottomBanner;

    /**
     * A ConstraintLayout passed in like the other views; nothing here ties it to getRoot(), which
     * returns the anchor given to the constructor.
     */
    @Nullable
    public final ConstraintLayout rootLayout;

    @Nullable
    public final TextView titleText;

    @Nullable
    public final CardView firstCard;

    @Nullable
    public final CardView secondCard;

    /**
     * Passed in by the caller, unlike etChatMsg below, which is looked up by id; the two fields
     * are filled independently.
     */
    @Nullable
    public final HiChatEditText chatInput;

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
     * SimpleDraweeView fields, here and further down, are stored as passed; this class loads no
     * image into them.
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

    @Nullable
    public final KsgLikeView likeAnimView;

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
     * Stored as given; nothing here starts or stops the Chronometer.
     */
    @Nullable
    public final Chronometer elapsedTimer;

    @Nullable
    public final ProgressBar loadingBar;

    @Nullable
    public final ProgressBar uploadBar;

    /**
     * Stored as given; nothing in this class attaches a player to it or releases one.
     */
    @Nullable
    public final PlayerView videoPlayer;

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
     * Passed in through the constructor; messageRecyclerView below is a separate field found by id
     * on the root.
     */
    @Nullable
    public final RecyclerView messageList;

    @Nullable
    public final RecyclerView friendList;

    /**
     * thumbOne to thumbEight take the constructor's SimpleDraweeView arguments in order, so
     * swapping two arguments swaps the thumbnails with no error.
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

    @Nullable
    public final ScrollView mainScroll;

    /**
     * EmojiTextView fields such as this one are typed apart from the plain TextView fields, so the
     * caller must pass that subclass in these positions.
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

    @Nullable
    public final TextView unreadText;

    @Nullable
    public final TextView badgeText;

    @Nullable
    public final TextView statusText;

    @Nullable
    public final TextView tipText;

    // The group chat page (ActivityGroupChatPage) and its helpers read these views by these names;
    // each is looked up by its id in activity_group_chat_page once the root is set (the others
    // they read are in GroupChatPageViews.kt).
    public final View callButton = getRoot().findViewById(R.id.callButton);
    /**
     * Like every lookup in this group, the value comes from findViewById on getRoot(). This works
     * because field initializers run only after the super constructor has stored the root; a
     * missing id leaves the field null.
     */
    public final HiChatEditText etChatMsg = getRoot().findViewById(R.id.etChatMsg);
    /**
     * findViewById returns the match as whatever type the field declares, so if this field is
     * paired with a view of another class, ClassCastException is thrown while the binding is being
     * built.
     */
    public final ImageView groupIconImage = getRoot().findViewById(R.id.groupIconImage);
    /**
     * Declared as plain View, so a view of any class with this id is accepted without a cast
     * failure.
     */
    public final View groupIconPlaceholder = getRoot().findViewById(R.id.groupIconPlaceholder);
    public final ImageView imgLiveView = getRoot().findViewById(R.id.imgLiveView);
    /**
     * Typed as LinearLayout; the view with this id must be one, or construction fails with
     * ClassCastException.
     */
    public final LinearLayout llFunctions = getRoot().findViewById(R.id.llFunctions);
    /**
     * Found on the root once, at construction. The field is final and never looked up again, so a
     * RecyclerView added to the page later under this id is not seen.
     */
    public final RecyclerView messageRecyclerView = getRoot().findViewById(R.id.messageRecyclerView);
    /**
     * A plain View, so only View members such as visibility and click listeners are reachable
     * without a cast.
     */
    public final View replyLayout = getRoot().findViewById(R.id.replyLayout);
    public final View scrollBottomButton = getRoot().findViewById(R.id.scrollBottomButton);
    /**
     * Looked up once; if several views under the root share this id, findViewById returns the
     * first one it reaches.
     */
    public final SimpleDraweeView sdvPinImage = getRoot().findViewById(R.id.sdvPinImage);
    /**
     * EmojiTextView is required here; a plain TextView with this id would throw ClassCastException
     * during construction.
     */
    public final EmojiTextView tvPinMsg = getRoot().findViewById(R.id.tvPinMsg);

    /**
     * Each parameter is copied into the field of the same name. Arguments are matched by position
     * only, so neighbouring ImageView, LinearLayout and RelativeLayout parameters of the same type
     * can be swapped without any compile error.
     */
    public MainPageBinding(@Nullable Object component, @NonNull View anchor, @Nullable Banner topBanner, @Nullable Banner bottomBanner, @Nullable ConstraintLayout rootLayout, @Nullable TextView titleText, @Nullable CardView firstCard, @Nullable CardView secondCard, @Nullable HiChatEditText chatInput, @Nullable ImageView sendButton, @Nullable ImageView emojiButton, @Nullable ImageView attachButton, @Nullable ImageView cameraButton, @Nullable ImageView micButton, @Nullable ImageView galleryButton, @Nullable ImageView stickerButton, @Nullable ImageView voiceButton, @Nullable ImageView closeButton, @Nullable ImageView backButton, @Nullable SimpleDraweeView avatarView, @Nullable ImageView moreButton, @Nullable ImageView shareButton, @Nullable ImageView likeButton, @Nullable ImageView commentButton, @Nullable ImageView followButton, @Nullable ImageView giftButton, @Nullable ImageView muteButton, @Nullable SimpleDraweeView coverView, @Nullable ImageView playButton, @Nullable ImageView pauseButton, @Nullable ImageView nextButton, @Nullable ImageView previousButton, @Nullable ImageView fullscreenButton, @Nullable ImageView rotateButton, @Nullable ImageView lockButton, @Nullable ImageView shuffleButton, @Nullable ImageView repeatButton, @Nullable ImageView favoriteButton, @Nullable ImageView reportButton, @Nullable ImageView settingsButton, @Nullable ImageView badgeIcon, @Nullable ImageView flagIcon, @Nullable SimpleDraweeView profileImage, @Nullable KsgLikeView likeAnimView, @Nullable LinearLayout headerRow, @Nullable LinearLayout footerRow, @Nullable LinearLayout menuRow, @Nullable LinearLayout infoRow, @Nullable LinearLayout tagRow, @Nullable LinearLayout actionRow, @Nullable RelativeLayout bannerContainer, @Nullable LinearLayout toolbarRow, @Nullable LinearLayout sidebarRow, @Nullable RelativeLayout overlayLayout, @Nullable LinearLayout gridRow, @Nullable LinearLayout listRow, @Nullable LinearLayout statusRow, @Nullable LinearLayout priceRow, @Nullable LinearLayout timeRow, @Nullable LinearLayout countRow, @Nullable LinearLayout extraRow, @Nullable RelativeLayout chatPanel, @Nullable LinearLayout controlRow, @Nullable Chronometer elapsedTimer, @Nullable ProgressBar loadingBar, @Nullable ProgressBar uploadBar, @Nullable PlayerView videoPlayer, @Nullable RelativeLayout dialogLayout, @Nullable RelativeLayout popupLayout, @Nullable RelativeLayout sheetLayout, @Nullable RelativeLayout drawerLayout, @Nullable RelativeLayout tabLayout, @Nullable LinearLayout bottomBar, @Nullable RelativeLayout emptyLayout, @Nullable RelativeLayout errorLayout, @Nullable RelativeLayout retryLayout, @Nullable RelativeLayout loadLayout, @Nullable RelativeLayout noticeLayout, @Nullable RelativeLayout bannerLayout2, @Nullable RelativeLayout cardLayout, @Nullable RelativeLayout contentLayout, @Nullable RelativeLayout footerLayout, @Nullable RecyclerView messageList, @Nullable RecyclerView friendList, @Nullable SimpleDraweeView thumbOne, @Nullable SimpleDraweeView thumbTwo, @Nullable SimpleDraweeView thumbThree, @Nullable SimpleDraweeView thumbFour, @Nullable SimpleDraweeView thumbFive, @Nullable SimpleDraweeView thumbSix, @Nullable SimpleDraweeView thumbSeven, @Nullable SimpleDraweeView thumbEight, @Nullable ScrollView mainScroll, @Nullable EmojiTextView nicknameText, @Nullable TextView ageText, @Nullable TextView genderText, @Nullable TextView cityText, @Nullable TextView signText, @Nullable EmojiTextView bioText, @Nullable TextView followCountText, @Nullable TextView fansCountText, @Nullable TextView likeCountText, @Nullable TextView commentCountText, @Nullable TextView shareCountText, @Nullable TextView viewCountText, @Nullable TextView timeText, @Nullable TextView dateText, @Nullable EmojiTextView captionText, @Nullable TextView hintText, @Nullable EmojiTextView replyText, @Nullable EmojiTextView quoteText, @Nullable EmojiTextView mentionText, @Nullable TextView unreadText, @Nullable TextView badgeText, @Nullable TextView statusText, @Nullable TextView tipText) {
        // The third argument tells ViewDataBinding to register zero observable fields, so no
        // observable object can trigger a rebind through this binding.
        super(component, anchor, 0);
        // When this first assignment runs, the findViewById fields above already hold their
        // values, because Java runs field initializers right after super returns and before the
        // rest of the body.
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
        // This is the last step; the body only copies parameters, so no view is configured or
        // bound here.
        this.tipText = tipText;
    }
}
