/*
 * Abstract holder for a layout with a NumberPicker and two TextViews, which the constructor stores
 * once from views a subclass resolves. The constructor takes label, value, then picker, unlike the
 * field order, and registers 0 observed fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class NumberPickerItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    // views
    public final NumberPicker numberPicker;
    public final TextView textLabel;
    public final TextView textValue;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public NumberPickerItemBinding(Object bindingComponent, View root
        , TextView textLabel
        , TextView textValue
        , NumberPicker numberPicker
        ) {
        super(bindingComponent, root, 0);
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.numberPicker = numberPicker;
    }
}
