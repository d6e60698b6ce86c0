/*
 * Binds the sent live-message item layout by collecting the root view and 43 id-bearing views into
 * an array in one scan, then passing each view to the superclass as a typed reference. The layout
 * has no binding variables or observed fields. Its rebind cycle therefore only tracks whether a
 * bind is still due: invalidateAll raises a flag and schedules a rebind, executeBindings clears
 * the flag, and hasPendingBindings reads it. Every read and write of the flag happens under the
 * instance lock, so the rebind sees a consistent value.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ItemLiveMsgSentBindingImpl extends ItemLiveMsgSentBinding  {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its fixed slot in the bindings array; slot 0 is left out here
     * because it holds the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 43 without gaps, so the constructor asks mapBindings for 44 entries;
        // for example R.id.tvMsgTime lands in slot 8 and is later cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlDate, 1);
        sViewsWithIds.put(R.id.tvMsgDate, 2);
        sViewsWithIds.put(R.id.tvMsgJoin, 3);
        sViewsWithIds.put(R.id.rlMsgRoot, 4);
        sViewsWithIds.put(R.id.cbIsSelected, 5);
        sViewsWithIds.put(R.id.rlMsgBlock, 6);
        sViewsWithIds.put(R.id.rlRoot, 7);
        sViewsWithIds.put(R.id.tvMsgTime, 8);
        sViewsWithIds.put(R.id.rlContent, 9);
        sViewsWithIds.put(R.id.llReplyBlock, 10);
        sViewsWithIds.put(R.id.sdvReplyContactPic, 11);
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.tvNameFirst, 13);
        sViewsWithIds.put(R.id.imgReplyService, 14);
        sViewsWithIds.put(R.id.tvReplyChatName, 15);
        sViewsWithIds.put(R.id.tvReplyMsg, 16);
        sViewsWithIds.put(R.id.sdvReplyPic, 17);
        sViewsWithIds.put(R.id.vLine, 18);
        sViewsWithIds.put(R.id.imgFileIcon, 19);
        sViewsWithIds.put(R.id.llFileInfo, 20);
        sViewsWithIds.put(R.id.tvFileName, 21);
        sViewsWithIds.put(R.id.tvSize, 22);
        sViewsWithIds.put(R.id.tvMsgContent, 23);
        sViewsWithIds.put(R.id.llCallBlock, 24);
        sViewsWithIds.put(R.id.tvCallTypeTitle, 25);
        sViewsWithIds.put(R.id.tvCallTypeText, 26);
        sViewsWithIds.put(R.id.imgCallType, 27);
        sViewsWithIds.put(R.id.transformationLayout, 28);
        sViewsWithIds.put(R.id.sdvPic, 29);
        sViewsWithIds.put(R.id.gridLayout, 30);
        sViewsWithIds.put(R.id.llPlayAudio, 31);
        sViewsWithIds.put(R.id.imgPlayAudio, 32);
        sViewsWithIds.put(R.id.meterTime, 33);
        sViewsWithIds.put(R.id.llNameCard, 34);
        sViewsWithIds.put(R.id.sdvNameCardPic, 35);
        sViewsWithIds.put(R.id.imgNameCardService, 36);
        sViewsWithIds.put(R.id.tvNameCardName, 37);
        sViewsWithIds.put(R.id.tvNameCardCheck, 38);
        sViewsWithIds.put(R.id.rlVideoMsg, 39);
        sViewsWithIds.put(R.id.sdvVideoLink, 40);
        sViewsWithIds.put(R.id.tvVideoTime, 41);
        sViewsWithIds.put(R.id.tvPreviewFail, 42);
        sViewsWithIds.put(R.id.imgSent, 43);
    }
    /**
     * The outermost view of the item, taken from slot 0 and kept here because the superclass
     * receives only the id-bearing views.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Entry point once the layout is inflated: mapBindings scans root a single time into a 44-slot
     * array, and the private constructor takes it from there.
     */
    public ItemLiveMsgSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the actual type of the view with that id, or construction throws
     * ClassCastException. Arguments follow the superclass parameter order, not slot order, so slot
     * 12 goes first and slot 5 second. The 0 is the count of observed local fields.
     */
    private ItemLiveMsgSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.py.hichat.custom_view.SmoothCheckBoxWithBg) bindings[5]
            , (android.widget.GridLayout) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Chronometer) bindings[33]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[35]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[40]
            , (com.skydoves.transformationlayout.TransformationLayout) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (com.vanniktech.emoji.EmojiTextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (com.vanniktech.emoji.EmojiTextView) bindings[13]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (com.vanniktech.emoji.EmojiTextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[18]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the tree scan used to locate the root, so it is not left on the live
        // view.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so the first rebind after construction runs executeBindings.
        invalidateAll();
    }

    /**
     * Assigns the single bit instead of OR-ing it in, because with no variables there is only one
     * thing to invalidate. The rebind is requested after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings runs; both the initial all-ones value
     * and 0x1 count as pending.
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
     * The layout declares no variables, so the id and value are ignored and nothing is stored, yet
     * the method reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields registered, no observed change can ever trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No values need to be pushed into views, so a rebind only resets the flag to 0, and
     * hasPendingBindings stays false until the next invalidateAll.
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
