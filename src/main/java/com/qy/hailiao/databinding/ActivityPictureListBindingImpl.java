/*
 * Concrete binding for R.layout.activity_picture_list, built from a 4-slot array. Slot 0 is the
 * root LinearLayout, slot 1 the title binding, slot 2 transformationLayout and slot 3 rvList. The
 * layout has no variables or expressions, so the only binding work is the toolbar's. invalidateAll
 * and onChangeToolbar set mDirtyFlags under the binding's lock and forward to toolbar.
 * hasPendingBindings reports pending if either this binding's flags or the toolbar's are set.
 * executeBindings clears the flags and runs the toolbar's pending bindings.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.BR;

public class ActivityPictureListBindingImpl extends ActivityPictureListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 is the root, 1 the title include inside it, and 2 and 3 the two views listed
        // by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.qy.hailiao.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // transformationLayout is listed before rvList, so it takes the lower slot.
        sViewsWithIds.put(com.qy.hailiao.R.id.transformationLayout, 2);
        sViewsWithIds.put(com.qy.hailiao.R.id.rvList, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPictureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must match IncludedLayouts so that slots 0 to 3 all have entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPictureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the parent orders its parameters by name, not by slot.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.qy.hailiao.databinding.CommonTitleBinding) bindings[1]
            , (com.skydoves.transformationlayout.TransformationLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping is finished, so the tag it used to find the root is cleared.
        this.mboundView0.setTag(null);
        // Registers toolbar as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Comes last because it invalidates toolbar and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, replacing any flag 0 already set.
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
        // A dirty title bar counts as pending even when mDirtyFlags is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so every id reports true and nothing is stored.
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
                // Local field 0 is the toolbar; any other id returns false.
                return onChangeToolbar((com.qy.hailiao.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.qy.hailiao.databinding.CommonTitleBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all sets flag 0; single-field changes leave the flags unchanged.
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
        // Runs the title binding's pending work; nothing else in this layout is bound.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
