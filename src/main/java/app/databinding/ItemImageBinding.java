/*
 * Binding for a layout of three ImageViews and two LinearLayouts. The public constructor maps six
 * slots, gives slots 1 to 5 to AvatarRowBaseBinding, clears slot 0's tag, tags the root and calls
 * invalidateAll. A dirty flag is its only state; invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public final class ItemImageBinding extends AvatarRowBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362358, 1);
        sViewsWithIds.put(2131362461, 2);
        sViewsWithIds.put(2131362449, 3);
        sViewsWithIds.put(2131362475, 4);
        sViewsWithIds.put(2131362460, 5);
    }

    public long mDirtyFlags = -1L;

    public ItemImageBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor
    private ItemImageBinding(@NonNull View root, Object[] bindings) {
        // Slots reach the parent in the order 1, 3, 5, 2, 4 rather than in slot order, and each
        // cast throws ClassCastException if the layout holds another view type in that slot.
        super(null, root, (ImageView) bindings[1],
                (ImageView) bindings[3],
                (LinearLayout) bindings[5],
                (ImageView) bindings[2],
                (LinearLayout) bindings[4]);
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
        // Reports any variable as handled without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
