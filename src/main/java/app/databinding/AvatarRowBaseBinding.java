/*
 * Holds the views of a row with left, center and right icons and two side rows. A subclass passes
 * them in already found, and the fields stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBaseBinding extends ViewDataBinding {

    public static final int sIncludeId = 0;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout leftRow;

    public final ImageView centerIcon;

    public final LinearLayout rightRow;

    public AvatarRowBaseBinding(Object bindingComponent, View root, ImageView leftIcon, ImageView rightIcon, LinearLayout leftRow, ImageView centerIcon, LinearLayout rightRow) {
        // Registers zero observable local fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftRow = leftRow;
        this.centerIcon = centerIcon;
        this.rightRow = rightRow;
    }
}
