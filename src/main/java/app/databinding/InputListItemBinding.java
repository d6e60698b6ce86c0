package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives its views from the caller, so no id lookup happens here. VIEW_INDEXES is not read by
 * this class.
 */
public final class InputListItemBinding extends InputListBinding {

    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362465, 1);
        VIEW_INDEXES.put(2131362142, 2);
        VIEW_INDEXES.put(2131362357, 3);
        VIEW_INDEXES.put(2131363129, 4);
        VIEW_INDEXES.put(2131363434, 5);
    }

    /**
     * Defaults to 0 and the constructor does not call Y. X reports no pending change until Y sets
     * 0x1.
     */
    public long dirtyFlags;

    public InputListItemBinding(Object component, View view, EditText searchInput, ImageView clearButton,
            RecyclerView listView, TextView emptyText) {
        super(component, view, searchInput, clearButton, listView, emptyText);
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        b0();
    }
}
