package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Built only from views already found, and the constructor does not call Y. mDirtyFlags starts at
 * the long default of 0, so X reports false until Y runs.
 */
public final class ListHeaderBinding extends ListBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363121, 1);
    }

    public ListHeaderBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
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
}
