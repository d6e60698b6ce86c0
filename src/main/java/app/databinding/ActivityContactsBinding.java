/*
 * Concrete binding that maps three view slots from the root, passes slots 1 and 2 to FrameBinding,
 * and keeps one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_contacts: the fragment frame in slot 1 and an image in slot 2.
 */
public final class ActivityContactsBinding extends FrameBinding {
    /**
     * The static block adds no entries, so the id table starts empty.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
    }
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1; any nonzero value makes
     * hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    public ActivityContactsBinding(View root) {
        // Three slots: the root at index 0 plus the two views handed to the base.
        this(root, mapBindings(null, root, 3, null, viewsWithIds));
    }

    private ActivityContactsBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
