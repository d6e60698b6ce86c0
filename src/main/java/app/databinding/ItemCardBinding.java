/*
 * Holds the views of a card-style item layout as public final fields, assigned once in the
 * constructor from arguments that a concrete subclass supplies. Callers reach each view directly
 * rather than by looking it up by id.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final CardView mainCard;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.ImageView badgeImage;
    public final RelativeLayout contentLayout;
    public final SimpleDraweeView photoView;
    public final TextView titleText;
    public final EmojiTextView bodyText;
    public final TextView timeText;
    public final TextView statusText;
    public final EmojiTextView captionText;

    public ItemCardBinding(Object dataBindingComponent, View root, CardView mainCard,
        android.widget.ImageView avatarImage, android.widget.ImageView thumbnailImage,
        android.widget.ImageView badgeImage, RelativeLayout contentLayout,
        SimpleDraweeView photoView, TextView titleText, EmojiTextView bodyText, TextView timeText,
        TextView statusText, EmojiTextView captionText) {
      // 0 is ViewDataBinding's local field count, so no observable fields are tracked by this
      // binding.
      super(dataBindingComponent, root, 0);
      // Each argument is stored as given with no null check, so a null view leaves its field null.
      this.mainCard = mainCard;
      this.avatarImage = avatarImage;
      this.thumbnailImage = thumbnailImage;
      this.badgeImage = badgeImage;
      this.contentLayout = contentLayout;
      this.photoView = photoView;
      this.titleText = titleText;
      this.bodyText = bodyText;
      this.timeText = timeText;
      this.statusText = statusText;
      this.captionText = captionText;
    }

}
