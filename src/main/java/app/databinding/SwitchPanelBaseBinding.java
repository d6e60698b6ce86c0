/*
 * Base for a panel binding with one row, two SwitchButtons and a label. A subclass passes the four
 * views in once, and they stay fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchPanelBaseBinding extends ViewDataBinding {

    public static final int sIncludeId = 0;

    public final LinearLayout switchRow;

    public final SwitchButton primarySwitch;

    public final SwitchButton secondarySwitch;

    public final TextView labelText;

    public SwitchPanelBaseBinding(Object bindingComponent, View root, LinearLayout switchRow, SwitchButton primarySwitch, SwitchButton secondarySwitch, TextView labelText) {
        // Registers no observable local fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.switchRow = switchRow;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.labelText = labelText;
    }
}
