/*
 * Concrete binding for FragmentGroupChangeAdminBinding. The public constructor has mapBindings
 * gather the layout's views into six slots, passes slots 2 to 5 to the parent's fields, clears
 * slot 0's tag, tags the root with this binding and calls invalidateAll. Its only state is the
 * dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class FragmentGroupChangeAdminBindingImpl extends FragmentGroupChangeAdminBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362465, 1);
        sViewsWithIds.put(2131362142, 2);
        sViewsWithIds.put(2131362357, 3);
        sViewsWithIds.put(2131363129, 4);
        sViewsWithIds.put(2131363662, 5);
    }

    /**
     * The -1 from this initializer is replaced with 1 when the constructor ends in invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentGroupChangeAdminBindingImpl(@NonNull View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor
    private FragmentGroupChangeAdminBindingImpl(@NonNull View root, Object[] bindings) {
        // Slot 2 becomes searchInput, 3 clearButton, 4 resultList and 5 hintText; if the layout
        // holds a different view type in any of these slots, its cast throws ClassCastException
        // here.
        super(null, root, (EditText) bindings[2],
                (ImageView) bindings[3],
                (RecyclerView) bindings[4],
                (TextView) bindings[5]);
        // View of the layout that no field keeps
        ImageView leadingIcon = (ImageView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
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
