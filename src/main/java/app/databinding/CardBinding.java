package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * No constructor here looks views up or calls Y. mDirtyFlags begins at the long default of 0, so X
 * returns false until Y is called.
 */
public final class CardBinding extends CardItemBinding3 {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363705, 1);
        sViewsWithIds.put(2131363706, 2);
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

    public CardBinding(Object bindingComponent, View root, CardView cardView, TextView labelView) {
        super(bindingComponent, root, cardView, labelView);
    }
}
