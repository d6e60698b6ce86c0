package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ImageBindingBase extends F0.j {

    public final ImageView imageView;
    public final LinearLayout containerLayout;
    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    /**
     * ImageCardBinding passes bindings[3] as imageView and bindings[2] as containerLayout. Both
     * are kept as given, without null checks.
     */
    public ImageBindingBase(Object component, View root, ImageView imageView, LinearLayout containerLayout) {
        super(component, 0, root);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }

}
