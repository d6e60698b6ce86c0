/*
 * Abstract base storing two switch buttons and an included title binding, with one observed-field
 * slot. ActivityImageBindingImpl passes slots 7 and 4 as the switches and slot 1 as the title.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class SwitchPairBinding extends ViewDataBinding {
    // Included layouts
    public final CommonTitleBinding titleBinding;
    
    // View fields
    public final SwitchButton switchOne;
    public final SwitchButton switchTwo;
    
    // Constructor
    public SwitchPairBinding(Object parentComponent, View root, SwitchButton switchOne, SwitchButton switchTwo, CommonTitleBinding includedLayout) {
        super(parentComponent, root, 1);
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.titleBinding = includedLayout;
    }
}
