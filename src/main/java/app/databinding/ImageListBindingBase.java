/*
 * Holds the five views that ImageListBinding.create() takes from its mapped array: three
 * ImageViews, a RecyclerView and a TextView. Each is stored as a final field set once in the
 * constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBindingBase extends ViewDataBinding {

    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final RecyclerView listView;
    public final TextView captionView;

    public ImageListBindingBase(Object component, View root, ImageView firstImageView, ImageView secondImageView,
            ImageView thirdImageView, RecyclerView listView, TextView captionView) {
        // The 0 declares no observable fields to ViewDataBinding. The assignments below keep each
        // argument, null included.
        super(component, root, 0);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.listView = listView;
        this.captionView = captionView;
    }

}
