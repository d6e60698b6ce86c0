/*
 * Ties the group-link bottom layout to code: a static table assigns four view ids to slots 1 to 4
 * of the array mapBindings fills, with slot 0 being the root ScrollView, and the constructor
 * passes those views up by slot. The binding has no variables, so its only state is mDirtyFlags:
 * construction and invalidateAll set it, and executeBindings clears it.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class FragmentBottomGroupLinkBindingImpl extends FragmentBottomGroupLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers, not view ids, decide which array entry each view lands in; slot 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etGroupLink, 1);
        sViewsWithIds.put(R.id.tvErrorLinks, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvSend, 4);
    }
    @NonNull
    private final android.widget.ScrollView scrollView;

    /**
     * Starts at -1, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentBottomGroupLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids from the table at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBottomGroupLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1, then 3, 2 and 4; per the table these are etGroupLink, tvCancel,
        // tvErrorLinks and tvSend.
        super(bindingComponent, root, 0
            , (com.py.hichat.util.HiChatEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root view's tag; setRootTag then stores this binding on the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, so this write and the one in
        // executeBindings do not interleave.
        synchronized(this) {
                // Sets 1, the only dirty bit this binding uses; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only zeroes the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
