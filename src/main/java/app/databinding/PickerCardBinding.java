/*
 * Abstract base that keeps a card's text views, a MaterialCardView, an icon, two rows, three
 * NumberPickers and a SwitchButton as final nullable fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.databinding.ViewDataBinding;

public abstract class PickerCardBinding extends ViewDataBinding {

    /**
     * Passed as ViewDataBinding's count of observable local fields; zero means none are observed.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Nullable
    public final TextView titleText;

    @Nullable
    public final TextView subtitleText;

    @Nullable
    public final TextView valueText;

    @Nullable
    public final MaterialCardView cardView;

    @Nullable
    public final ImageView iconView;

    @Nullable
    public final LinearLayout contentRow;

    /**
     * hourPicker, minutePicker and secondPicker are stored as given; nothing here sets their
     * ranges or reads their values.
     */
    @Nullable
    public final NumberPicker hourPicker;

    @Nullable
    public final NumberPicker minutePicker;

    @Nullable
    public final NumberPicker secondPicker;

    @Nullable
    public final LinearLayout pickerRow;

    @Nullable
    public final SwitchButton enableSwitch;

    @Nullable
    public final TextView hintText2;

    /**
     * Parameters are matched by position. The NumberPickers share a type and so do the TextViews,
     * so swapping two of them compiles and wires them to the wrong fields.
     */
    public PickerCardBinding(@Nullable Object component, @NonNull View anchor, @Nullable TextView titleText, @Nullable TextView subtitleText, @Nullable TextView valueText, @Nullable MaterialCardView cardView, @Nullable ImageView iconView, @Nullable LinearLayout contentRow, @Nullable NumberPicker hourPicker, @Nullable NumberPicker minutePicker, @Nullable NumberPicker secondPicker, @Nullable LinearLayout pickerRow, @Nullable SwitchButton enableSwitch, @Nullable TextView hintText2) {
        super(component, anchor, DEFAULT_FLAGS);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.cardView = cardView;
        this.iconView = iconView;
        this.contentRow = contentRow;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.pickerRow = pickerRow;
        this.enableSwitch = enableSwitch;
        this.hintText2 = hintText2;
    }
}
