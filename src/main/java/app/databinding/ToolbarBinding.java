/*
 * Binds a LinearLayout root that contains an included common_title layout and one id-indexed view.
 * mapBindings fills three slots: the root at 0, the nested title binding at 1 and the indexed view
 * at 2. The constructor links the nested binding as contained; after that, invalidateAll,
 * executeBindings and hasPendingBindings each act on both this binding's flag and the title bar's.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class ToolbarBinding extends ActivityBackgroundBinding {

    public static final IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDED_LAYOUTS = new IncludedLayouts(3);
        // Records one include under the root at index 0: the common_title layout, bound into slot
        // 1.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"common_title"},
                new int[]{1}, new int[]{2131558497});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362247, 2);
    }

    public long dirtyFlags = -1L;

    public ToolbarBinding(View view) {
        this(view, mapBindings(null, view, 3, INCLUDED_LAYOUTS, VIEW_INDEXES));
    }

    // Views are looked up first, then handed to the base constructor
    private ToolbarBinding(View view, Object[] mapped) {
        // The nested binding from slot 1 goes to the base constructor and is read below as
        // titleBar.
        super(null, view, (CommonTitleBinding) mapped[1]);
        ((LinearLayout) mapped[0]).setTag(null);
        // Link the included title binding back to this one
        ViewDataBinding header = this.titleBar;
        if (header != null) {
            // Makes this binding the title bar's container, so the title bar's rebind requests are
            // routed through this binding.
            setContainedBinding(header);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // A change pending in the title bar makes the whole layout pending even when this flag is
        // 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Also runs the title bar's pending bindings, so one executeBindings call clears both.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, then cascades invalidateAll to the title bar before requestRebind.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
