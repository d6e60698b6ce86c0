package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
   public final ImageView imageCenter;
   public final ImageView imageLeft;
   public final ImageView imageRight;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * Subclasses pass views by position. ActivityCreateGroupBindingImpl feeds bindings[4], [5] and [2] into
    * the three ImageView slots, which are easy to mix up.
    */
   public ActivityCreateGroupBinding(Object bindingComponent, View root, ImageView imageLeft, ImageView imageCenter, ImageView imageRight, TextView titleText, TextView subtitleText) {
      super(bindingComponent, root, 0);
      this.imageLeft = imageLeft;
      this.imageCenter = imageCenter;
      this.imageRight = imageRight;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
