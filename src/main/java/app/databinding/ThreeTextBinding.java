/*
 * Abstract base storing the three text views a subclass passes in, in title, subtitle and footer
 * order; TextTripleItemBinding passes slots 1, 2 and 3. The 0 in the super call reserves no
 * observed-field slots.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

@SuppressWarnings({ "unchecked", "deprecation" })
public abstract class ThreeTextBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ThreeTextBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, 0);
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.footerText = paramTextView3;
  }
}
