/*
 * Abstract base for a binding that keeps a row layout, a switch and a label in public final
 * fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final SwitchButton switchButton;
    public final TextView textView;
    public static final int BINDING_COUNT = 0;

    public SwitchRowBinding(Object obj, View view, LinearLayout linearLayout2, SwitchButton switchButton2, TextView textView2) {
        // Zero local fields, matching BINDING_COUNT, so nothing is observed. The three views are
        // stored in the order they are passed: layout, switch, label.
        super(obj, view, 0);
        this.linearLayout = linearLayout2;
        this.switchButton = switchButton2;
        this.textView = textView2;
    }
}
