/*
 * Data binding for a card layout with five slots: the root plus four ids. It passes one
 * SimpleDraweeView and two TextViews to AvatarItemBinding and casts slot 1 to CardView locally.
 * With no variables, its only state is a dirty flag set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.R;

import androidx.databinding.ViewDataBinding;

public final class DraweeCardBinding extends AvatarItemBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.bgImage, 1);
        sViewIds.put(R.id.group, 2);
        sViewIds.put(R.id.subjectGroupText, 3);
        sViewIds.put(R.id.titleGroupText, 4);
    }

    public DraweeCardBinding(View root) {
        // Five slots: the root at 0 and the ids mapped to slots 1 to 4.
        this(root, mapBindings(null, root, 5, null, sViewIds));
    }

    private DraweeCardBinding(View root, Object[] bindings) {
        // Slot 4 is passed before slot 3, so the superclass gets the view at slot 4 as its first
        // TextView. Swapping the two would swap the text views it exposes.
        super(null, root, (SimpleDraweeView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        CardView cardView = (CardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested, so the new binding reports pending work.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only resets the flag to 0.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock; requestRebind is called after it is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never mark this binding dirty.
        return false;
    }
}
