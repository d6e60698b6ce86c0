/*
 * Holds final references to a SimpleDraweeView avatar and two TextViews from one inflated layout,
 * each assigned once by the constructor for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarItemBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final SimpleDraweeView avatarView;
   public final TextView nameText;
   public final TextView timeText;

   static {
      DEFAULT_FLAG = 0;
   }

   /**
    * Views arrive by position, so passing the two TextViews in swapped order still compiles but
    * fills the wrong fields.
    */
   public AvatarItemBinding(Object bindingComponent, View root, SimpleDraweeView avatarView, TextView nameText, TextView timeText) {
      super(bindingComponent, root, 0);
      this.avatarView = avatarView;
      this.nameText = nameText;
      this.timeText = timeText;
   }
}
