/*
 * Connects the received pinned-message item layout to its views. A static table gives each view id
 * a slot, `mapBindings` fills a 35-slot array from the inflated tree, and the constructor casts
 * the slots and passes them to the superclass. The layout has no variables and no observed fields,
 * so the dirty-flag cycle only sets and clears one bit. `invalidateAll` sets the bit and requests
 * a rebind, `executeBindings` clears it, and `hasPendingBindings` reads it under the same lock.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class ItemGroupPinMsgReceivedBindingImpl extends ItemGroupPinMsgReceivedBinding {

    /**
     * No included layouts, so `mapBindings` has no nested bindings to create for this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This table fills slots 1 to 34. Slot 0 is kept for the root view, so the array size
        // passed below is 35: the 34 ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlDate, 1);
        sViewsWithIds.put(R.id.tvMsgDate, 2);
        sViewsWithIds.put(R.id.tvMsgJoin, 3);
        sViewsWithIds.put(R.id.llMsgBlock, 4);
        sViewsWithIds.put(R.id.sdvContactPic, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.tvNameFirst, 7);
        sViewsWithIds.put(R.id.imgService, 8);
        sViewsWithIds.put(R.id.rlRoot, 9);
        sViewsWithIds.put(R.id.rlContent, 10);
        sViewsWithIds.put(R.id.llReplyBlock, 11);
        sViewsWithIds.put(R.id.sdvReplyContactPic, 12);
        sViewsWithIds.put(R.id.tvReplyChatName, 13);
        sViewsWithIds.put(R.id.tvReplyMsg, 14);
        sViewsWithIds.put(R.id.sdvReplyPic, 15);
        sViewsWithIds.put(R.id.vLine, 16);
        sViewsWithIds.put(R.id.tvContactName, 17);
        sViewsWithIds.put(R.id.imgFileIcon, 18);
        sViewsWithIds.put(R.id.llFileInfo, 19);
        sViewsWithIds.put(R.id.tvFileName, 20);
        sViewsWithIds.put(R.id.tvSize, 21);
        sViewsWithIds.put(R.id.tvMsgContent, 22);
        sViewsWithIds.put(R.id.transformationLayout, 23);
        sViewsWithIds.put(R.id.sdvPic, 24);
        sViewsWithIds.put(R.id.llPlayAudio, 25);
        sViewsWithIds.put(R.id.imgPlayAudio, 26);
        sViewsWithIds.put(R.id.meterTime, 27);
        sViewsWithIds.put(R.id.rlVideoMsg, 28);
        sViewsWithIds.put(R.id.sdvVideoLink, 29);
        sViewsWithIds.put(R.id.tvVideoTime, 30);
        sViewsWithIds.put(R.id.tvPreviewFail, 31);
        sViewsWithIds.put(R.id.rlToMsg, 32);
        sViewsWithIds.put(R.id.imgToMsg, 33);
        sViewsWithIds.put(R.id.tvMsgTime, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemGroupPinMsgReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root once and places each view whose id is in `sViewsWithIds` at
        // its slot. The array length must be at least the highest slot plus one, so adding an id
        // with a new slot means raising 35 as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemGroupPinMsgReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: the first is slot
        // 6 (`cardView`) and the second is slot 18 (`imgFileIcon`). The 0 is the count of locally
        // observed fields, which is why `onFieldChange` never reacts.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Chronometer) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[29]
            , (com.skydoves.transformationlayout.TransformationLayout) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.vanniktech.emoji.EmojiTextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (com.vanniktech.emoji.EmojiTextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[16]
            );
        // Slot 0 holds the root itself, which has no entry in the id table.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it. `setRootTag` then stores this binding on
        // the root view, so binding that view again finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks one dirty bit so a first binding pass is scheduled, even though that pass binds
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only bit this class uses.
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
            // Returns true for every id and stores nothing, because this binding keeps no
            // variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as `invalidateAll` keeps `hasPendingBindings` consistent
        // when calls come from different threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
