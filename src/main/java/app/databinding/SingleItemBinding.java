package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleItemBinding extends PlainBaseBinding {

    /**
     * Holds a single entry, mapping one view id to slot 1
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363162, 1);
    }

    /**
     * Starts at 0, and X reports false until Y sets it to 1
     */
    public long mDirtyFlags;

    public SingleItemBinding(Object component, int fieldCount, View root) {
        super(component, fieldCount, root);
    }

    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        b0();
    }
}
