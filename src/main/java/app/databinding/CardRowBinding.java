package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CardRowBinding extends LinearListBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363123, 1);
        sViewsWithIds.put(2131362621, 2);
    }


    /**
     * Starts at 0, and no constructor here calls Y(), so X() returns false until Y() is invoked.
     */
    public long dirtyFlags;

    public CardRowBinding(Object component, View root, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(component, root, linearLayout, recyclerView);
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
            // Set before b0() runs, so X() returns true from within that call.
            dirtyFlags = 1;
        }
        b0();
    }

}
