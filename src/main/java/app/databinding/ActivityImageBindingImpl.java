package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kyleduo.switchbutton.SwitchButton;

@SuppressWarnings("unchecked, deprecation")
public final class ActivityImageBindingImpl extends SwitchPairBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    public long mDirtyFlags = -1L;
    
    static {
        // The 8 matches the slot count passed to mapBindings below. The common_title include takes slot 1,
        // which the constructor casts to CommonTitleBinding.
        INCLUDES = new IncludedLayouts(8);
		INCLUDES.setIncludes(0, new String[] { "common_title" }, new int[] { 1 }, new int[] { 2131558497 });
        VIEW_IDS.put(2131363014, 2);
        VIEW_IDS.put(2131362716, 3);
        VIEW_IDS.put(2131363274, 4);
        VIEW_IDS.put(2131362984, 5);
        VIEW_IDS.put(2131362717, 6);
        VIEW_IDS.put(2131363270, 7);
    }
    
    public ActivityImageBindingImpl(View view) {
        this(view, mapBindings(null, view, 8, INCLUDES, VIEW_IDS));
    }

    // Receives the views found in the layout, indexed as in VIEW_IDS and INCLUDES
    private ActivityImageBindingImpl(View view, Object[] bindings) {
        // Slots 7 and 4 become switchOne and switchTwo, in that order. Slots 2, 3, 5 and 6 are
        // only read into locals.
        super(null, view, (SwitchButton) bindings[7], (SwitchButton) bindings[4], (CommonTitleBinding) bindings[1]);
        LinearLayout firstGroup = (LinearLayout) bindings[3];
        LinearLayout secondGroup = (LinearLayout) bindings[6];
        RelativeLayout formLayout = (RelativeLayout) bindings[5];
        RelativeLayout containerLayout = (RelativeLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding title = this.titleBinding;
        // Links the included binding back to this one as its containing binding, only when slot 1 held a
        // binding.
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
        executeBindingsOn(this.titleBinding);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Dirty if this binding's own flag is set or the included title binding reports dirty.
        return (this.titleBinding.hasPendingBindings() || false);
    }
    
    @Override
    public final void invalidateAll() {
        // Uses 2 rather than 1 for its own flag; hasPendingBindings only tests for nonzero. The include is marked
        // dirty before requestRebind runs.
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
