package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TabListBinding extends EmptyListBinding {
    // View IDs
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131363303, 1);
        VIEW_IDS.put(2131362659, 2);
        VIEW_IDS.put(2131363127, 3);
        VIEW_IDS.put(2131362900, 4);
        VIEW_IDS.put(2131362389, 5);
    }
    
    // Starts with every bit set, so hasPendingBindings reports true even before the constructor calls invalidateAll.
    public long mDirtyFlags = -1L;

    // Constructor
    public TabListBinding(View view) {
        // Six slots: 0 holds the root LinearLayout and 1 to 5 follow VIEW_IDS. Adding an entry
        // means raising this count.
        this(view, mapBindings(null, view, 6, null, VIEW_IDS));
    }

    // Receives the views found in the layout, indexed as in VIEW_IDS
    private TabListBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[5], (LinearLayout) bindings[2], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (TabLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // invalidateAll runs last, after the root tag is cleared and setRootTag has been given the root.
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
