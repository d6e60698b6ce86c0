package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds a LinearLayout root that includes the "common_title" layout. The included binding becomes
 * titleBar.
 */
public final class ToolbarBinding extends TitleBarBinding2 {

    public static final Q2.m_2 INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_INDEXES;

    static {
        // 3 slots: the root at 0, the include at 1, and one id at 2.
        INCLUDED_LAYOUTS = new Q2.m_2(3);
        INCLUDED_LAYOUTS.E(0, new String[]{"common_title"},
                new int[]{1}, new int[]{2131558497});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362247, 2);
    }

    public long dirtyFlags = -1L;

    public ToolbarBinding(View view) {
        this(view, F0.j.a0(view, 3, INCLUDED_LAYOUTS, VIEW_INDEXES));
    }

    // Views are looked up first, then handed to the base constructor
    private ToolbarBinding(View view, Object[] mapped) {
        super(null, view, (ItemHeaderBinding2) mapped[1]);
        ((LinearLayout) mapped[0]).setTag(null);
        // Link the included title binding back to this one
        F0.j header = this.titleBar;
        if (header != null) {
            header.i = this;
        }
        d0(view);
        Y();
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending changes in the included title bar count as pending here too.
        if (titleBar.X()) {
            return true;
        }
        return false;
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        titleBar.V();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            // Sets 0x2, then cascades Y to the title bar before b0.
            dirtyFlags = 0x2L;
        }
        titleBar.Y();
        b0();
    }
}
