/*
 * Binds a layout whose root is a RelativeLayout holding one FrameLayout; mapBindings puts the root
 * in slot 0 and the frame in slot 1. No variables exist and nothing is written to the views. The
 * only state is a dirty flag, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FrameContainerBinding extends BaseSingleBinding {
    // View IDs
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131362247, 1);
    }
    
    // Starts with all bits set, so hasPendingBindings is true from construction onward.
    public long mDirtyFlags = -1L;

    // Constructor
    public FrameContainerBinding(View view) {
        // A slot count of 2 covers the root plus the single entry in VIEW_IDS.
        this(view, mapBindings(null, view, 2, null, VIEW_IDS));
    }

    // Receives the views found in the layout, indexed as in VIEW_IDS
    private FrameContainerBinding(View view, Object[] bindings) {
        super(null, 0, view);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules a rebind; either value reads as pending.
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
