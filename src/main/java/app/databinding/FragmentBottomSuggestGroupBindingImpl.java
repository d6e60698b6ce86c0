/*
 * Builds the suggest-group binding from an inflated root. mapBindings fills a five-slot array
 * using sViewsWithIds, the constructor casts slots 1 to 4 into the parent's fields, and
 * invalidateAll leaves the binding dirty. executeBindings only clears mDirtyFlags, since no
 * variables or observables feed the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentBottomSuggestGroupBindingImpl extends FragmentBottomSuggestGroupBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order is not field order. As the constructor's casts show, slot 4 becomes the
        // parent's third view and slot 2 its fourth.
        sViewsWithIds.put(2131362360, 1);
        sViewsWithIds.put(2131363613, 2);
        sViewsWithIds.put(2131363127, 3);
        sViewsWithIds.put(2131363433, 4);
    }

    public FragmentBottomSuggestGroupBindingImpl(View root) {
        // The 5 counts the root at slot 0 plus the four mapped slots.
        this(null, root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FragmentBottomSuggestGroupBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView)bindings[1], (RecyclerView)bindings[3],
                (TextView)bindings[4], (TextView)bindings[2]);
        // hasPendingBindings treats any nonzero value as dirty. invalidateAll below replaces -1 with 1.
        mDirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        // Tagging the root lets later binding lookups on this view find this binding instead of
        // creating a new one.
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
