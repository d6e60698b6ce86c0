/*
 * Data binding for a layout with two material cards and a title. mapBindings fills six slots, and
 * the constructor passes slots 4, 5 and 3 to MaterialCardsBinding while keeping slots 1 and 2 as
 * locals. Its state is a dirty flag: invalidateAll sets it to 1, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.py.hichat.R;

import androidx.databinding.ViewDataBinding;

public final class MaterialCardPairBinding extends MaterialCardsBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.backImage, 1);
        sViewIds.put(R.id.subjectCard, 2);
        sViewIds.put(R.id.titleCard, 3);
        sViewIds.put(R.id.secondCard, 4);
        sViewIds.put(R.id.upCard, 5);
    }

    public MaterialCardPairBinding(View root) {
        // Six slots: the root plus the five ids in sViewIds.
        this(root, mapBindings(null, root, 6, null, sViewIds));
    }

    private MaterialCardPairBinding(View root, Object[] bindings) {
        // The superclass's firstCard is slot 4 and its secondCard is slot 5. Both must be
        // MaterialCardView in the layout, and slot 3 must be a TextView.
        super(null, root, (MaterialCardView) bindings[4], (MaterialCardView) bindings[5], (TextView) bindings[3]);
        ImageView imageCard = (ImageView) bindings[1];
        TextView subjectCard = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the new binding starts with pending work.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, since there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, then calls requestRebind after releasing it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never make this binding dirty.
        return false;
    }
}
