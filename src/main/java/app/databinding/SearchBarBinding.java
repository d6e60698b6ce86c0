package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchBarBinding extends ListProgressBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362330, 1);
        sViewsWithIds.put(2131361992, 2);
        sViewsWithIds.put(2131362465, 3);
        sViewsWithIds.put(2131362140, 4);
        sViewsWithIds.put(2131363610, 5);
        sViewsWithIds.put(2131362659, 6);
        sViewsWithIds.put(2131363127, 7);
        sViewsWithIds.put(2131362900, 8);
        sViewsWithIds.put(2131362389, 9);
    }


    /**
     * Defaults to 0, and this constructor never calls Y(), so X() stays false until Y() runs.
     */
    public long dirtyFlags;

    public SearchBarBinding(Object component, View root, EditText queryEdit, ImageView clearView, TextView emptyView,
            LinearLayout resultsLayout, ProgressBar loadingBar, RecyclerView resultsList, TextView hintView) {
        // Forwards all seven views unchanged, in parameter order.
        super(component, root, queryEdit, clearView, emptyView, resultsLayout, loadingBar, resultsList, hintView);
    }

    @Override
    public final void U() {
        // Clears the flags; after this, X() returns false until Y() sets the flag again.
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
            // Set before b0() runs, so any X() call made from it already sees pending work.
            dirtyFlags = 1;
        }
        b0();
    }

}
