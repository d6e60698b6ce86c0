/*
 * Abstract base that keeps two images, two linear layouts and a title text as public final fields,
 * assigned once. The constructor takes secondImage before secondLayout, and subclasses must pass
 * views in that order. DEFAULT_INDEX, 0, goes to ViewDataBinding as the observed field count.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LinearImageBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final ImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final ImageView secondImage;
    public final TextView titleView;

    public LinearImageBinding(Object bindingComponent, View view, ImageView imageView, LinearLayout firstLayout, ImageView secondImage, LinearLayout secondLayout, TextView titleView) {
        super(bindingComponent, view, DEFAULT_INDEX);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
    }
}
