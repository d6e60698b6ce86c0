/*
 * Binds a screen whose root LinearLayout holds an included title bar plus text views, a rating
 * bar, tabs and a pager. The static tables tell mapBindings where each view goes in a seven-slot
 * array. The private constructor hands those slots to the superclass and registers the included
 * title binding as observed field 0. Two dirty bits record why a rebind is due: a change in the
 * title binding, or a full invalidation. Since the layout has no expressions of its own, each
 * rebind clears the bits and forwards execution to the title binding.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.BR;

public class ActivityServiceSurveyRecordBindingImpl extends ActivityServiceSurveyRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the included title, and 2 to 6 are the id-only views
        // below; slot 0 declares the single include of common_title, which fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.qy.hailiao.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions are found by id, and each id names its slot; for
        // example, the tabs view lands in bindings[5].
        sViewsWithIds.put(com.qy.hailiao.R.id.tvRateAverage, 2);
        sViewsWithIds.put(com.qy.hailiao.R.id.rateStarAverage, 3);
        sViewsWithIds.put(com.qy.hailiao.R.id.tvRateCount, 4);
        sViewsWithIds.put(com.qy.hailiao.R.id.tabs, 5);
        sViewsWithIds.put(com.qy.hailiao.R.id.tab_viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityServiceSurveyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityServiceSurveyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 makes room for the observed title binding. Arguments follow the
        // superclass parameter order, not slot order, so the rating bar comes from bindings[3] and
        // the pager from bindings[6].
        super(bindingComponent, root, 1
            , (com.willy.ratingbar.RotationRatingBar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.qy.hailiao.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the root carried during mapping, which leaves the view tag free
        // for other use.
        this.mboundView0.setTag(null);
        // Without this registration, changes in the title binding would never reach onFieldChange
        // as field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; the title binding is invalidated separately on the next line.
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
        // A dirty child keeps this binding pending even when its own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes with the same lifecycle as this
        // one.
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
        // Only a whole-object change (BR._all) marks bit 0 and returns true; any other field id is
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the title binding runs its own pending bindings on its
        // views.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
