/*
 * Binds a five-view layout rooted at a RelativeLayout. mapBindings collects the views, and the
 * LinearLayout at index 4, the TextView at index 3 and the RecyclerView at index 2 go to
 * LinearTextRecyclerBinding. The LinearLayout at index 1 is only type-checked, and the constructor
 * ends by marking the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRowBinding extends LinearTextRecyclerBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362731, 1);
        sViewsWithIds.put(2131363127, 2);
        sViewsWithIds.put(2131362388, 3);
        sViewsWithIds.put(2131362317, 4);
    }


    /**
     * Initialised to -1 after the super constructor returns, so a rebind is pending until
     * executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public RecyclerRowBinding(View root) {
        // The count 5 is four ids (indices 1 to 4) plus index 0, which is cast to the root
        // RelativeLayout.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RecyclerRowBinding(View root, Object[] bindings) {
        // The argument positions must match the superclass's parameter order, not the index order.
        // A view of another type throws ClassCastException, and an empty slot is passed on as
        // null.
        super(null, root, (LinearLayout) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[2]);
        // views without a field in the base class are still type-checked
        LinearLayout rowLayout = (LinearLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind() runs, so hasPendingBindings() already returns true during that call.
            dirtyFlags = 1;
        }
        // requestRebind() runs after the lock is released, so the monitor is not held while the
        // rebind is requested.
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
