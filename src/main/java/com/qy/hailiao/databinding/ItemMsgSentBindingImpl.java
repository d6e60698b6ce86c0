/*
 * Concrete binding for item_msg_sent. The constructor walks the inflated tree into an array
 * indexed by the slots in sViewsWithIds, passes the entries to the parent constructor by position,
 * and registers itself on the root view. The layout declares no variables and no observable
 * fields, so a rebind pass changes nothing on screen and only clears mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all read or write that flag word while synchronized on
 * this.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ItemMsgSentBindingImpl extends ItemMsgSentBinding {

    /**
     * Null because no included layouts have to be mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so ids start at 1. The 45 entries plus the root give the 46 slots passed to
        // mapBindings.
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
        sViewsWithIds.put(R.id.cardViewNameCard, 36);
        sViewsWithIds.put(R.id.tvNameFirstNameCard, 37);
        sViewsWithIds.put(R.id.imgNameCardService, 38);
        sViewsWithIds.put(R.id.tvNameCardName, 39);
        sViewsWithIds.put(R.id.tvNameCardCheck, 40);
        sViewsWithIds.put(R.id.rlVideoMsg, 41);
        sViewsWithIds.put(R.id.sdvVideoLink, 42);
        sViewsWithIds.put(R.id.tvVideoTime, 43);
        sViewsWithIds.put(R.id.tvPreviewFail, 44);
        sViewsWithIds.put(R.id.imgSent, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills an array of 46 entries, which is one more than the highest slot (45).
     * Adding a view with a new slot number means raising this count too.
     */
    public ItemMsgSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast index must equal that view's slot in sViewsWithIds. For example, cardView is read
     * from bindings[12] because R.id.cardView was put at 12. The 0 passed to super means there are
     * no observable fields to track.
     */
    private ItemMsgSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (com.py.hichat.custom_view.SmoothCheckBoxWithBg) bindings[5]
            , (android.widget.GridLayout) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[45]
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
            , (android.widget.RelativeLayout) bindings[41]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[35]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[42]
            , (com.skydoves.transformationlayout.TransformationLayout) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (com.vanniktech.emoji.EmojiTextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (com.vanniktech.emoji.EmojiTextView) bindings[13]
            , (com.vanniktech.emoji.EmojiTextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (com.vanniktech.emoji.EmojiTextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[18]
            );
        // Slot 0 holds the root LinearLayout itself. It is kept privately instead of being exposed
        // as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root now that mapBindings has read it, so it cannot be mistaken
        // for data later.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this same instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass. Until that pass runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 0. Nothing else can be dirty
                // because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that will end in executeBindings. Only the flag
        // write needs the lock, so this call runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is checked. Every call, whatever the id or
        // value, returns true and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so the pass only resets the flags. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
