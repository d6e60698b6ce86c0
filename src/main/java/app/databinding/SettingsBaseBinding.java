/*
 * Holds a settings layout's root, nine SwitchButtons, a title view and an included header as
 * public final fields, all set once from constructor arguments.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final SwitchButton switchA;
    public final SwitchButton switchB;
    public final SwitchButton switchC;
    public final SwitchButton switchD;
    public final SwitchButton switchE;
    public final SwitchButton switchF;
    public final SwitchButton switchG;
    public final SwitchButton switchH;
    public final SwitchButton switchI;
    /**
     * The included header is held as its own CommonTitleBinding rather than as a view, so its
     * icon, content layout and label are reached through that object.
     */
    public final CommonTitleBinding includedHeader;
    public final TextView titleText;

    public SettingsBaseBinding(Object dataBindingComponent, View root, RelativeLayout rootLayout,
        SwitchButton switchA, SwitchButton switchB, SwitchButton switchC, SwitchButton switchD,
        SwitchButton switchE, SwitchButton switchF, SwitchButton switchG, SwitchButton switchH,
        SwitchButton switchI, CommonTitleBinding includedHeader, TextView titleText) {
      // Passes 1 as the local field count, so ViewDataBinding reserves a single observed-field
      // slot.
      super(dataBindingComponent, root, 1);
      this.rootLayout = rootLayout;
      this.switchA = switchA;
      this.switchB = switchB;
      this.switchC = switchC;
      this.switchD = switchD;
      this.switchE = switchE;
      this.switchF = switchF;
      this.switchG = switchG;
      this.switchH = switchH;
      this.switchI = switchI;
      this.includedHeader = includedHeader;
      this.titleText = titleText;
    }

}
