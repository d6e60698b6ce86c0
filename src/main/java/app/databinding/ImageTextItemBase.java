/*
 * Holds an image view, a linear layout, an emoji text view and a text view as final fields, each
 * set once by the constructor for a binding subclass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vanniktech.emoji.EmojiTextView;

public abstract class ImageTextItemBase extends ViewDataBinding {
  public ImageTextItemBase(Object component, View root, ImageView imageView,
                              LinearLayout profileLayout, EmojiTextView emojiTextView,
                              TextView textView) {
    // 0 observed local fields, so the base class watches nothing.
    super(component, root, 0);
    this.imageView = imageView;
    this.profileLayout = profileLayout;
    this.emojiTextView = emojiTextView;
    this.textView = textView;
  }

  public final ImageView imageView;
  public final LinearLayout profileLayout;
  public final EmojiTextView emojiTextView;
  public final TextView textView;
}
