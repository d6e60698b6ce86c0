package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecyclerContentBinding extends RecyclerHolderBinding {
    // View IDs
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131363121, 1);
    }
    
    // Starts with all bits set, so the binding reads as dirty even before Y runs.
    public long mDirtyFlags = -1L;

    // Constructor
    public RecyclerContentBinding(View view) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the RecyclerView from VIEW_IDS. The
        // count is the highest index plus one.
        this(view, F0.j.a0(view, 2, null, VIEW_IDS));
    }

    // Receives the views found in the layout, indexed as in VIEW_IDS
    private RecyclerContentBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        d0(view);
        // Y comes last, so the dirty mark follows d0(view).
        Y();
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
