/*
 * Concrete binding for R.layout.activity_notify_v2, built from a 3-slot array. Slot 0 is the root
 * LinearLayout, which holds the title include; slot 1 is the title binding; slot 2 is
 * frame_container. The layout has no variables or expressions, so the only binding work is the
 * toolbar's. invalidateAll and onChangeToolbar set mDirtyFlags under the binding's lock and
 * forward to toolbar. executeBindings clears the flags and runs the toolbar's pending bindings.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.BR;

public class ActivityNotifyV2BindingImpl extends ActivityNotifyV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits directly in the root at slot 0, so no separate container slot is needed
        // and the total is 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.qy.hailiao.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // frame_container is the only view found by id, at slot 2.
        sViewsWithIds.put(com.qy.hailiao.R.id.frame_container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotifyV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match IncludedLayouts so that slots 0 to 2 all have entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNotifyV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.qy.hailiao.databinding.CommonTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbar as local field 0, the only case onFieldChange handles.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Comes last, once toolbar is set, because it also invalidates toolbar and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, replacing any flag 0; the toolbar is invalidated directly on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held: every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.qy.hailiao.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.qy.hailiao.databinding.CommonTitleBinding Toolbar, int fieldId) {
        // Only BR._all sets flag 0 and returns true, asking for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before delegating, so an invalidation during the toolbar pass stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
