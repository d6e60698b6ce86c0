/*
 * Builds the group-join binding from an inflated root view. mapBindings walks the tree once and
 * fills a ten-slot array indexed through sViewsWithIds, and six of those slots become the parent's
 * fields. Construction ends with invalidateAll, so the binding starts dirty until executeBindings
 * clears mDirtyFlags. hasPendingBindings, invalidateAll and executeBindings all share that field
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

public final class ActivityGroupJoinBindingImpl extends ActivityGroupJoinBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the nine ids
     * fill slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362546, 1);
        sViewsWithIds.put(2131362330, 2);
        sViewsWithIds.put(2131363355, 3);
        sViewsWithIds.put(2131362464, 4);
        sViewsWithIds.put(2131363162, 5);
        sViewsWithIds.put(2131361956, 6);
        sViewsWithIds.put(2131363549, 7);
        sViewsWithIds.put(2131363511, 8);
        sViewsWithIds.put(2131363508, 9);
    }

    public ActivityGroupJoinBindingImpl(View root) {
        // The count of 10 covers the root at slot 0 plus slots 1 to 9.
        this(null, root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private ActivityGroupJoinBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView)bindings[6], (ImageView)bindings[2],
                (SimpleDraweeView)bindings[5], (TextView)bindings[9], (TextView)bindings[8],
                (EmojiTextView)bindings[7]);
        // hasPendingBindings treats any nonzero value as dirty. invalidateAll below sets it to 1.
        mDirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        // Tags the root with this binding, so a later binding lookup on the same view returns it
        // rather than building another.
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
