/*
 * Concrete binding for the search layout. The public constructor maps six slots, passes four to
 * SearchBaseBinding and type-checks the ImageView in slot 1. One mDirtyFlags word under
 * synchronized(this) tracks pending work. There are no variables or observable fields, so the
 * rebind that invalidateAll schedules only resets that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class SearchBinding
        extends SearchBaseBinding
{

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131362465, 1);
        sViewIdMap.put(2131362139, 2);
        sViewIdMap.put(2131362357, 3);
        sViewIdMap.put(2131363123, 4);
        sViewIdMap.put(2131363473, 5);
    }

    public SearchBinding(View viewRoot) {
        // Slot 0 is the RelativeLayout root, and slots 1 to 5 come from sViewIdMap. For example,
        // the id mapped to 2 lands in bindings[2] and becomes searchInput.
        this(viewRoot, mapBindings(null, viewRoot, 6, null, sViewIdMap));
    }

    private SearchBinding(View viewRoot, Object[] bindings) {
        super(null, viewRoot,
                ((EditText) bindings[2]),
                ((ImageView) bindings[3]),
                ((RecyclerView) bindings[4]),
                ((TextView) bindings[5]));
        // Tagged view that is only type-checked, not stored.
        ImageView imageAt1 = (ImageView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(viewRoot);
        // Runs last, so the first rebind is scheduled only after every field is set.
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
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
