/*
 * Concrete binding for fragment_pwd_update. The constructor walks the root once into a 21-slot
 * array, passes twenty slots to the parent constructor in field-name order, and keeps slot 0 as
 * the root. No variables or observable fields are bound, so a single dirty flag is the only state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qy.hailiao.R;

public class FragmentPwdUpdateBindingImpl extends FragmentPwdUpdateBinding {

    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 20 in the order put here; slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlOriPwd, 1);
        sViewsWithIds.put(R.id.imgPwdOri, 2);
        sViewsWithIds.put(R.id.tvPwdOri, 3);
        sViewsWithIds.put(R.id.etPwdOri, 4);
        sViewsWithIds.put(R.id.imgPwdOriEye, 5);
        sViewsWithIds.put(R.id.rlNewPwd, 6);
        sViewsWithIds.put(R.id.imgPwdNew, 7);
        sViewsWithIds.put(R.id.tvNewPwd, 8);
        sViewsWithIds.put(R.id.etPwdNew, 9);
        sViewsWithIds.put(R.id.imgPwdNewEye, 10);
        sViewsWithIds.put(R.id.rlNewPwdConfirm, 11);
        sViewsWithIds.put(R.id.imgPwdNewConfirm, 12);
        sViewsWithIds.put(R.id.tvPwdConfirm, 13);
        sViewsWithIds.put(R.id.etPWDConfirm, 14);
        sViewsWithIds.put(R.id.imgPwdConfirmEye, 15);
        sViewsWithIds.put(R.id.imgCode, 16);
        sViewsWithIds.put(R.id.etVerifyCode, 17);
        sViewsWithIds.put(R.id.tvGetCode, 18);
        sViewsWithIds.put(R.id.llBtns, 19);
        sViewsWithIds.put(R.id.tvCommit, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentPwdUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root in slot 0 plus twenty id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPwdUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given. For example, etPWDConfirm, the first view
        // parameter, reads slot 14 because R.id.etPWDConfirm maps to 14, and tvPwdOri, the last,
        // reads slot 3. A wrong index here compiles whenever the cast type still matches.
        super(bindingComponent, root, 0
            , (EditText) bindings[14]
            , (EditText) bindings[9]
            , (EditText) bindings[4]
            , (EditText) bindings[17]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag used to find the root during the walk; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing else is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run at least once after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept; the method reports true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the binding pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
