/*
 * Data binding for a list under an included common_title layout. mapBindings fills four slots from
 * sIncludes and sViewIds, with slot 1 holding the included CommonTitleBinding rather than a view.
 * The constructor registers that binding as contained, tags the root and invalidates both. Pending
 * state combines this binding's own flag with the included binding's, and executeBindings passes
 * the work on to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.R;

public final class RecyclerTitleIncludeBinding extends RecyclerIncludeBinding {
    /**
     * Sized to four, the same slot count passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewIds;
    /**
     * Starts at 0 when built through the public constructor; the private constructor invalidates
     * it.
     */
    public long mDirtyFlags;

    static {
        // For the root at slot 0, the tag "common_title" is bound to slot 1 using layout
        // R.layout.common_title. mapBindings therefore places a CommonTitleBinding, not a View, in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"common_title"}, new int[]{1}, new int[]{R.layout.common_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.transformationLayout, 2);
        sViewIds.put(R.id.linearBody, 3);
    }

    public RecyclerTitleIncludeBinding(View root) {
        // Passing sIncludes is what fills slot 1 with the included binding.
        this(root, mapBindings(null, root, 4, sIncludes, sViewIds));
    }

    private RecyclerTitleIncludeBinding(View root, Object[] bindings) {
        // Slot 3 becomes the RecyclerView, and slot 1 is cast to CommonTitleBinding.
        this(null, root, (RecyclerView) bindings[3], (CommonTitleBinding) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding as the container of commonTitle. It must run after the superclass
        // constructor has stored commonTitle.
        setContainedBinding(commonTitle);
        setRootTag(root);
        // Marks both this binding and commonTitle dirty.
        invalidateAll();
    }

    public RecyclerTitleIncludeBinding(Object bindingComponent, View root, RecyclerView recyclerView, CommonTitleBinding commonTitle) {
        super(bindingComponent, root, recyclerView, commonTitle);
    }

    /**
     * Clears only this binding's flag; commonTitle is then passed to executeBindingsOn rather than executeBindings.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.commonTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first, under its lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is queried only after the lock is released, so its own lock is
        // never taken while this one is held.
        if (this.commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2, while hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, so commonTitle also reports pending work before the
        // rebind is requested.
        this.commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never mark this binding dirty.
        return false;
    }
}
