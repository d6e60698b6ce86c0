package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.py.hichat.util.ZoomableDraweeView;

/**
 * Built only from views passed in. The constructor neither looks views up nor calls Y, so
 * mDirtyFlags starts at the long default of 0 and X returns false until Y runs.
 */
public final class ImageViewerBinding extends ZoomImageBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363162, 1);
        sViewsWithIds.put(2131362546, 2);
        sViewsWithIds.put(2131362330, 3);
        sViewsWithIds.put(2131362374, 4);
    }

    // Clears the dirty flags.
    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is set.
    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        b0();
    }

    /**
     * The three views go to the parent in the same order. leftImageView and rightImageView share a
     * type, so they must not be swapped.
     */
    public ImageViewerBinding(Object bindingComponent, View root, ImageView leftImageView, ImageView rightImageView,
                              ZoomableDraweeView zoomImageView) {
        super(bindingComponent, root, leftImageView, rightImageView, zoomImageView);
    }
}
