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
    
    // Starts with all bits set, so the binding reads as dirty even before invalidateAll runs.
    public long mDirtyFlags = -1L;

    // Constructor
    public RecyclerContentBinding(View view) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the RecyclerView from VIEW_IDS. The
        // count is the highest index plus one.
        this(view, mapBindings(null, view, 2, null, VIEW_IDS));
    }

    // Receives the views found in the layout, indexed as in VIEW_IDS
    private RecyclerContentBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // invalidateAll comes last, so the dirty mark follows setRootTag(view).
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
