/*
 * Binding for a layout with a LinearLayout root and one id-indexed child; the base constructor
 * receives only the root view and 0 observed fields. Dirty tracking follows the other bindings:
 * invalidateAll sets 0x1 and requests a rebind, executeBindings resets the flag to 0, and
 * hasPendingBindings tests it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class FragmentStrangerChatListBinding extends PlainBaseBinding {

    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131363121, 1);
    }

    public long dirtyFlags = -1L;

    public FragmentStrangerChatListBinding(View view) {
        // Two slots: the root at 0 and the single indexed view at 1.
        this(view, mapBindings(null, view, 2, null, VIEW_INDEXES));
    }

    // Views are looked up first, then the base constructor runs
    private FragmentStrangerChatListBinding(View view, Object[] mapped) {
        super(null, 0, view);
        ((LinearLayout) mapped[0]).setTag(null);
        setRootTag(view);
        // Ends construction with the flag at 0x1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
