package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Takes its views as constructor arguments and never calls Y. mDirtyFlags starts at 0, so X
 * returns false until Y runs.
 */
public final class ViewPagerFragmentBinding extends ViewPagerBaseBinding {

    /**
     * Eight keys map to slots 1 to 8, so an array built from this map needs at least 9 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363302, 1);
        sViewsWithIds.put(2131362732, 2);
        sViewsWithIds.put(2131361938, 3);
        sViewsWithIds.put(2131363546, 4);
        sViewsWithIds.put(2131363617, 5);
        sViewsWithIds.put(2131362321, 6);
        sViewsWithIds.put(2131362989, 7);
        sViewsWithIds.put(2131362374, 8);
    }

    public ViewPagerFragmentBinding(Object bindingComponent, View root, ImageView imageFirst, ImageView imageSecond,
            ImageView imageThird, RelativeLayout layoutFirst, RelativeLayout layoutSecond, RelativeLayout layoutThird,
            ViewPager viewPager, TextView titleText, TextView subtitleText) {
        // Forwards every argument unchanged in the base order. Swapping same-typed neighbours here
        // would still compile.
        super(bindingComponent, root, imageFirst, imageSecond, imageThird, layoutFirst, layoutSecond, layoutThird,
                viewPager, titleText, subtitleText);
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void Y() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        b0();
    }

    // whether a rebind is still pending
    @Override
    public final boolean X() {
        synchronized(this) {
            // Any nonzero value means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
