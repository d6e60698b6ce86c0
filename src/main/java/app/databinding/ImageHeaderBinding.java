/*
 * Binds a four-view layout rooted at a LinearLayout through PlainBaseBinding. mapBindings finds
 * the views, and the constructor only checks their types and keeps none of them before
 * invalidateAll() marks the binding dirty. A single dirtyFlags value, guarded by this object's
 * lock, tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageHeaderBinding extends PlainBaseBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362307, 1);
        sViewsWithIds.put(2131363648, 2);
        sViewsWithIds.put(2131363649, 3);
    }


    /**
     * Initialised to -1 after the super constructor returns and before the body runs, so it stays
     * non-zero until executeBindings() resets it.
     */
    public long dirtyFlags = -1;

    public ImageHeaderBinding(View root) {
        // The count 4 is three ids (indices 1 to 3) plus index 0, which is cast to the root
        // LinearLayout.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ImageHeaderBinding(View root, Object[] bindings) {
        super(null, 0, root);
        // views without a field in the base class are still type-checked
        ImageView rowImage = (ImageView) bindings[1];
        TextView titleLabel = (TextView) bindings[2];
        TextView captionLabel = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind, which executeBindings() completes by
        // clearing it.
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
            // Set before requestRebind() runs, so hasPendingBindings() reports true during it.
            dirtyFlags = 1;
        }
        // requestRebind() runs outside the synchronized block, so the lock is not held during the
        // request.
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
