package app.databinding;

import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class SwitchPairBinding extends F0.j {
    // Included layouts
    public final CommonTitleBinding titleBinding;
    
    // View fields
    public final SwitchButton switchOne;
    public final SwitchButton switchTwo;
    
    // Constructor
    public SwitchPairBinding(Object parentComponent, View root, SwitchButton switchOne, SwitchButton switchTwo, CommonTitleBinding includedLayout) {
        // Passes 1 as the local field count, while the include-free bases in this package pass 0.
        super(parentComponent, 1, root);
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.titleBinding = includedLayout;
    }
}
