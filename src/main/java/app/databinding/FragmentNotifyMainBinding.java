/*
 * Abstract base holding two RelativeLayout panels and two SwitchButton toggles as final nullable
 * fields set once in the constructor; SwitchGroupBinding fills them from its mapped layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotifyMainBinding extends ViewDataBinding {

    /**
     * Given to ViewDataBinding as the count of observable local fields; with zero, no field
     * changes are observed.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Nullable
    public final RelativeLayout leftPanel;

    @Nullable
    public final RelativeLayout rightPanel;

    @Nullable
    public final SwitchButton leftSwitch;

    @Nullable
    public final SwitchButton rightSwitch;

    public FragmentNotifyMainBinding(@Nullable Object component, @NonNull View anchor, @Nullable RelativeLayout leftPanel, @Nullable RelativeLayout rightPanel, @Nullable SwitchButton leftSwitch, @Nullable SwitchButton rightSwitch) {
        super(component, anchor, DEFAULT_FLAGS);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftSwitch = leftSwitch;
        this.rightSwitch = rightSwitch;
    }
}
