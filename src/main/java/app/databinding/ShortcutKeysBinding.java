/*
 * Builds a binding over a three-slot view tree. The public constructor maps the views, then the
 * private one hands slots 1 and 2 to ShortcutDialogBinding, clears the root slot's tag and
 * invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.py.hichat.R;

/** Binding for toolbar_binding2, the shortcut-keys sheet: its close icon and the list the rows go in. */
public final class ShortcutKeysBinding extends ShortcutDialogBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.listContainer, 2);
    }

    /**
     * This initializer runs after the superclass constructor and before the private constructor's
     * body, so invalidateAll there still leaves the value at 1.
     */
    public long mDirtyFlags = -1L;

    public ShortcutKeysBinding(View root) {
        // Arguments to this() are evaluated first, so the view tree is mapped before any field of
        // this object is set.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ShortcutKeysBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (LinearLayout) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0L;
        }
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
