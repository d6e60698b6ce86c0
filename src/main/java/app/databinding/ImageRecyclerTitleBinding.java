/*
 * Abstract base that keeps an image, a recycler view and a title text as final fields for
 * ImageRecyclerHeaderBinding to fill. DEFAULT_INDEX, 0, goes to ViewDataBinding as the observed
 * field count.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public ImageRecyclerTitleBinding(Object bindingComponent, View view, ImageView imageView, RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, view, DEFAULT_INDEX);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
