/*
 * Abstract base that keeps an image, a relative layout and a recycler view as public final fields,
 * set once in the constructor. DEFAULT_INDEX, 0, is passed on as the observed field count, so no
 * observables are tracked.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRelativeRecyclerTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;

    public ImageRelativeRecyclerTitleBinding(Object bindingComponent, View view, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, DEFAULT_INDEX);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }
}
