package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class EditListBinding extends SearchPanelBinding {

    /**
     * Maps view ids to slots 1 to 5
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362465, 1);
        sViewsWithIds.put(2131362139, 2);
        sViewsWithIds.put(2131362357, 3);
        sViewsWithIds.put(2131363123, 4);
        sViewsWithIds.put(2131363473, 5);
    }

    /**
     * Starts at 0 and the constructor does not call Y, so X reports false until Y runs
     */
    public long mDirtyFlags;

    public EditListBinding(@Nullable Object component, @NonNull View anchor, @Nullable EditText primary, @Nullable ImageView secondary, @Nullable RecyclerView ternary, @Nullable TextView quaternary) {
        // The four views pass through in the order received; swapping two of them changes which
        // field holds which view
        super(component, anchor, primary, secondary, ternary, quaternary);
    }

    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        b0();
    }
}
