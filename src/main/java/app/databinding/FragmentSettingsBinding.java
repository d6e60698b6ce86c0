/*
 * Stores 35 final view references for a card layout, handed in by a subclass.
 * FragmentSettingsBindingImpl looks the views up by id into a slot array and passes them here in
 * parameter order, not slot order. Exposing them as typed fields is the class's only work; it adds
 * no binding logic of its own.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Holds final references to the views of a post card. Every field is set once in the constructor
 * and never reassigned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    // It is assigned in the static block rather than at its declaration, so it is not a
    // compile-time constant and other classes read its value, 0, at run time.
    public static final int DEFAULT_FLAGS;

    // View fields
    public final CardView rootCard;
    // The ImageViews are taken from slots that do not follow field order: userPhoto comes from
    // slot 39 of the Impl's array, likeIcon from 12 and playButton from 11.
    public final ImageView userPhoto;
    public final ImageView likeIcon;
    public final ImageView commentIcon;
    public final ImageView shareButton;
    public final ImageView bookmarkButton;
    public final ImageView menuIcon;
    public final ImageView mediaThumb;
    public final ImageView verifiedBadge;
    public final ImageView contentBadge;
    public final ImageView reportFlag;
    public final ImageView hashtagIcon;
    public final ImageView headerPhoto;
    public final ImageView playButton;
    // The RelativeLayouts likewise run in base order rather than slot order: mediaArea is slot 32,
    // headerArea 34 and overlayArea 17.
    public final RelativeLayout mediaArea;
    public final RelativeLayout headerArea;
    public final RelativeLayout interactionArea;
    public final RelativeLayout tagsArea;
    public final RelativeLayout footerArea;
    public final RelativeLayout userDataArea;
    public final RelativeLayout bodyArea;
    public final RelativeLayout captionArea;
    public final RelativeLayout bookmarkArea;
    public final RelativeLayout detailArea;
    public final RelativeLayout textArea;
    public final RelativeLayout thumbArea;
    public final RelativeLayout overlayArea;
    // userAvatar is the only SimpleDraweeView and comes from slot 8; rootCard, the only CardView,
    // comes from slot 9.
    public final SimpleDraweeView userAvatar;
    // userName and userDate come from slots 4 and 3, the reverse of their slot order, and
    // likesCountText comes from slot 22.
    public final TextView userName;
    public final TextView userDate;
    public final TextView detailTitle;
    public final TextView detailPrice;
    // topicText and mainContent come from slots 10 and 13. The Impl casts them to EmojiTextView,
    // so a view of another type at either slot throws ClassCastException.
    public final EmojiTextView topicText;
    public final EmojiTextView mainContent;
    public final TextView likesCountText;

    static {
        DEFAULT_FLAGS = 0;
    }
    
    // Constructor
    public FragmentSettingsBinding(Object parentComponent, View root, CardView rootCard, ImageView userPhoto, ImageView likeIcon, ImageView commentIcon, ImageView shareButton, ImageView bookmarkButton, ImageView menuIcon, ImageView mediaThumb, ImageView verifiedBadge, ImageView contentBadge, ImageView reportFlag, ImageView hashtagIcon, ImageView headerPhoto, ImageView playButton, RelativeLayout mediaArea, RelativeLayout headerArea, RelativeLayout interactionArea, RelativeLayout tagsArea, RelativeLayout footerArea, RelativeLayout userDataArea, RelativeLayout bodyArea, RelativeLayout captionArea, RelativeLayout bookmarkArea, RelativeLayout detailArea, RelativeLayout textArea, RelativeLayout thumbArea, RelativeLayout overlayArea, SimpleDraweeView userAvatar, TextView userName, TextView userDate, TextView detailTitle, TextView detailPrice, EmojiTextView topicText, EmojiTextView mainContent, TextView likesCountText) {
        // Passes 0 as the local field count, since this base holds no included bindings. The
        // parameter list has long runs of one type: thirteen ImageViews, thirteen RelativeLayouts
        // and four TextViews. A swapped pair inside a run compiles and silently wires the wrong
        // view, so any change to the list must be mirrored in every caller. Only topicText and
        // mainContent take EmojiTextView; likesCountText is a plain TextView.
        super(parentComponent, root, 0);
        // Each assignment stores one parameter in its same-named field. The fields are final, so
        // replacing a view means building a new binding.
        this.rootCard = rootCard;
        this.userPhoto = userPhoto;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.shareButton = shareButton;
        this.bookmarkButton = bookmarkButton;
        this.menuIcon = menuIcon;
        this.mediaThumb = mediaThumb;
        this.verifiedBadge = verifiedBadge;
        this.contentBadge = contentBadge;
        this.reportFlag = reportFlag;
        this.hashtagIcon = hashtagIcon;
        this.headerPhoto = headerPhoto;
        this.playButton = playButton;
        this.mediaArea = mediaArea;
        this.headerArea = headerArea;
        this.interactionArea = interactionArea;
        this.tagsArea = tagsArea;
        this.footerArea = footerArea;
        this.userDataArea = userDataArea;
        this.bodyArea = bodyArea;
        this.captionArea = captionArea;
        this.bookmarkArea = bookmarkArea;
        this.detailArea = detailArea;
        this.textArea = textArea;
        this.thumbArea = thumbArea;
        this.overlayArea = overlayArea;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.userDate = userDate;
        this.detailTitle = detailTitle;
        this.detailPrice = detailPrice;
        this.topicText = topicText;
        this.mainContent = mainContent;
        // Nothing here is checked for null, so whatever the subclass passes is stored as it is.
        this.likesCountText = likesCountText;
    }
}
