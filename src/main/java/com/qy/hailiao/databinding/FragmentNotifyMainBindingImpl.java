/*
 * Implements the fragment_notify_main binding: it finds the layout's views once and evaluates no
 * expressions. mapBindings fills a 9-slot array, with slot 0 for the root LinearLayout and slots 1
 * to 8 from sViewsWithIds. The private constructor casts those slots into the
 * FragmentNotifyMainBinding fields, then tags the root and marks the binding dirty. The dirty-flag
 * methods only set and clear a single flag.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class FragmentNotifyMainBindingImpl extends FragmentNotifyMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must agree with the indexes in the private constructor. For example,
        // R.id.rlNotificationGroup maps to 2, and bindings[2] becomes the rlNotificationGroup
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlNotificationPrivate, 1);
        sViewsWithIds.put(R.id.rlNotificationGroup, 2);
        sViewsWithIds.put(R.id.rlNotifySound, 3);
        sViewsWithIds.put(R.id.llSwitchNotifySound, 4);
        sViewsWithIds.put(R.id.swhNotifySound, 5);
        sViewsWithIds.put(R.id.rlNotifyVibration, 6);
        sViewsWithIds.put(R.id.llSwitchNotifyVibration, 7);
        sViewsWithIds.put(R.id.swhNotifyVibration, 8);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNotifyMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 9 is the 8 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentNotifyMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag records this binding on it so the
        // binding can be recovered from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones from its initializer at this point; invalidateAll narrows it to
        // 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag value means a rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is all that happens; hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
