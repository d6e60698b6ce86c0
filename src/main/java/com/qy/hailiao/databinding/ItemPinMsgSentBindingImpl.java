/*
 * Concrete binding for the sent pinned-message item. A static table gives 29 view ids the slots 1
 * to 29, and mapBindings walks the inflated view tree into a 30-slot array. The private
 * constructor casts each slot to its view type and passes it up to ItemPinMsgSentBinding, which
 * stores it in a public field. With no variables or observable fields, the other methods only keep
 * one dirty flag that invalidateAll sets and executeBindings clears, and no view values are ever
 * set here.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ItemPinMsgSentBindingImpl extends ItemPinMsgSentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are local to this layout: tvMsgTime is 7 here but 29 in the received item's
     * table, so each table pairs only with its own constructor's indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlDate, 1);
        sViewsWithIds.put(R.id.tvMsgDate, 2);
        sViewsWithIds.put(R.id.tvMsgJoin, 3);
        sViewsWithIds.put(R.id.rlMsgBlock, 4);
        sViewsWithIds.put(R.id.rlRoot, 5);
        sViewsWithIds.put(R.id.rlToMsg, 6);
        sViewsWithIds.put(R.id.tvMsgTime, 7);
        sViewsWithIds.put(R.id.rlContent, 8);
        sViewsWithIds.put(R.id.llReplyBlock, 9);
        sViewsWithIds.put(R.id.sdvReplyContactPic, 10);
        sViewsWithIds.put(R.id.tvReplyChatName, 11);
        sViewsWithIds.put(R.id.tvReplyMsg, 12);
        sViewsWithIds.put(R.id.sdvReplyPic, 13);
        sViewsWithIds.put(R.id.vLine, 14);
        sViewsWithIds.put(R.id.imgFileIcon, 15);
        sViewsWithIds.put(R.id.llFileInfo, 16);
        sViewsWithIds.put(R.id.tvFileName, 17);
        sViewsWithIds.put(R.id.tvSize, 18);
        sViewsWithIds.put(R.id.tvMsgContent, 19);
        sViewsWithIds.put(R.id.transformationLayout, 20);
        sViewsWithIds.put(R.id.sdvPic, 21);
        sViewsWithIds.put(R.id.llPlayAudio, 22);
        sViewsWithIds.put(R.id.imgPlayAudio, 23);
        sViewsWithIds.put(R.id.meterTime, 24);
        sViewsWithIds.put(R.id.rlVideoMsg, 25);
        sViewsWithIds.put(R.id.sdvVideoLink, 26);
        sViewsWithIds.put(R.id.tvVideoTime, 27);
        sViewsWithIds.put(R.id.tvPreviewFail, 28);
        sViewsWithIds.put(R.id.imgSent, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPinMsgSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 30 covers root slot 0 plus ids 1 to 29; a larger index in the table
        // would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemPinMsgSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemPinMsgSentBinding's parameter order, not slot order: bindings[29],
        // the slot for imgSent, is third because imgSent is the third parameter. Swapping two
        // TextView slots would compile and silently bind the wrong views, while a wrong view type
        // fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Chronometer) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[26]
            , (com.skydoves.transformationlayout.TransformationLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (com.vanniktech.emoji.EmojiTextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[14]
            );
        // Root slot 0; clearing its tag and calling setRootTag attach this binding to the root
        // view so it can be found from that view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the requested first rebind sees a fully built
        // object.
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
        // The same lock guards every read and write of mDirtyFlags in this class.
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
        // No observable fields are registered (the count passed up is 0), so there is nothing to
        // react to and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
