package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards four views to SearchListBinding, while its map lists six ids at indices 1 to 6.
 */
public final class EditSearchBinding2 extends SearchListBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so X returns false until Y is called. The constructor does not call it.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362465, 1);
        VIEW_IDS.put(2131362139, 2);
        VIEW_IDS.put(2131362357, 3);
        VIEW_IDS.put(2131363123, 4);
        VIEW_IDS.put(2131362589, 5);
        VIEW_IDS.put(2131363507, 6);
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
     * Argument order must match SearchListBinding: edit text, image, recycler, text.
     */
    public EditSearchBinding2(Object bindingComponent, View root, EditText editText, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, editText, imageView, recyclerView, textView);
    }
}
