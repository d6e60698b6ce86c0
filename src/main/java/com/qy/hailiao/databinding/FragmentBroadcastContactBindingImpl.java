/*
 * Concrete binding for the broadcast contact layout: the static table gives six view ids slots 1
 * to 6 in a seven-slot array, with slot 0 being the root RelativeLayout, and the private
 * constructor casts each slot and passes it to the parent. With no variables, mDirtyFlags is the
 * only state; construction and invalidateAll mark it, and executeBindings clears it without
 * touching views.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class FragmentBroadcastContactBindingImpl extends FragmentBroadcastContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the parent's parameter order; the constructor reorders
        // them.
        sViewsWithIds.put(R.id.imgSearchIcon, 1);
        sViewsWithIds.put(R.id.etSearchFriend, 2);
        sViewsWithIds.put(R.id.imgClear, 3);
        sViewsWithIds.put(R.id.rvContactList, 4);
        sViewsWithIds.put(R.id.llBtns, 5);
        sViewsWithIds.put(R.id.tvToBroadcastSend, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentBroadcastContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBroadcastContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slot 2 to etSearchFriend, 3 to imgClear, 1 to imgSearchIcon, 5 to llBtns, 4 to
        // rvContactList and 6 to tvToBroadcastSend.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the one in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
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
        // No fields are observed, so no change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is the whole pass, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
