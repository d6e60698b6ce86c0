/*
 * Binds a detail screen whose root LinearLayout includes a common_title layout. The constructor
 * collects eleven view slots with mapBindings, passes ten of them to the base class and registers
 * the included title binding as contained. Pending state is one mDirtyFlags word guarded by
 * synchronized(this). invalidateAll, hasPendingBindings and executeBindings each also forward to
 * the title binding, so the pair rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ActivityDetailBinding
        extends ActivityDetailBaseBinding
{

    /**
     * Says that slot 0, the root, includes common_title, whose binding goes into slot 1; the
     * layout number is passed through as given.
     */
    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIdMap;

    /**
     * Starts at -1, so the binding reads as pending before any invalidateAll; any nonzero value
     * means pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"common_title"}, new int[]{1}, new int[]{2131558497});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(2131363642, 2);
        sViewIdMap.put(2131363663, 3);
        sViewIdMap.put(2131363078, 4);
        sViewIdMap.put(2131363604, 5);
        sViewIdMap.put(2131363478, 6);
        sViewIdMap.put(2131363479, 7);
        sViewIdMap.put(2131363601, 8);
        sViewIdMap.put(2131363597, 9);
        sViewIdMap.put(2131363598, 10);
    }

    public ActivityDetailBinding(View viewRoot) {
        // Uses eleven slots: 0 is the root, 1 is the included title, and 2 to 10 come from
        // sViewIdMap. For example, the view whose id maps to 4 lands in bindings[4] and becomes
        // the RelativeLayout argument.
        this(viewRoot, mapBindings(null, viewRoot, 11, sIncludes, sViewIdMap));
    }

    private ActivityDetailBinding(View viewRoot, Object[] bindings) {
        super(null, viewRoot,
                ((RelativeLayout) bindings[4]),
                ((CommonTitleBinding) bindings[1]),
                ((TextView) bindings[6]),
                ((TextView) bindings[7]),
                ((TextView) bindings[9]),
                ((TextView) bindings[10]),
                ((TextView) bindings[8]),
                ((TextView) bindings[5]),
                ((TextView) bindings[2]),
                ((TextView) bindings[3]));
        ((LinearLayout) bindings[0]).setTag(null);
        if (commonTitle != null) {
            // Makes this binding the container of the included title binding.
            setContainedBinding(commonTitle);
        }
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending.
            mDirtyFlags = 2;
        }
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings now, after this binding's own flags are
        // cleared.
        executeBindingsOn(commonTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value, so setting one never changes the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
