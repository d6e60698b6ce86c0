/*
 * Abstract base that keeps an image, three relative layouts and two labels as public final fields.
 * They are assigned once in the constructor, so subclasses and callers reach the views without
 * lookups. DEFAULT_INDEX, 0, is passed to ViewDataBinding as the observed local field count, so
 * nothing is tracked.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RelativeInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final ImageView imageView;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public RelativeInfoBinding(Object bindingComponent, View view, ImageView imageView, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, view, DEFAULT_INDEX);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
