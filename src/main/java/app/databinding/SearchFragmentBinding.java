package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views come in as constructor arguments and Y is not called here. mDirtyFlags stays 0, so X is
 * false until Y runs.
 */
public final class SearchFragmentBinding extends SearchBaseBinding2 {

    /**
     * Six keys map to slots 1 to 6; an array built from this map needs at least 7 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362465, 1);
        sViewsWithIds.put(2131362139, 2);
        sViewsWithIds.put(2131362357, 3);
        sViewsWithIds.put(2131363123, 4);
        sViewsWithIds.put(2131362589, 5);
        sViewsWithIds.put(2131363507, 6);
    }

    public SearchFragmentBinding(Object bindingComponent, View root, EditText editText, ImageView imageView,
            RecyclerView recyclerView, TextView textView) {
        // Forwards in the base order: editText, imageView, recyclerView, textView.
        super(bindingComponent, root, editText, imageView, recyclerView, textView);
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
            // Any nonzero flag means a rebind is pending.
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
