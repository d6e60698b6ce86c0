/*
 * Keeps typed references to the views of a group permission layout, mostly nine SwitchButton
 * toggles, in final fields that the constructor sets once. The views arrive in the constructor's
 * parameter order, which puts the radio group before the main layout although the fields are
 * declared the other way round. The base class is told to track no observable fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class FragmentCreateGroupPermissionBinding
  extends ViewDataBinding
{
  /**
   * Assigned in the static block rather than at declaration, so it is not a compile-time constant
   * and is read at run time wherever it is used.
   */
  public static final int DEFAULT_VALUE;
  public final LinearLayout linearLayoutMain;
  public final RadioGroup radioGroup;
  public final RelativeLayout relativeLayout1;
  public final RelativeLayout relativeLayout2;
  public final RelativeLayout relativeLayout3;
  public final RelativeLayout relativeLayout4;
  public final SwitchButton switchButton1;
  public final SwitchButton switchButton2;
  public final SwitchButton switchButton3;
  public final SwitchButton switchButton4;
  public final SwitchButton switchButton5;
  public final SwitchButton switchButton6;
  public final SwitchButton switchButton7;
  public final SwitchButton switchButton8;
  public final SwitchButton switchButton9;
  public final TextView summaryText;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * The RadioGroup and LinearLayout have different types, so swapping them would not compile. The
   * four RelativeLayout and nine SwitchButton parameters, however, are matched to fields by
   * position alone.
   */
  public FragmentCreateGroupPermissionBinding(Object paramObject, View paramView, RadioGroup paramRadioGroup, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, RelativeLayout paramRelativeLayout4, SwitchButton paramSwitchButton1, SwitchButton paramSwitchButton2, SwitchButton paramSwitchButton3, SwitchButton paramSwitchButton4, SwitchButton paramSwitchButton5, SwitchButton paramSwitchButton6, SwitchButton paramSwitchButton7, SwitchButton paramSwitchButton8, SwitchButton paramSwitchButton9, TextView paramTextView)
  {
    super(paramObject, paramView, 0);
    this.radioGroup = paramRadioGroup;
    this.linearLayoutMain = paramLinearLayout;
    this.relativeLayout1 = paramRelativeLayout1;
    this.relativeLayout2 = paramRelativeLayout2;
    this.relativeLayout3 = paramRelativeLayout3;
    this.relativeLayout4 = paramRelativeLayout4;
    this.switchButton1 = paramSwitchButton1;
    this.switchButton2 = paramSwitchButton2;
    this.switchButton3 = paramSwitchButton3;
    this.switchButton4 = paramSwitchButton4;
    this.switchButton5 = paramSwitchButton5;
    this.switchButton6 = paramSwitchButton6;
    this.switchButton7 = paramSwitchButton7;
    this.switchButton8 = paramSwitchButton8;
    this.switchButton9 = paramSwitchButton9;
    this.summaryText = paramTextView;
  }
}
