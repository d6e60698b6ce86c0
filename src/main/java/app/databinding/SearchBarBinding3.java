package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards five views to SearchInputBinding, while its map lists eight ids.
 */
public final class SearchBarBinding3 extends SearchInputBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so X stays false until Y runs.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        // Indices 1 to 8. Index 0 is not assigned by this map.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362546, 1);
        VIEW_IDS.put(2131362330, 2);
        VIEW_IDS.put(2131363355, 3);
        VIEW_IDS.put(2131362465, 4);
        VIEW_IDS.put(2131362141, 5);
        VIEW_IDS.put(2131362357, 6);
        VIEW_IDS.put(2131363123, 7);
        VIEW_IDS.put(2131363616, 8);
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
     * The two ImageView arguments are adjacent. Swapping them still compiles, so their order must
     * match the superclass.
     */
    public SearchBarBinding3(Object bindingComponent, View root, EditText editText, ImageView imageView, ImageView imageView1, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, editText, imageView, imageView1, recyclerView, textView);
    }
}
