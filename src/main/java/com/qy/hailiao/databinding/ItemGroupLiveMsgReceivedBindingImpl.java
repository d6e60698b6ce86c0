/*
 * Builds the concrete binding for item_group_live_msg_received. A static table gives each id'd
 * view a slot, mapBindings walks the inflated tree once to fill an array by those slots, and the
 * private constructor casts each slot into the matching superclass field. No variables or
 * expressions are bound, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a flag and never touches a view. mDirtyFlags is read and
 * written only under the instance lock.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ItemGroupLiveMsgReceivedBindingImpl extends ItemGroupLiveMsgReceivedBinding  {

    /**
     * Holds no included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, and the 38 ids take slots 1 through 38. Each slot here
        // must agree with the index the constructor reads: for example, R.id.cardView maps to 7
        // and the constructor casts bindings[7] to CardView.
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The array size 39 is the 38 id slots plus slot 0 for the root, so every index in
     * sViewsWithIds fits.
     */
    public ItemGroupLiveMsgReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's class in the layout. A mismatch surfaces as a
     * ClassCastException at construction time rather than later, when the row is filled.
     */
    private ItemGroupLiveMsgReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slot 0 holds the root LinearLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried, then setRootTag stores this binding on the
        // root so that DataBindingUtil.getBinding can return it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed because 0x1L is the only flag value this
                // class ever sets, and any set bit means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here, so
        // repeated calls before then collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-bits initial value of the field, so a
            // binding still under construction also reports pending work.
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
        // No observable fields are registered, so no change notification reaches this method and
        // none can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because with no bound expressions there are no
            // view updates to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
