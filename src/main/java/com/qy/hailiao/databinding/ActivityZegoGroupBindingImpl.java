/*
 * Connects a layout's views to a binding that has no data expressions. The static table gives
 * twelve view ids the slots 1 to 12, and the public constructor has mapBindings walk the root and
 * fill a 13-slot array. The private constructor then passes those views to the superclass in that
 * class's parameter order. Construction ends by tagging the root and calling invalidateAll, which
 * sets the single dirty bit and schedules a rebind. executeBindings later only clears that bit,
 * and invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags under
 * the instance lock.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class ActivityZegoGroupBindingImpl extends ActivityZegoGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because mapBindings keeps slot 0 for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meterTime, 1);
        sViewsWithIds.put(R.id.tvChatTitle, 2);
        sViewsWithIds.put(R.id.llShowList, 3);
        sViewsWithIds.put(R.id.tvChatCount, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.rvMemberList, 6);
        sViewsWithIds.put(R.id.llBottomMenu, 7);
        sViewsWithIds.put(R.id.imgCameraFlip, 8);
        sViewsWithIds.put(R.id.imgCamera, 9);
        sViewsWithIds.put(R.id.imgMic, 10);
        sViewsWithIds.put(R.id.imgSound, 11);
        sViewsWithIds.put(R.id.imgCallOff, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityZegoGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus the twelve ids numbered 1 to 12 in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityZegoGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Chronometer) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root LinearLayout; its layout marker tag is cleared before setRootTag
        // stores this binding on the same root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to any view, so a pass only resets the bit that invalidateAll set,
     * and hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
