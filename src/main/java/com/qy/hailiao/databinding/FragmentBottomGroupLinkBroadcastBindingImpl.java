/*
 * Concrete binding for the group-link broadcast layout: mapBindings fills five slots, 0 for the
 * root ScrollView and 1 to 4 for the ids in the static table, and the private constructor hands
 * them to the parent's fields. No variables or observed fields exist, so mDirtyFlags is the only
 * state; it is raised on construction or by invalidateAll and cleared by executeBindings.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class FragmentBottomGroupLinkBroadcastBindingImpl extends FragmentBottomGroupLinkBroadcastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to resolve while mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etGroupLink, 1);
        sViewsWithIds.put(R.id.tvErrorLinks, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvSend, 4);
    }
    @NonNull
    private final android.widget.ScrollView scrollView;

    /**
     * Starts at -1, so the binding is pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;
    public FragmentBottomGroupLinkBroadcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBottomGroupLinkBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 feeds etGroupLink, 3 feeds tvCancel, 2 feeds tvErrorLinks and 4 feeds tvSend,
        // matching the table; editing one side without the other assigns views to the wrong
        // fields.
        super(bindingComponent, root, 0
            , (com.py.hichat.util.HiChatEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root ScrollView's tag; setRootTag then records this binding on the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until a rebind pass resets the flag to 0.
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
        // Nothing is observed, so no change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no view values are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
