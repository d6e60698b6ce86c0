/*
 * Binds a six-slot layout with a RelativeLayout root to FragmentCreateGroupMuteBinding, passing
 * the EditText, ImageView, RecyclerView and TextView from slots 2 to 5. The public constructor
 * maps the views once, and the private one hands them on, tags the root and calls invalidateAll().
 * After that only the dirty flag changes, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchInputRecyclerBinding extends FragmentCreateGroupMuteBinding {


    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 before the first invalidateAll(); any nonzero value counts as dirty in hasPendingBindings().
     */
    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362465, 1);
        sViewsWithIds.put(2131362142, 2);
        sViewsWithIds.put(2131362357, 3);
        sViewsWithIds.put(2131363129, 4);
        sViewsWithIds.put(2131363434, 5);
    }

    public SearchInputRecyclerBinding(View root) {
        // Mapping in the this(...) argument is what makes the array available before super runs; 6
        // is the root slot plus the five ids put above.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // takes the views already mapped from the layout
    private SearchInputRecyclerBinding(View root, Object[] bindings) {
        super(null, root, (EditText) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Ends construction with the flag at 1 and a rebind requested, replacing the initial -1.
        invalidateAll();
    }




    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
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
