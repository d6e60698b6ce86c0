package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class NumberPickerItemBinding extends F0.j {
    public static final int LOCAL_FIELD_COUNT;
    // views
    public final NumberPicker numberPicker;
    public final TextView textLabel;
    public final TextView textValue;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters are positional and differ from the field declaration order: textLabel, then
     * textValue, then numberPicker.
     */
    public NumberPickerItemBinding(Object bindingComponent, View root
        , TextView textLabel
        , TextView textValue
        , NumberPicker numberPicker
        ) {
        // Passes 0, the same value as LOCAL_FIELD_COUNT.
        super(bindingComponent, 0, root);
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.numberPicker = numberPicker;
    }
}
