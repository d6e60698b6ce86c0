/*
 * Holds the eight views that EmojiPostBinding takes from its mapped array as public final fields.
 * Each field is set once in the constructor, so callers reach the views directly instead of
 * looking them up by id.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;

public abstract class EmojiPostBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final CardView cardView;
    public final EmojiEditText editText;
    public final ImageView thumbnailView;
    public final RelativeLayout containerLayout;
    public final SimpleDraweeView avatarView;
    public final EmojiTextView contentView;
    public final TextView timeView;

    public EmojiPostBindingBase(Object component, View root, ImageView imageView, CardView cardView,
            EmojiEditText editText, ImageView thumbnailView, RelativeLayout containerLayout,
            SimpleDraweeView avatarView, EmojiTextView contentView, TextView timeView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches
        // EmojiPostBinding returning false from onFieldChange().
        super(component, root, 0);
        // Each field keeps whatever the subclass passed, null included, and being final it cannot
        // be replaced after construction.
        this.imageView = imageView;
        this.cardView = cardView;
        this.editText = editText;
        this.thumbnailView = thumbnailView;
        this.containerLayout = containerLayout;
        this.avatarView = avatarView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

}
