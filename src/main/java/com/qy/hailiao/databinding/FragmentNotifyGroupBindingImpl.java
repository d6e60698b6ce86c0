/*
 * Implements the fragment_notify_group binding: it finds the layout's views once and evaluates no
 * expressions. The public constructor calls mapBindings, which walks the view tree and fills a
 * 17-slot array. Slot 0 is the root RelativeLayout, and slots 1 to 16 hold the views listed in
 * sViewsWithIds. The private constructor casts each slot into a FragmentNotifyGroupBinding field,
 * then tags the root and marks the binding dirty. The dirty-flag methods follow the rebind cycle,
 * but executeBindings only clears the flag.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class FragmentNotifyGroupBindingImpl extends FragmentNotifyGroupBinding {

    /**
     * No included layouts are mapped, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, and these numbers must match the
        // indexes read in the private constructor. For example, R.id.llExceptionAdd goes to slot
        // 14, and bindings[14] becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlNotifySound, 1);
        sViewsWithIds.put(R.id.llSwitchNotifySound, 2);
        sViewsWithIds.put(R.id.swhNotifySound, 3);
        sViewsWithIds.put(R.id.rlNotifyVibration, 4);
        sViewsWithIds.put(R.id.llSwitchNotifyVibration, 5);
        sViewsWithIds.put(R.id.swhNotifyVibration, 6);
        sViewsWithIds.put(R.id.rlNotifyNewMsg, 7);
        sViewsWithIds.put(R.id.llSwitchNotifyNewMsg, 8);
        sViewsWithIds.put(R.id.swhNotifyNewMsg, 9);
        sViewsWithIds.put(R.id.rlNotifyTagMsg, 10);
        sViewsWithIds.put(R.id.llSwitchNotifyTagMsg, 11);
        sViewsWithIds.put(R.id.swhNotifyTagMsg, 12);
        sViewsWithIds.put(R.id.rlNotificationPrivate, 13);
        sViewsWithIds.put(R.id.llExceptionAdd, 14);
        sViewsWithIds.put(R.id.llExceptionList, 15);
        sViewsWithIds.put(R.id.tvDeleteAllException, 16);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNotifyGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 17 is the 16 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentNotifyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
                , (android.widget.TextView) bindings[16]
        );
        // Slot 0 is the root view. Its plain tag is cleared, and setRootTag then records this
        // binding on the root so it can be looked up from that view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags holds all ones here until
        // invalidateAll narrows it to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 0x1 exists, so setting it marks everything dirty; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a change in an observed object never triggers a rebind; with a
        // local field count of 0, nothing is observed anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, clearing the flags is the only work, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
