/*
 * Binds the contact info layout's views. The static table gives 13 view ids the slots 1 to 13,
 * mapBindings fills a 14-slot array from the root, and the private constructor casts the slots
 * into the base class fields while keeping the root in its own field. No variables exist, so the
 * dirty flag only records that a rebind is pending, and executeBindings just clears it.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class ActivityContactInfoBindingImpl extends ActivityContactInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tvEditContact, 4);
        sViewsWithIds.put(R.id.imgEditContact, 5);
        sViewsWithIds.put(R.id.rlContact, 6);
        sViewsWithIds.put(R.id.sdvPic, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.tvNameFirst, 9);
        sViewsWithIds.put(R.id.imgService, 10);
        sViewsWithIds.put(R.id.tvContactName, 11);
        sViewsWithIds.put(R.id.tvMemId, 12);
        sViewsWithIds.put(R.id.frame_container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 14 slots: slot 0 for the root and slots 1 to 13 for the listed ids, with frame_container
     * holding the highest.
     */
    public ActivityContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots in the base constructor's alphabetical parameter order: cardView maps to 8, so
     * bindings[8] goes first, and frame_container's slot 13 goes second as frameContainer.
     */
    private ActivityContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.vanniktech.emoji.EmojiTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.vanniktech.emoji.EmojiTextView) bindings[9]
            );
        // Slot 0 is the root, so this cast requires the top-level view of activity_contact_info to
        // be a LinearLayout; its tag is then cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the binding on root; invalidateAll then replaces the all-ones initial flags
        // with 0x1 and schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Same single-bit scheme as the chat page binding: the bit is set under the lock, then
     * requestRebind is called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending from construction or invalidateAll until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags only; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
