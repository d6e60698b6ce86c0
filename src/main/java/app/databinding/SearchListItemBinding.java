package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchListItemBinding extends SearchBinding3 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Has no initializer and the constructor does not call Y, so X stays false until Y runs.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131362465, 1);
        VIEW_IDS.put(2131362142, 2);
        VIEW_IDS.put(2131362357, 3);
        VIEW_IDS.put(2131363129, 4);
    }
    
    /**
     * Sets the flag under the lock and calls b0 after the lock is released.
     */
    @Override
    public final void Y() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        b0();
    }
    
    public SearchListItemBinding(Object bindingComponent, View root, EditText searchField, ImageView searchIcon, RecyclerView recyclerView) { super(bindingComponent, root, searchField, searchIcon, recyclerView); }
    
    @Override
    public final boolean X() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void U() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
