/*
 * Holds the text, image and progress views of one inflated card layout as final fields, set once
 * by the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ProgressItemBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TextView subtitleText;
  public final ImageView iconImage;
  public final ProgressBar loadingProgress;
  public final TextView detailText;
  public final TextView footerText;

  /**
   * ProgressCardBinding passes slots 6 and 7 first and slots 4 and 5 last, so argument order does
   * not follow slot order.
   */
  public ProgressItemBinding(Object bindingComponent, View root,
      TextView arg0, TextView arg1, ImageView arg2,
      ProgressBar arg3, TextView arg4, TextView arg5) {
    super(bindingComponent, root, 0);
    this.titleText = arg0;
    this.subtitleText = arg1;
    this.iconImage = arg2;
    this.loadingProgress = arg3;
    this.detailText = arg4;
    this.footerText = arg5;
  }
}
