package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class IncludeTitleHolderBinding extends IncludeHolderBinding {
    public static final Q2.m_2 includes;
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at 0, unlike the other include bindings, so X() depends on the include until Y()
     * runs.
     */
    public long dirtyFlags;

    static {
        includes = new Q2.m_2(3);
        // The common title layout is included at index 1.
        String[] layoutNames = new String[]{"common_title"};
        includes.E(0, layoutNames, new int[]{1}, new int[]{R.layout.common_title});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.titleFrame,2);
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The include is reset only after this binding's own flags are cleared.
        titleInclude.V();
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Queried after the lock is released; either side being dirty yields true.
        if (titleInclude.X())
            return true;
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        titleInclude.Y();
        b0();
    }

    public IncludeTitleHolderBinding(Object bindingComponent, View view, CommonTitleBinding titleInclude) {
        super(bindingComponent, view, titleInclude);
    }
}
