/*
 * Holds four ImageViews and two TextViews of one layout as public final fields. A concrete
 * subclass supplies all six once, through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {
   public final ImageView callAccept;
   public final ImageView callContent;
   public final ImageView callHangup;
   public final ImageView callSwitchCamera;
   public final TextView iccidHelp;
   public final TextView name;

   public AvatarBinding(Object bindingComponent, View root, ImageView callAccept, ImageView callContent, ImageView callHangup, ImageView callSwitchCamera, TextView iccidHelp, TextView name) {
      // Passing 0 as the local field count means ViewDataBinding tracks no observable fields, so
      // no observed change can mark a subclass dirty.
      super(bindingComponent, root, 0);
      this.callAccept = callAccept;
      this.callContent = callContent;
      this.callHangup = callHangup;
      this.callSwitchCamera = callSwitchCamera;
      this.iccidHelp = iccidHelp;
      this.name = name;
   }
}
