package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleItemBinding extends PlainBaseBinding {

    /**
     * Maps view ids to slots 1 to 4
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361901, 1);
        sViewsWithIds.put(2131362546, 2);
        sViewsWithIds.put(2131362330, 3);
        sViewsWithIds.put(2131363355, 4);
    }

    /**
     * Starts at 0, and nothing here sets it before Y is called, so X reports false until then
     */
    public long mDirtyFlags;

    public SimpleItemBinding(Object component, int fieldCount, View root) {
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
