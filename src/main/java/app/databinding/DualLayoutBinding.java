/*
 * Holds two LinearLayout views of a layout in final fields that the constructor sets once; the 0
 * passed to the base class means no observable fields are tracked.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class DualLayoutBinding
  extends ViewDataBinding
{
  public final LinearLayout linearLayout1;
  public final LinearLayout linearLayout2;
  
  public DualLayoutBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2)
  {
    super(paramObject, paramView, 0);
    this.linearLayout1 = paramLinearLayout1;
    this.linearLayout2 = paramLinearLayout2;
  }
}
