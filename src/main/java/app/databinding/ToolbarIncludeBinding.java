package app.databinding;

import com.py.hichat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ToolbarIncludeBinding extends IncludeBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;
    /**
     * All bits are set at the start, so hasPendingBindings() reports true; the constructor's invalidateAll() swaps in 2L.
     */
    public long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(3);
        // The common title layout is included at index 1.
        String[] layoutNames = new String[]{"common_title"};
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.common_title});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.titleFrame,2);
    }

    public ToolbarIncludeBinding(View view) {
        // Size 3: root at 0, the include at 1, titleFrame at 2.
        this(view, mapBindings(null, view, 3, includes, viewIndexes));
    }

    // Receives the views mapped from the layout by the public constructor.
    private ToolbarIncludeBinding(View view, Object[] views) {
        super(null, view, (CommonTitleBinding) views[1]);
        FrameLayout imageTitLayout = (FrameLayout) views[2];
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        if (titleInclude != null)
            setContainedBinding(titleInclude);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(titleInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Asked outside the lock; a dirty include makes this binding report true as well.
        if (titleInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The include is flagged before requestRebind() runs for this binding.
        titleInclude.invalidateAll();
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
