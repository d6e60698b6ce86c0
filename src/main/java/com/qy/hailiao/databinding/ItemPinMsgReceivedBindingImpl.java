/*
 * Concrete binding for the received pinned-message item. A static table gives 29 view ids the
 * slots 1 to 29, and the public constructor has mapBindings walk the inflated tree into a 30-slot
 * array. The private constructor then casts each slot to its view type and passes it up to the
 * superclass in that superclass's parameter order. There are no layout variables or observable
 * fields, so the remaining methods only track whether the single pending rebind has run, and
 * executeBindings sets no view values.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ItemPinMsgReceivedBindingImpl extends ItemPinMsgReceivedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Indices in this table become positions in the array mapBindings fills; 0 is left for the
     * root view, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlDate, 1);
        sViewsWithIds.put(R.id.tvMsgDate, 2);
        sViewsWithIds.put(R.id.tvMsgJoin, 3);
        sViewsWithIds.put(R.id.llMsgBlock, 4);
        sViewsWithIds.put(R.id.rlRoot, 5);
        sViewsWithIds.put(R.id.rlContent, 6);
        sViewsWithIds.put(R.id.llReplyBlock, 7);
        sViewsWithIds.put(R.id.sdvReplyContactPic, 8);
        sViewsWithIds.put(R.id.tvReplyChatName, 9);
        sViewsWithIds.put(R.id.tvReplyMsg, 10);
        sViewsWithIds.put(R.id.sdvReplyPic, 11);
        sViewsWithIds.put(R.id.vLine, 12);
        sViewsWithIds.put(R.id.imgFileIcon, 13);
        sViewsWithIds.put(R.id.llFileInfo, 14);
        sViewsWithIds.put(R.id.tvFileName, 15);
        sViewsWithIds.put(R.id.tvSize, 16);
        sViewsWithIds.put(R.id.tvMsgContent, 17);
        sViewsWithIds.put(R.id.transformationLayout, 18);
        sViewsWithIds.put(R.id.sdvPic, 19);
        sViewsWithIds.put(R.id.llPlayAudio, 20);
        sViewsWithIds.put(R.id.imgPlayAudio, 21);
        sViewsWithIds.put(R.id.meterTime, 22);
        sViewsWithIds.put(R.id.rlVideoMsg, 23);
        sViewsWithIds.put(R.id.sdvVideoLink, 24);
        sViewsWithIds.put(R.id.tvVideoTime, 25);
        sViewsWithIds.put(R.id.tvPreviewFail, 26);
        sViewsWithIds.put(R.id.rlToMsg, 27);
        sViewsWithIds.put(R.id.imgToMsg, 28);
        sViewsWithIds.put(R.id.tvMsgTime, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPinMsgReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the 29 mapped ids plus the root slot; adding an id to the table without raising
        // this count would put its index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemPinMsgReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. Each slot is cast to the type of the matching
        // superclass parameter and passed in that parameter's order. For example, bindings[13],
        // mapped from imgFileIcon, comes first, and bindings[22], mapped from meterTime, goes in
        // as a Chronometer. A view of another type at that slot in the layout would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Chronometer) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[24]
            , (com.skydoves.transformationlayout.TransformationLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.vanniktech.emoji.EmojiTextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the root LinearLayout; its layout tag is cleared, and setRootTag then stores
        // this binding on the root so later lookups from that view find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, meaning everything needs rebinding.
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
        // With no layout variables nothing is stored, and every id is reported as set.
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
            // There are no expressions to evaluate, so clearing the flags is the whole rebind, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
