/*
 * Concrete binding for item_group_msg_received: it locates the layout's views once, using a static
 * table from view id to array slot, passes them to the parent's fields, and marks itself for a
 * first binding pass. No binding variables or expressions are handled, so setVariable stores
 * nothing, onFieldChange never reports a change and executeBindings only clears the dirty flag.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, and each of them
 * reads or writes it under the instance lock.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ItemGroupMsgReceivedBindingImpl extends ItemGroupMsgReceivedBinding {

    /**
     * Null, so mapBindings processes no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 38 and slot 0 is the
     * root. Example: R.id.cardView maps to 7, so bindings[7] is later cast to CardView and passed
     * as cardView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlDate, 1);
        sViewsWithIds.put(R.id.tvMsgDate, 2);
        sViewsWithIds.put(R.id.tvMsgJoin, 3);
        sViewsWithIds.put(R.id.llMsgBlock, 4);
        sViewsWithIds.put(R.id.cbIsSelected, 5);
        sViewsWithIds.put(R.id.sdvContactPic, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.tvNameFirst, 8);
        sViewsWithIds.put(R.id.imgService, 9);
        sViewsWithIds.put(R.id.rlContent, 10);
        sViewsWithIds.put(R.id.llContactInfo, 11);
        sViewsWithIds.put(R.id.tvContactName, 12);
        sViewsWithIds.put(R.id.imgCharacter, 13);
        sViewsWithIds.put(R.id.llReplyBlock, 14);
        sViewsWithIds.put(R.id.sdvReplyContactPic, 15);
        sViewsWithIds.put(R.id.cardViewReply, 16);
        sViewsWithIds.put(R.id.tvNameFirstReply, 17);
        sViewsWithIds.put(R.id.imgReplyService, 18);
        sViewsWithIds.put(R.id.tvReplyChatName, 19);
        sViewsWithIds.put(R.id.tvReplyMsg, 20);
        sViewsWithIds.put(R.id.sdvReplyPic, 21);
        sViewsWithIds.put(R.id.vLine, 22);
        sViewsWithIds.put(R.id.imgFileIcon, 23);
        sViewsWithIds.put(R.id.llFileInfo, 24);
        sViewsWithIds.put(R.id.tvFileName, 25);
        sViewsWithIds.put(R.id.tvSize, 26);
        sViewsWithIds.put(R.id.tvMsgContent, 27);
        sViewsWithIds.put(R.id.transformationLayout, 28);
        sViewsWithIds.put(R.id.sdvPic, 29);
        sViewsWithIds.put(R.id.gridLayout, 30);
        sViewsWithIds.put(R.id.llPlayAudio, 31);
        sViewsWithIds.put(R.id.imgPlayAudio, 32);
        sViewsWithIds.put(R.id.meterTime, 33);
        sViewsWithIds.put(R.id.rlVideoMsg, 34);
        sViewsWithIds.put(R.id.sdvVideoLink, 35);
        sViewsWithIds.put(R.id.tvVideoTime, 36);
        sViewsWithIds.put(R.id.tvPreviewFail, 37);
        sViewsWithIds.put(R.id.tvMsgTime, 38);
    }
    /**
     * The root LinearLayout from slot 0; it has no public field in the parent type.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills an Object[39]: the root plus 38 id'd
     * views, so the size must stay above the highest slot, 38. Delegating with this(...) lets the
     * array be built before the superclass constructor runs.
     */
    public ItemGroupMsgReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot in sViewsWithIds, e.g. bindings[16] is cardViewReply because
     * R.id.cardViewReply maps to 16. A mismatch passes the wrong view or fails its cast. The 0
     * tells the superclass that no observable fields are tracked.
     */
    private ItemGroupMsgReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.py.hichat.custom_view.SmoothCheckBoxWithBg) bindings[5]
            , (android.widget.GridLayout) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Chronometer) bindings[33]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[35]
            , (com.skydoves.transformationlayout.TransformationLayout) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (com.vanniktech.emoji.EmojiTextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (com.vanniktech.emoji.EmojiTextView) bindings[8]
            , (com.vanniktech.emoji.EmojiTextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (com.vanniktech.emoji.EmojiTextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is needed only while mapping views, so it is cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the library can find the existing binding for
        // that view later.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flag at 1.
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
     * Starts with all 64 bits set. This initializer runs after the superclass constructor returns
     * and before the rest of the constructor body, so invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
