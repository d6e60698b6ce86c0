/*
 * Builds an AvatarTextBinding from an inflated root. mapBindings fills a seven-slot array from six
 * view ids, and slots 2, 3 and 4 become the parent's image and two text fields. invalidateAll
 * leaves the binding dirty until executeBindings clears mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ProfileBinding extends AvatarTextBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Slot 0 is the root LinearLayout, and the six ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362546, 1);
        sViewsWithIds.put(2131362330, 2);
        sViewsWithIds.put(2131363355, 3);
        sViewsWithIds.put(2131363466, 4);
        sViewsWithIds.put(2131362380, 5);
        sViewsWithIds.put(2131362247, 6);
    }

    public ProfileBinding(View root) {
        // 7 covers the root plus the six mapped slots.
        this(null, root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ProfileBinding(Object bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: slot 2 must be an ImageView and slots 3 and 4
        // TextViews, or construction fails with a ClassCastException.
        super(bindingComponent, root, (ImageView)bindings[2], (TextView)bindings[3],
                (TextView)bindings[4]);
        // hasPendingBindings treats any nonzero value as dirty. invalidateAll below overwrites this with 1.
        mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        // Tags the root so a later binding lookup on this view yields this binding.
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty and requests a rebind.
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
