/*
 * Implements the fragment_notify_private binding: it locates the layout's views once and has no
 * expressions to evaluate. The public constructor has mapBindings fill a 14-slot array, with slot
 * 0 for the root RelativeLayout and slots 1 to 13 for the ids in sViewsWithIds. The private
 * constructor casts the slots into the FragmentNotifyPrivateBinding fields, tags the root and
 * marks the binding dirty. executeBindings only resets the dirty flag.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class FragmentNotifyPrivateBindingImpl extends FragmentNotifyPrivateBinding {

    /**
     * No included layouts are mapped, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indexes read in the private constructor. For example,
        // R.id.tvDeleteAllException maps to 13, and bindings[13] is the final TextView argument.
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
        sViewsWithIds.put(R.id.rlNotificationPrivate, 10);
        sViewsWithIds.put(R.id.llExceptionAdd, 11);
        sViewsWithIds.put(R.id.llExceptionList, 12);
        sViewsWithIds.put(R.id.tvDeleteAllException, 13);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNotifyPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 14 is the 13 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentNotifyPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
                , (android.widget.TextView) bindings[13]
        );
        // Slot 0 is the root. Its plain tag is cleared, and setRootTag stores this binding on it
        // for later lookup from that view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is still all ones from its initializer here; invalidateAll sets it to 0x1
        // and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so it marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial all-ones, reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: with a local field count of 0, no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the rebind, because there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
