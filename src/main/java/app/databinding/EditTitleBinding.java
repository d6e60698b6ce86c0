package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressWarnings("unchecked, deprecation")
public final class EditTitleBinding extends EditFormBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    public long mDirtyFlags = -1L;
    
    static {
        // The 8 equals the slot count passed to mapBindings, and the common_title include occupies slot 1.
        INCLUDES = new IncludedLayouts(8);
		INCLUDES.setIncludes(0, new String[] { "common_title" }, new int[] { 1 }, new int[] { 2131558497 });
        VIEW_IDS.put(2131363431, 2);
        VIEW_IDS.put(2131362146, 3);
        VIEW_IDS.put(2131363504, 4);
        VIEW_IDS.put(2131363515, 5);
        VIEW_IDS.put(2131362589, 6);
        VIEW_IDS.put(2131363433, 7);
    }
    
    public EditTitleBinding(View view) {
        this(view, mapBindings(null, view, 8, INCLUDES, VIEW_IDS));
    }

    // Receives the views found in the layout, indexed as in VIEW_IDS and INCLUDES
    private EditTitleBinding(View view, Object[] bindings) {
        // Slot 3 is the edit field and slot 1 the include. Slots 7, 4 and 5 become titleView,
        // subtitleView and counterView; slots 2 and 6 are read but not kept.
        super(null, view, (EditText) bindings[3], (CommonTitleBinding) bindings[1], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5]);
        LinearLayout formLayout = (LinearLayout) bindings[6];
        TextView headerText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding title = this.titleBinding;
        // Makes this binding the include's containing binding, skipped when the include slot is null.
        if (title != null) {
            setContainedBinding(title);
        }
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs after this binding's own flags are cleared and outside the lock.
        executeBindingsOn(this.titleBinding);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return (this.titleBinding.hasPendingBindings() || false);
    }
    
    /**
     * Marks itself with 2, then marks the include, and calls requestRebind last.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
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
