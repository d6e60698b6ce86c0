/*
 * Fills the fields of ActivityGroupJoinBinding from an inflated group join layout and holds no
 * bindable data. mapBindings places the nine identified views in slots 1 to 9 of a ten-slot array.
 * The root RelativeLayout lands in slot 0 and is kept in mboundView0, and the constructor ends by
 * tagging the root and requesting a first pass. The dirty flag only records that a pass is
 * pending; executeBindings clears it without changing any view.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class ActivityGroupJoinBindingImpl extends ActivityGroupJoinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor; for example,
        // R.id.cardView maps to 6, and bindings[6] is passed as the CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.imgSearch, 4);
        sViewsWithIds.put(R.id.sdvPic, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.tvNameFirst, 7);
        sViewsWithIds.put(R.id.tvGroupName, 8);
        sViewsWithIds.put(R.id.tvGroupJoin, 9);
    }
    /**
     * Root view from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGroupJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot in the table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGroupJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.vanniktech.emoji.EmojiTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll sets it to 0x1; executeBindings resets
     * it to 0, and every read and write happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
