/*
 * Abstract binding base that holds an image view, a list and a title text view, passed in by a
 * subclass that has already located them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRecyclerTextBinding extends ViewDataBinding {
    public static final int sDefaultId = 0;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public ImageRecyclerTextBinding(Object component, View root, ImageView imageView, RecyclerView recyclerView, TextView titleView) {
        // A local field count of 0 means no observable fields are tracked, in line with the
        // subclass whose onFieldChange returns false.
        super(component, root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
