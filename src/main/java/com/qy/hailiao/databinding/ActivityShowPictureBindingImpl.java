/*
 * Binds a picture-viewing layout with nine views, no includes and no binding expressions.
 * mapBindings fills nine slots by id lookup alone, and the constructor passes those slots to the
 * superclass by type. With no observed fields and no variables, a rebind cycle only clears the
 * single dirty bit, so each instance does nothing beyond finding and holding its views.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShowPictureBindingImpl extends ActivityShowPictureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and these ids name slots 1 to 8; for example, btn_back goes to
        // bindings[3] and becomes btnBack.
        sViewsWithIds.put(com.qy.hailiao.R.id.tab_viewpager, 1);
        sViewsWithIds.put(com.qy.hailiao.R.id.llTop, 2);
        sViewsWithIds.put(com.qy.hailiao.R.id.btn_back, 3);
        sViewsWithIds.put(com.qy.hailiao.R.id.tvName, 4);
        sViewsWithIds.put(com.qy.hailiao.R.id.tvSendTime, 5);
        sViewsWithIds.put(com.qy.hailiao.R.id.imgAlbum, 6);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlBottom, 7);
        sViewsWithIds.put(com.qy.hailiao.R.id.imgDownload, 8);
    }

    public ActivityShowPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityShowPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // rlRoot is bindings[0], the root view, and its binding tag is cleared once mapping is
        // done.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full invalidation.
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
            // With nothing to write to the views, clearing the flag is all that ends the pending
            // state seen by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
