/*
 * Stores the ImageView and LinearLayout that ImageCardBinding passes in from its mapped views, as
 * final fields set once in the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ImageBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout containerLayout;
    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    public ImageBindingBase(Object component, View root, ImageView imageView, LinearLayout containerLayout) {
        // The 0 means no observable fields are tracked; each field keeps its argument, null
        // included.
        super(component, root, 0);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }

}
