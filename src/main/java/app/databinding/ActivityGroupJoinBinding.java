/*
 * Holds direct references to six views of a layout, a card, an avatar, an image, a name, a time
 * and an emoji content view, as final fields so callers reach them without lookups. A concrete
 * subclass supplies the views and ViewDataBinding handles the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGroupJoinBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView avatarView;
    public final SimpleDraweeView imageView;
    public final TextView nameView;
    public final TextView timeView;
    public final EmojiTextView contentView;

    public ActivityGroupJoinBinding(Object _bindingComponent, View _root, CardView cardView, ImageView avatarView, SimpleDraweeView imageView, TextView nameView,
                       TextView timeView, EmojiTextView contentView) {
        // Passes 0 as the count of observable local fields, so this binding registers no field
        // listeners.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.contentView = contentView;
    }
}
