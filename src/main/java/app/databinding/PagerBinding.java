package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/**
 * Views are supplied already resolved; dirtyFlags is the only state kept here.
 */
public final class PagerBinding extends ViewPagerBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0; X() stays false until Y() sets 1, and U() returns it to 0.
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.spinnerImage,1);
        viewIndexes.put(R.id.pagerTopImage,2);
        viewIndexes.put(R.id.queryEdit,3);
        viewIndexes.put(R.id.indexImage,4);
        viewIndexes.put(R.id.pagerBottomImage,5);
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invoked after leaving the synchronized block, so not under this monitor.
        b0();
    }

    public PagerBinding(Object bindingComponent, View view, ImageView bottomImage, ImageView indexImage, ImageView spinnerImage, ViewPager pagerLayout) {
        super(bindingComponent, view, bottomImage, indexImage, spinnerImage, pagerLayout);
    }
}
