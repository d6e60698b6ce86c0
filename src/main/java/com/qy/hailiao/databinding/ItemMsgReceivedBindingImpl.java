/*
 * Builds the received-message binding in a single pass over the inflated tree, collecting 40
 * id-bearing views plus the root, and hands them to ItemMsgReceivedBinding in its alphabetical
 * parameter order. The layout has no variables or observable fields, so the rebind cycle is just a
 * dirty flag. invalidateAll sets it and schedules a rebind, executeBindings resets it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ItemMsgReceivedBindingImpl extends ItemMsgReceivedBinding  {

    /**
     * Null because no sub-layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to array slots. Slot numbers differ from the alphabetical field order, so
     * the constructor reindexes them, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlDate, 1);
        sViewsWithIds.put(R.id.tvMsgDate, 2);
        sViewsWithIds.put(R.id.tvMsgJoin, 3);
        // For example, R.id.llMsgBlock gets slot 4, and bindings[4] becomes the tenth view
        // argument to the superclass, right after llFileInfo from slot 15.
        sViewsWithIds.put(R.id.llMsgBlock, 4);
        sViewsWithIds.put(R.id.cbIsSelected, 5);
        sViewsWithIds.put(R.id.rlRoot, 6);
        sViewsWithIds.put(R.id.rlContent, 7);
        sViewsWithIds.put(R.id.llReplyBlock, 8);
        sViewsWithIds.put(R.id.sdvReplyContactPic, 9);
        sViewsWithIds.put(R.id.tvReplyChatName, 10);
        sViewsWithIds.put(R.id.tvReplyMsg, 11);
        sViewsWithIds.put(R.id.sdvReplyPic, 12);
        sViewsWithIds.put(R.id.vLine, 13);
        sViewsWithIds.put(R.id.imgFileIcon, 14);
        sViewsWithIds.put(R.id.llFileInfo, 15);
        sViewsWithIds.put(R.id.tvFileName, 16);
        sViewsWithIds.put(R.id.tvSize, 17);
        sViewsWithIds.put(R.id.tvMsgContent, 18);
        sViewsWithIds.put(R.id.transformationLayout, 19);
        sViewsWithIds.put(R.id.sdvPic, 20);
        sViewsWithIds.put(R.id.gridLayout, 21);
        sViewsWithIds.put(R.id.llCallBlock, 22);
        sViewsWithIds.put(R.id.tvCallTypeTitle, 23);
        sViewsWithIds.put(R.id.tvCallTypeText, 24);
        sViewsWithIds.put(R.id.imgCallType, 25);
        sViewsWithIds.put(R.id.llPlayAudio, 26);
        sViewsWithIds.put(R.id.imgPlayAudio, 27);
        sViewsWithIds.put(R.id.meterTime, 28);
        sViewsWithIds.put(R.id.llNameCard, 29);
        sViewsWithIds.put(R.id.sdvNameCardPic, 30);
        sViewsWithIds.put(R.id.cardViewNameCard, 31);
        sViewsWithIds.put(R.id.tvNameFirstNameCard, 32);
        sViewsWithIds.put(R.id.imgNameCardService, 33);
        sViewsWithIds.put(R.id.tvNameCardName, 34);
        sViewsWithIds.put(R.id.tvNameCardCheck, 35);
        sViewsWithIds.put(R.id.rlVideoMsg, 36);
        sViewsWithIds.put(R.id.sdvVideoLink, 37);
        sViewsWithIds.put(R.id.tvVideoTime, 38);
        sViewsWithIds.put(R.id.tvPreviewFail, 39);
        // Last and highest slot, 40, which is why mapBindings is asked for 41 entries.
        sViewsWithIds.put(R.id.tvMsgTime, 40);
    }
    /**
     * Root LinearLayout from slot 0, held separately because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings fills each slot with the view whose id matches, and the root with slot 0, before
     * the private constructor runs.
     */
    public ItemMsgReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * A slot whose view type differs from its cast throws ClassCastException here. The leading 0
     * tells the base class to expect no observed fields.
     */
    private ItemMsgReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[31]
            , (com.py.hichat.custom_view.SmoothCheckBoxWithBg) bindings[5]
            , (android.widget.GridLayout) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Chronometer) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[37]
            , (com.skydoves.transformationlayout.TransformationLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (com.vanniktech.emoji.EmojiTextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (com.vanniktech.emoji.EmojiTextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (com.vanniktech.emoji.EmojiTextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the scan used to find the root view.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ensures the first scheduled rebind runs and clears the initial all-ones flag.
        invalidateAll();
    }

    /**
     * Overwrites the flag with its only bit and then schedules a rebind, outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a rebind is still due.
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
     * Takes no variables: every id is ignored, nothing is kept, and the result is true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag, since no view values depend on variables.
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
