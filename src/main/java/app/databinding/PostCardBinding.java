/*
 * Abstract holder for a card with a title, a comment field, four image buttons, two linear
 * layouts, an avatar and two emoji text views. Its constructor stores each view in a final field
 * with 0 observable fields and leaves rebinding to subclasses. UserProfileBinding is one such
 * subclass and fills every argument from a mapped view array.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

public abstract class PostCardBinding extends ViewDataBinding {
  public final TextView titleText;

  public final CardView cardView;

  public final EditText commentEdit;

  public final ImageView likeButton;

  public final ImageView shareButton;

  public final ImageView moreButton;

  public final ImageView replyButton;

  public final LinearLayout ratingLayout;

  public final LinearLayout actionLayout;

  public final SimpleDraweeView avatarImage;

  public final EmojiTextView descriptionText;

  public final EmojiTextView nameText;

  /**
   * Parameter order differs from the order the fields are declared in. Subclasses pass views by
   * position, so reordering these parameters silently swaps views of the same type, such as the
   * four ImageView or two EmojiTextView arguments.
   */
  public PostCardBinding(Object _bindingComponent, View _root,
      TextView titleText, CardView cardView, EditText commentEdit, ImageView likeButton,
      ImageView shareButton, ImageView moreButton, ImageView replyButton,
      LinearLayout ratingLayout, LinearLayout actionLayout, SimpleDraweeView avatarImage,
      EmojiTextView descriptionText, EmojiTextView nameText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.cardView = cardView;
    this.commentEdit = commentEdit;
    this.likeButton = likeButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.replyButton = replyButton;
    this.ratingLayout = ratingLayout;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }
}
