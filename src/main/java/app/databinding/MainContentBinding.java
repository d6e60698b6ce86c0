/*
 * Binds a layout with a LinearLayout root that includes a common_title layout as a nested binding.
 * mapBindings fills 18 slots: the root at 0, the included title binding at 1, and sixteen
 * id-indexed views at 2 to 17. The constructor registers the nested binding with
 * setContainedBinding. After that, invalidateAll, executeBindings and hasPendingBindings each act
 * on the header as well as on this binding's own dirtyFlags, and pending is reported when either
 * one has a change.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class MainContentBinding extends MainBindingBase {

    public static final IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_INDEXES;

    static {
        // Sized to the same 18 slots. setIncludes records that the root at index 0 holds one
        // include, tagged common_title, which is bound into slot 1 with the given layout id.
        INCLUDED_LAYOUTS = new IncludedLayouts(18);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"common_title"},
                new int[]{1}, new int[]{2131558497});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362990, 2);
        VIEW_INDEXES.put(2131362339, 3);
        VIEW_INDEXES.put(2131363096, 4);
        VIEW_INDEXES.put(2131362484, 5);
        VIEW_INDEXES.put(2131363001, 6);
        VIEW_INDEXES.put(2131362375, 7);
        VIEW_INDEXES.put(2131363002, 8);
        VIEW_INDEXES.put(2131362376, 9);
        VIEW_INDEXES.put(2131363020, 10);
        VIEW_INDEXES.put(2131362408, 11);
        VIEW_INDEXES.put(2131363022, 12);
        VIEW_INDEXES.put(2131362409, 13);
        VIEW_INDEXES.put(2131363073, 14);
        VIEW_INDEXES.put(2131362450, 15);
        VIEW_INDEXES.put(2131363003, 16);
        VIEW_INDEXES.put(2131362377, 17);
    }

    public long dirtyFlags = -1L;

    public MainContentBinding(View view) {
        this(view, mapBindings(null, view, 18, INCLUDED_LAYOUTS, VIEW_INDEXES));
    }

    // Views are looked up first, then handed to the base constructor
    private MainContentBinding(View view, Object[] mapped) {
        // The included binding from slot 1 is the last argument; the ImageViews and
        // RelativeLayouts before it follow the base parameter order, not slot order.
        super(null, view, (ImageView) mapped[3], (ImageView) mapped[7], (ImageView) mapped[9],
                (ImageView) mapped[17], (ImageView) mapped[11], (ImageView) mapped[13],
                (ImageView) mapped[15], (ImageView) mapped[5], (RelativeLayout) mapped[2],
                (RelativeLayout) mapped[6], (RelativeLayout) mapped[8], (RelativeLayout) mapped[16],
                (RelativeLayout) mapped[10], (RelativeLayout) mapped[12], (RelativeLayout) mapped[14],
                (RelativeLayout) mapped[4], (CommonTitleBinding) mapped[1]);
        ((LinearLayout) mapped[0]).setTag(null);
        // Link the included header binding back to this one
        ViewDataBinding header = toolbar;
        // setContainedBinding makes this binding the header's container, so the header's own
        // rebind requests are routed through this binding.
        if (header != null) {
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
        // A pending change in the header counts even when this binding's flag is 0, so callers get
        // one answer for the whole layout.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clearing this binding also calls executeBindingsOn on the header.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1; this class only tests for nonzero, so the bit chosen
            // changes no result here.
            dirtyFlags = 0x2L;
        }
        // The header gets invalidateAll before this binding's own requestRebind call.
        toolbar.invalidateAll();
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
