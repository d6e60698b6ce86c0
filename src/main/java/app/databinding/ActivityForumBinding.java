/*
 * Connects the views of one inflated layout to a binding whose only state is a dirty flag. The
 * public constructor has mapBindings collect the views into an array by slot, hands slots 1 and 2
 * to CardBaseBinding, clears slot 0's tag, tags the root with this binding and marks it dirty.
 * executeBindings later only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class ActivityForumBinding extends CardBaseBinding {

    /**
     * Keys are view ids and values are slots in the array mapBindings returns; slot 0 has no entry
     * here and is filled by mapBindings another way.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362018, 1);
        sViewsWithIds.put(2131362289, 2);
        sViewsWithIds.put(2131362283, 3);
        sViewsWithIds.put(2131361894, 4);
    }

    public long mDirtyFlags = -1L;

    public ActivityForumBinding(@NonNull View root) {
        // The size 5 covers slot 0 plus the four slots listed in sViewsWithIds, so index 4, the
        // highest one read, stays in range.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor
    private ActivityForumBinding(@NonNull View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1],
                (CardView) bindings[2]);
        // Views of the layout that no field keeps
        ImageView iconView = (ImageView) bindings[4];
        ShapeableImageView imageView = (ShapeableImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Any nonzero value makes hasPendingBindings report true; requestRebind then schedules
            // the pass that calls executeBindings.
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
