/*
 * Holds the icon and two text views of one inflated layout as final fields, which
 * ActivityBroadcastBindingImpl fills from slots 2, 3 and 4 of its mapped bindings array.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityBroadcastBinding extends ViewDataBinding {
  public final ImageView iconImage;
  public final TextView titleText;
  public final TextView subtitleText;

  public ActivityBroadcastBinding(Object bindingComponent, View root,
      ImageView arg0, TextView arg1, TextView arg2) {
    super(bindingComponent, root, 0);
    this.iconImage = arg0;
    this.titleText = arg1;
    this.subtitleText = arg2;
  }
}
