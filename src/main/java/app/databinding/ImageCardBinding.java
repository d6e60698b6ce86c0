/*
 * Binds a five-view layout rooted at a ConstraintLayout. mapBindings collects the views; the
 * ImageView at index 3 and the LinearLayout at index 2 go into ImageBindingBase, and the
 * constructor ends with invalidateAll(). dirtyFlags, read and written under this object's lock,
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding extends ImageBindingBase {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361993, 1);
        sViewsWithIds.put(2131362730, 2);
        sViewsWithIds.put(2131362394, 3);
        sViewsWithIds.put(2131362227, 4);
    }


    /**
     * Initialised to -1 after the super constructor returns but before the constructor body runs,
     * so it is non-zero until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public ImageCardBinding(View root) {
        // The count 5 is the four ids (indices 1 to 4) plus index 0, which is cast to the root
        // ConstraintLayout.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ImageCardBinding(View root, Object[] bindings) {
        // The imageView field gets bindings[3] and the containerLayout field gets bindings[2]. A
        // wrong view type throws ClassCastException, and an empty slot becomes a null field.
        super(null, root, (ImageView) bindings[3], (LinearLayout) bindings[2]);
        // views without a field in the base class are still type-checked
        ConstraintLayout containerLayout = (ConstraintLayout) bindings[1];
        FrameLayout descriptionLayout = (FrameLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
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
            // Set before requestRebind() runs, so hasPendingBindings() returns true during it.
            dirtyFlags = 1;
        }
        // requestRebind() is called after the lock is released, so the monitor is not held while
        // the rebind is requested.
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
