/*
 * Declares an ImageView, a LinearLayout, a third-party SwitchButton and two TextViews as final
 * fields set once through the constructor. SwitchSettingBindingImpl supplies them from an inflated
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentGroupLinkBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final ImageView eventsImage;
   public final LinearLayout eventsWrapper;
   public final SwitchButton eventsswitch;
   public final TextView interestsTitle;
   public final TextView lblEtt;

   public FragmentGroupLinkBinding(Object bindingComponent, View root, ImageView eventsImage, LinearLayout eventsWrapper, SwitchButton eventsswitch, TextView interestsTitle, TextView lblEtt) {
      // No observable local fields are registered with ViewDataBinding.
      super(bindingComponent, root, 0);
      this.eventsImage = eventsImage;
      this.eventsWrapper = eventsWrapper;
      this.eventsswitch = eventsswitch;
      this.interestsTitle = interestsTitle;
      this.lblEtt = lblEtt;
   }
}
