/*
 * Binds a five-view layout rooted at a LinearLayout through PlainBaseBinding. mapBindings collects
 * a SimpleDraweeView, two TextViews and a RotationRatingBar by id, and the constructor checks
 * their types without keeping them before invalidateAll() marks the binding dirty. dirtyFlags,
 * guarded by this object's lock, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.RotationRatingBar;

public final class RatingHeaderBinding extends PlainBaseBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363162, 1);
        sViewsWithIds.put(2131363630, 2);
        sViewsWithIds.put(2131363196, 3);
        sViewsWithIds.put(2131363649, 4);
    }


    /**
     * Initialised to -1 after the super constructor returns, so it is non-zero until
     * executeBindings() resets it.
     */
    public long dirtyFlags = -1;

    public RatingHeaderBinding(View root) {
        // The count 5 is four ids (indices 1 to 4) plus index 0, which is cast to the root
        // LinearLayout.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RatingHeaderBinding(View root, Object[] bindings) {
        super(null, 0, root);
        // views without a field in the base class are still type-checked
        SimpleDraweeView rowImage = (SimpleDraweeView) bindings[1];
        // The rating bar sits at index 3, between the title at 2 and the caption at 4. If another
        // view type has that id, a ClassCastException is thrown when the binding is built.
        RotationRatingBar ratingBar = (RotationRatingBar) bindings[3];
        TextView titleLabel = (TextView) bindings[2];
        TextView captionLabel = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Set before requestRebind() runs, so hasPendingBindings() returns true while it runs.
            dirtyFlags = 1;
        }
        // requestRebind() is called outside the synchronized block, so the lock is not held during
        // the request.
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
