/*
 * Concrete binding for the video chat item. It maps eight view ids to slots 1 to 8, lets
 * `mapBindings` fill a nine-slot array from the inflated tree, and passes the cast views to
 * `ItemGroupVideoChatBinding`. The root is itself a named view, `rlRoot` in slot 0. With no
 * variables, the dirty flag only records whether a rebind that does nothing is pending.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class ItemGroupVideoChatBindingImpl extends ItemGroupVideoChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdvPic, 1);
        sViewsWithIds.put(R.id.imgDefaultFace, 2);
        sViewsWithIds.put(R.id.imgAnonyFace, 3);
        sViewsWithIds.put(R.id.remoteUserView, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.imgMic, 6);
        sViewsWithIds.put(R.id.imgService, 7);
        sViewsWithIds.put(R.id.imgKick, 8);
    }

    public ItemGroupVideoChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the eight ids at 1 to 8 plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGroupVideoChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the superclass takes `imgAnonyFace` first; the argument order
        // follows the parameters, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.SurfaceView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root is a field of the superclass here, so its tag is cleared through `rlRoot`
        // instead of a separate root field.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first binding pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and value and ignores both.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the count passed above is 0), so no field change ever
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a binding pass is clearing the flag that `invalidateAll` set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
