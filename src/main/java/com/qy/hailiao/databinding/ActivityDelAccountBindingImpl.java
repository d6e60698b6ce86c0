/*
 * Concrete binding for activity_del_account that finds its views once by id, passes them to
 * ActivityDelAccountBinding and keeps a single dirty-flag word. The layout has no variables or
 * expressions, so running the bindings does nothing except clear that flag.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ActivityDelAccountBindingImpl extends ActivityDelAccountBinding {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ten view ids to slots 1 through 10; slot 0 holds the root, so mapBindings is asked
        // for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.imgPwd, 5);
        sViewsWithIds.put(R.id.tvLoginPWD, 6);
        sViewsWithIds.put(R.id.etLoginPWD, 7);
        sViewsWithIds.put(R.id.imgPwdEye, 8);
        sViewsWithIds.put(R.id.llBtns, 9);
        sViewsWithIds.put(R.id.tvCommit, 10);
    }

    public ActivityDelAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, and the private constructor then unpacks the
        // filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDelAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tag left on the root view; setRootTag then stores this binding on
        // root, so a later bind on the same view can find it.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag because there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole job and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
