package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views arrive already resolved through the constructor; dirtyFlags holds the pending state that
 * X() reads.
 */
public final class ListProgressBinding2 extends SearchFormBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0, so X() reports false until Y() runs; this constructor never calls Y().
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        // Each id maps to a distinct index from 1 to 9.
        viewIndexes.put(R.id.queryEdit,1);
        viewIndexes.put(R.id.clearImage,2);
        viewIndexes.put(R.id.titleView,3);
        viewIndexes.put(R.id.emptyText,4);
        viewIndexes.put(R.id.resultsLayout,5);
        viewIndexes.put(R.id.contentView,6);
        viewIndexes.put(R.id.progress,7);
        viewIndexes.put(R.id.resultsList,8);
        viewIndexes.put(R.id.emptyIndexText,9);
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called only after the synchronized block exits, not while holding this monitor.
        b0();
    }

    public ListProgressBinding2(Object bindingComponent, View view, EditText queryEdit, ImageView clearImage, TextView emptyText, LinearLayout resultsLayout, ProgressBar progress, RecyclerView resultsList, TextView emptyIndexText) {
        super(bindingComponent, view, queryEdit, clearImage, emptyText, resultsLayout, progress, resultsList, emptyIndexText);
    }
}
