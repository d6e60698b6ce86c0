/*
 * Data binding for a row of three text views. mapBindings fills four slots, the constructor casts
 * slots 1 to 3 to TextView as locals, and only the root reaches PlainBaseBinding. With no
 * variables or observed fields, the only state is the dirty flag, set to 1 by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.py.hichat.R;

import androidx.databinding.ViewDataBinding;

public final class LinearTextBinding extends PlainBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * This starts with every bit set; the constructor's invalidateAll call then replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 3; slot 0 is the root.
        sViewIds.put(R.id.textViewTableEnd, 1);
        sViewIds.put(R.id.textViewTableHome, 2);
        sViewIds.put(R.id.textViewTrack, 3);
    }

    public LinearTextBinding(View root) {
        // Four slots: the root plus three text views.
        this(root, mapBindings(null, root, 4, null, sViewIds));
    }

    private LinearTextBinding(View root, Object[] bindings) {
        // Only the root goes to the superclass; the text views stay local to the constructor.
        super(null, 0, root);
        TextView textViewTable = (TextView) bindings[3];
        TextView textViewTableHome = (TextView) bindings[2];
        TextView textViewTableEnd = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after setRootTag, so a new binding reports dirty from hasPendingBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so this only resets the flag to 0.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, so the initial -1 also counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag becomes 1 under the lock, then a rebind is requested outside it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever marks this binding dirty.
        return false;
    }
}
