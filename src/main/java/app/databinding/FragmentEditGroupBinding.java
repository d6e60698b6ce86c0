/*
 * Holds final references to a CardView, an EditText, an ImageView, a SimpleDraweeView avatar, an
 * EmojiTextView and a time TextView from one inflated layout. A subclass passes these views in and
 * the constructor stores each once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditGroupBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final SimpleDraweeView avatarView;
   public final CardView cardView;
   public final EmojiTextView contentText;
   public final EditText editText;
   public final ImageView imageView;
   public final TextView timeText;

   static {
      DEFAULT_FLAG = 0;
   }

   /**
    * The parameter order, not the field declaration order, decides which field each view fills, so
    * subclasses must pass views in this sequence.
    */
   public FragmentEditGroupBinding(Object bindingComponent, View root, CardView cardView, EditText editText, ImageView imageView, SimpleDraweeView avatarView, EmojiTextView contentText, TextView timeText) {
      super(bindingComponent, root, 0);
      this.cardView = cardView;
      this.editText = editText;
      this.imageView = imageView;
      this.avatarView = avatarView;
      this.contentText = contentText;
      this.timeText = timeText;
   }
}
