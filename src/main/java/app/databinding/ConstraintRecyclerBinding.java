/*
 * Binds a layout with an image, a relative layout and a recycler view. The public constructor maps
 * the view into 4 slots and forwards them to a private constructor. That constructor hands slots
 * 3, 2 and 1 to the base, clears the root's tag, registers the binding and calls invalidateAll().
 * dirtyFlags is the only state, and no variables are bound.
 */
package app.databinding;

import com.py.hichat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBinding extends ImageRelativeRecyclerBinding {
    /**
     * Three ids map to slots 1 to 3, and slot 0 stays for the root.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() is true; the constructor's invalidateAll() stores 1L.
     */
    public long dirtyFlags = -1L;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.secondRecyclerView,1);
        viewIndexes.put(R.id.firstRelative,2);
        viewIndexes.put(R.id.headerImage,3);
    }

    public ConstraintRecyclerBinding(View view) {
        // The views are mapped inside the this(...) call because Java allows no statement before
        // the delegated constructor runs.
        this(view, mapBindings(null, view, 4, null, viewIndexes));
    }

    // Receives the views mapped from the layout by the public constructor.
    private ConstraintRecyclerBinding(View view, Object[] views) {
        super(null, view, (ImageView) views[3], (RelativeLayout) views[2], (RecyclerView) views[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        // The root's tag is cleared before setRootTag() attaches the binding to the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Runs last, once the views and root tag are set, so the first rebind finds a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is answered true and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
