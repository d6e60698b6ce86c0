/*
 * Binds a form layout that includes the common title at slot 1 and has ten more ids at slots 2 to
 * 11. The public constructor maps 12 slots with the include table. The private constructor passes
 * eleven of them to FeedbackAddBinding, clears the root's tag, links the included title as a
 * contained binding, registers on the root and invalidates. invalidateAll(), hasPendingBindings()
 * and executeBindings() each act on this binding's flag and also on the included toolbar binding.
 */
package app.databinding;

import com.py.hichat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ToolbarTitleBinding extends FeedbackAddBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;
    /**
     * -1L sets every bit, so hasPendingBindings() is true until executeBindings(); the constructor's invalidateAll() stores 2L.
     */
    public long dirtyFlags = -1L;

    static {
        // Sized 12, the same count the public constructor passes to mapBindings().
        includes = new IncludedLayouts(12);
        // The common title layout is included at index 1.
        String[] layoutNames = new String[]{"common_title"};
        // The 0 names the root as the view whose include lands in slot 1.
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.common_title});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.titleText,2);
        viewIndexes.put(R.id.subView,3);
        viewIndexes.put(R.id.optionText,4);
        viewIndexes.put(R.id.switchLayout,5);
        viewIndexes.put(R.id.indexText,6);
        viewIndexes.put(R.id.hintEdit,7);
        viewIndexes.put(R.id.fieldText,8);
        viewIndexes.put(R.id.discardText,9);
        viewIndexes.put(R.id.arrowText,10);
        viewIndexes.put(R.id.actionText,11);
    }

    public ToolbarTitleBinding(View view) {
        this(view, mapBindings(null, view, 12, includes, viewIndexes));
    }

    // Receives the views mapped from the layout by the public constructor.
    private ToolbarTitleBinding(View view, Object[] views) {
        // Slot 1 holds the included title's binding rather than a view, because mapBindings() was
        // given the include table.
        super(null, view, (TextView) views[11], (EditText) views[7], (RelativeLayout) views[5], (CommonTitleBinding) views[1], (TextView) views[8], (TextView) views[10], (TextView) views[9], (TextView) views[6], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        // Links the include to this binding as its parent.
        if (toolbar != null)
            setContainedBinding(toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The include rebinds after this binding clears its own flag.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Consulted outside the lock, and only when this binding's own flag is clear.
        if (toolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, because hasPendingBindings() only tests for
            // zero.
            dirtyFlags = 2L;
        }
        // The include is invalidated first, so both bindings are pending when the rebind runs.
        toolbar.invalidateAll();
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
