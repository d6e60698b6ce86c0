/*
 * Keeps two image views and a zoomable image view as final fields that a subclass sets once
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.py.hichat.util.ZoomableDraweeView;

import androidx.databinding.ViewDataBinding;

public abstract class ZoomImageBinding extends ViewDataBinding {
    public final ImageView leftImageView;
    public final ImageView rightImageView;
    public final ZoomableDraweeView zoomImageView;

    public ZoomImageBinding(Object _bindingComponent, View _root, ImageView leftImageView, ImageView rightImageView, ZoomableDraweeView zoomImageView) {
        // Zero observable fields, so no change listeners are registered.
        super(_bindingComponent, _root, 0);
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.zoomImageView = zoomImageView;
    }
}
