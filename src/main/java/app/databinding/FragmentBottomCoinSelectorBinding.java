/*
 * Abstract holder for a layout's title and subtitle TextViews, an ImageView and a NumberPicker. A
 * subclass looks up the views and passes them in, and the constructor only stores them as final
 * fields. It passes 0 to ViewDataBinding as the count of observed local fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class FragmentBottomCoinSelectorBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final NumberPicker valuePicker;

    public FragmentBottomCoinSelectorBinding(Object component, View view, TextView titleText, 
            TextView subtitleText, ImageView iconImage, NumberPicker valuePicker) {
        super(component, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valuePicker = valuePicker;
    }
}
