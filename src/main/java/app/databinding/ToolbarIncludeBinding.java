package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ToolbarIncludeBinding extends IncludeBinding {
    public static final Q2.m_2 includes;
    public static final SparseIntArray viewIndexes;
    /**
     * All bits are set at the start, so X() reports true; the constructor's Y() swaps in 2L.
     */
    public long dirtyFlags = -1L;

    static {
        includes = new Q2.m_2(3);
        // The common title layout is included at index 1.
        String[] layoutNames = new String[]{"common_title"};
        includes.E(0, layoutNames, new int[]{1}, new int[]{R.layout.common_title});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.titleFrame,2);
    }

    public ToolbarIncludeBinding(View view) {
        // Size 3: root at 0, the include at 1, titleFrame at 2.
        this(view, F0.j.a0(view, 3, includes, viewIndexes));
    }

    // Receives the views mapped from the layout by the public constructor.
    private ToolbarIncludeBinding(View view, Object[] views) {
        super(null, view, (CommonTitleBinding) views[1]);
        FrameLayout imageTitLayout = (FrameLayout) views[2];
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        if (titleInclude != null)
            titleInclude.i = this;
        d0(view);
        Y();
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        titleInclude.V();
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Asked outside the lock; a dirty include makes this binding report true as well.
        if (titleInclude.X())
            return true;
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The include is flagged before b0() runs for this binding.
        titleInclude.Y();
        b0();
    }
}
