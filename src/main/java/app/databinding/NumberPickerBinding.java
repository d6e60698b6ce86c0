/*
 * Holds the views of one picker layout as final fields: three text views, an icon, four rows,
 * three number pickers and a SwitchButton toggle. SettingsPickerBinding.create casts each view
 * from its mapped slot and passes them here in field order, so the constructor only stores
 * references and has no logic of its own.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class NumberPickerBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView labelText;
  public final TextView valueText;
  public final TextView unitText;
  public final ImageView iconImage;
  public final LinearLayout rowFirst;
  public final LinearLayout rowSecond;
  public final LinearLayout rowThird;
  public final NumberPicker hourPicker;
  public final NumberPicker minutePicker;
  public final NumberPicker secondPicker;
  public final LinearLayout rowFourth;
  public final SwitchButton toggleSwitch;

  public NumberPickerBinding(Object bindingComponent, View root,
      TextView arg0, TextView arg1, TextView arg2,
      ImageView arg3, LinearLayout arg4, LinearLayout arg5,
      LinearLayout arg6, NumberPicker arg7, NumberPicker arg8,
      NumberPicker arg9, LinearLayout arg10, SwitchButton arg11) {
    // 0 is the count of observed fields passed to ViewDataBinding, so no field listeners are
    // registered for this layout.
    super(bindingComponent, root, 0);
    this.labelText = arg0;
    this.valueText = arg1;
    this.unitText = arg2;
    this.iconImage = arg3;
    this.rowFirst = arg4;
    this.rowSecond = arg5;
    this.rowThird = arg6;
    this.hourPicker = arg7;
    this.minutePicker = arg8;
    this.secondPicker = arg9;
    this.rowFourth = arg10;
    this.toggleSwitch = arg11;
  }
}
