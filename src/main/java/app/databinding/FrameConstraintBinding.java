/*
 * Binds a six-slot layout with a LinearLayout root to FrameBinding, handing it only the
 * FrameLayout in slot 5 and the ImageView in slot 3. No variables are held: invalidateAll() sets
 * the flag and asks for a rebind, executeBindings() clears it, and hasPendingBindings() reports
 * whether it is nonzero, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class FrameConstraintBinding extends FrameBinding {


    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 until the first invalidateAll() or executeBindings(); any nonzero value makes hasPendingBindings() true.
     */
    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362732, 1);
        sViewsWithIds.put(2131362546, 2);
        sViewsWithIds.put(2131362330, 3);
        sViewsWithIds.put(2131363355, 4);
        sViewsWithIds.put(2131362227, 5);
    }

    public FrameConstraintBinding(View root) {
        // The mapping runs inside the this(...) call so its result can reach super; 6 covers the
        // root in slot 0 plus the five ids above.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // takes the views already mapped from the layout
    private FrameConstraintBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[5], (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }




    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for every variable id without storing anything, and it never calls
     * invalidateAll(), so setting a variable changes nothing on screen.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
