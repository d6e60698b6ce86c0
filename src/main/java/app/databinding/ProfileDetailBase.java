/*
 * Keeps final references to a filter sheet's close icon, its custom date row and eleven text
 * views, all set once by the constructor with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the trade filter sheet: trade type and period buttons, the custom date row and the
 * apply/reset buttons.
 */
public abstract class ProfileDetailBase extends ViewDataBinding {
    public final ImageView closeButton;
    public final LinearLayout customDateRow;
    public final TextView applyButton;
    public final TextView days30Button;
    public final TextView days60Button;
    public final TextView days90Button;
    public final TextView customPeriodButton;
    public final TextView resetButton;
    public final TextView allTypesButton;
    public final TextView typeOneButton;
    public final TextView typeTwoButton;
    /**
     * End date is declared and passed before start date, so the constructor order, not the reading
     * order, decides which view lands here.
     */
    public final TextView endDateText;
    public final TextView startDateText;

    /**
     * Eleven TextView parameters follow each other, so swapping two still compiles but wires the
     * wrong button. For example, passing the 60-day view first would make days30Button point at
     * it.
     */
    public ProfileDetailBase(Object bindingComponent, View root, ImageView closeButton, LinearLayout customDateRow, TextView applyButton, TextView days30Button, TextView days60Button, TextView days90Button, TextView customPeriodButton, TextView resetButton, TextView allTypesButton, TextView typeOneButton, TextView typeTwoButton, TextView endDateText, TextView startDateText) {
        // With 0 observed fields, nothing here triggers a rebind on its own.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.customDateRow = customDateRow;
        this.applyButton = applyButton;
        this.days30Button = days30Button;
        this.days60Button = days60Button;
        this.days90Button = days90Button;
        this.customPeriodButton = customPeriodButton;
        this.resetButton = resetButton;
        this.allTypesButton = allTypesButton;
        this.typeOneButton = typeOneButton;
        this.typeTwoButton = typeTwoButton;
        this.endDateText = endDateText;
        this.startDateText = startDateText;
    }
}
