/*
 * Builds the binding for R.layout.fragment_create_group_words from an inflated tree and keeps a
 * single dirty flag. mapBindings fills a five-slot array, with the root in slot 0 and the four
 * id-mapped views in slots 1 to 4. The private constructor casts those slots into the parent's
 * fields and then registers this binding on the root. invalidateAll, executeBindings and
 * hasPendingBindings set, clear and test mDirtyFlags under a lock on this; no values are bound to
 * the views.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class FragmentCreateGroupWordsBindingImpl extends FragmentCreateGroupWordsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this list, not field order, so imgSearchIcon takes slot 1 even though it is
        // the third view argument to the parent constructor.
        sViewsWithIds.put(R.id.imgSearchIcon, 1);
        sViewsWithIds.put(R.id.etSearchMember, 2);
        sViewsWithIds.put(R.id.imgClear, 3);
        sViewsWithIds.put(R.id.rvMemberList, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateGroupWordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCreateGroupWordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag and then calling setRootTag leaves
        // this binding reachable from the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so a rebind stays pending until the first executeBindings.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
