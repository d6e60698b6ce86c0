package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding extends ImageListBindingBase {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362546, 1);
        sViewsWithIds.put(2131362330, 2);
        sViewsWithIds.put(2131363355, 3);
        sViewsWithIds.put(2131362464, 4);
        sViewsWithIds.put(2131363122, 5);
        sViewsWithIds.put(2131362463, 6);
        sViewsWithIds.put(2131363595, 7);
    }


    /**
     * Stays 0 after construction, because nothing here calls Y(). X() is false until Y() is
     * called.
     */
    public long dirtyFlags;

    public ImageListBinding(Object component, View root, ImageView firstImageView, ImageView secondImageView,
            ImageView thirdImageView, RecyclerView listView, TextView captionView) {
        // Views are forwarded unchanged, and the three ImageView arguments keep the base class's
        // first, second, third order.
        super(component, root, firstImageView, secondImageView, thirdImageView, listView, captionView);
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            // Set before b0() runs, so X() reports true during that call.
            dirtyFlags = 1;
        }
        b0();
    }

}
