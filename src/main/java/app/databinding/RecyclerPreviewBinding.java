/*
 * Concrete binding whose ConstraintLayout root holds an image, a RelativeLayout and a
 * RecyclerView. Four slots are mapped, and three of them go to ImageRelativeRecyclerTitleBinding.
 * One mDirtyFlags word under synchronized(this) tracks pending state. There are no variables, so a
 * rebind only resets that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class RecyclerPreviewBinding
        extends ImageRelativeRecyclerTitleBinding
{

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131363133, 1);
        sViewIdMap.put(2131363041, 2);
        sViewIdMap.put(2131362528, 3);
    }

    public RecyclerPreviewBinding(View viewRoot) {
        // Passes null because there are no includes. Slots 1 to 3 come from sViewIdMap; for
        // example, the id mapped to 3 becomes the ImageView argument.
        this(viewRoot, mapBindings(null, viewRoot, 4, null, sViewIdMap));
    }

    private RecyclerPreviewBinding(View viewRoot, Object[] bindings) {
        super(null, viewRoot,
                ((ImageView) bindings[3]),
                ((RelativeLayout) bindings[2]),
                ((RecyclerView) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(viewRoot);
        // Runs last, once the fields exist, because it schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
