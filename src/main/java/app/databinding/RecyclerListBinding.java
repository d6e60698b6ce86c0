package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Maps a single id to index 1.
 */
public final class RecyclerListBinding extends RecyclerBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so X returns false until Y runs. The constructor only forwards and never
     * calls Y.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131363121, 1);
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        b0();
    }

    /**
     * Passes the recycler view straight to RecyclerBinding, which stores it.
     */
    public RecyclerListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
}
