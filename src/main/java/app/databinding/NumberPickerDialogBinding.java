package app.databinding;

import android.view.View;

/**
 * Four slots: 0 is the LinearLayout root and 1 to 3 come from the keys below.
 */
public final class NumberPickerDialogBinding extends NumberPickerItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361925, 1);
        sViewsWithIds.put(2131362509, 2);
        sViewsWithIds.put(2131362859, 3);
    }

    public NumberPickerDialogBinding(View root) {
        // collects the layout's views by their binding index
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private NumberPickerDialogBinding(View root, Object[] bindings) {
        // Per the base constructor's order, slot 1 becomes textLabel, slot 2 textValue and slot 3
        // numberPicker.
        super(null, root,
            ((android.widget.TextView) bindings[1])
            , ((android.widget.TextView) bindings[2])
            , ((android.widget.NumberPicker) bindings[3])
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initializer's all-ones value with 0x1, still pending for hasPendingBindings.
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether a rebind is still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
