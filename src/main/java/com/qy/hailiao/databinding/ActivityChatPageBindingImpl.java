/*
 * Binds the chat page layout's views to typed fields. A static table gives each view id a slot in
 * an array, mapBindings fills that array from the inflated tree, and the private constructor casts
 * the slots into the fields of ActivityChatPageBinding. No variables or observable fields are
 * declared, so the dirty flag only records whether a rebind is pending. executeBindings clears
 * that flag without changing any view. Instances must be built through the public constructor so
 * the array exists before the fields are assigned.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

/**
 * Concrete form of ActivityChatPageBinding: the base declares the public view fields, and this
 * class supplies the id-to-slot table, the constructor that fills those fields, and the rebind
 * bookkeeping.
 */
public class ActivityChatPageBindingImpl extends ActivityChatPageBinding  {

    /**
     * No included layout carries a binding of its own here, so mapBindings receives null and maps
     * only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are slots in the array that mapBindings returns; the listed
     * slots run from 1 to 90, and slot 0 is not listed because it holds the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance; each slot number here must
        // match the bindings index that the private constructor casts for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is cast to RelativeLayout in the constructor, so the view with R.id.layout_title
        // must be one.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.rlInfoBlock, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.imgBell, 5);
        sViewsWithIds.put(R.id.tvOnlineStatus, 6);
        sViewsWithIds.put(R.id.llFUnctionBlock, 7);
        sViewsWithIds.put(R.id.imgSearchMsg, 8);
        sViewsWithIds.put(R.id.imgCall, 9);
        sViewsWithIds.put(R.id.imgContactInfo, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.tvNameFirst, 12);
        sViewsWithIds.put(R.id.imgService, 13);
        sViewsWithIds.put(R.id.rlMultiDelBlock, 14);
        sViewsWithIds.put(R.id.tvMultiDelTitle, 15);
        sViewsWithIds.put(R.id.tvMultiDelCancel, 16);
        sViewsWithIds.put(R.id.rlPinMsg, 17);
        sViewsWithIds.put(R.id.imgPinMsg, 18);
        sViewsWithIds.put(R.id.sdvPinImage, 19);
        sViewsWithIds.put(R.id.tvPinMsg, 20);
        sViewsWithIds.put(R.id.imgPinMsgArrow, 21);
        sViewsWithIds.put(R.id.llStrangerBlock, 22);
        sViewsWithIds.put(R.id.llBlockAction, 23);
        sViewsWithIds.put(R.id.tvBlockAction, 24);
        sViewsWithIds.put(R.id.llDeleteMsg, 25);
        sViewsWithIds.put(R.id.tvDeleteMsg, 26);
        sViewsWithIds.put(R.id.llAddContact, 27);
        sViewsWithIds.put(R.id.tvAddContact, 28);
        sViewsWithIds.put(R.id.llCallBlock, 29);
        sViewsWithIds.put(R.id.llCallVoice, 30);
        sViewsWithIds.put(R.id.llCallVideo, 31);
        sViewsWithIds.put(R.id.rvChatMsg, 32);
        sViewsWithIds.put(R.id.rlScroll, 33);
        sViewsWithIds.put(R.id.imgScroll, 34);
        sViewsWithIds.put(R.id.tvNewMsg, 35);
        sViewsWithIds.put(R.id.rlBottom, 36);
        sViewsWithIds.put(R.id.rlReplyBlock, 37);
        sViewsWithIds.put(R.id.rlReplyIcon, 38);
        sViewsWithIds.put(R.id.sdvContact, 39);
        sViewsWithIds.put(R.id.cardViewReply, 40);
        sViewsWithIds.put(R.id.tvReplyNameFirst, 41);
        sViewsWithIds.put(R.id.imgReplyServiceIcon, 42);
        sViewsWithIds.put(R.id.tvContactName, 43);
        sViewsWithIds.put(R.id.tvReplyContent, 44);
        sViewsWithIds.put(R.id.sdvReplyPic, 45);
        sViewsWithIds.put(R.id.imgCancelReply, 46);
        sViewsWithIds.put(R.id.rlEditBlock, 47);
        sViewsWithIds.put(R.id.imgEditMsg, 48);
        sViewsWithIds.put(R.id.tvEditContent, 49);
        sViewsWithIds.put(R.id.imgCancelEdit, 50);
        sViewsWithIds.put(R.id.llNormalFunctions, 51);
        sViewsWithIds.put(R.id.llUploadBlock, 52);
        sViewsWithIds.put(R.id.tvUploadName, 53);
        sViewsWithIds.put(R.id.pbUpload, 54);
        sViewsWithIds.put(R.id.llUploadInfo, 55);
        sViewsWithIds.put(R.id.tvUploadPart, 56);
        sViewsWithIds.put(R.id.imgCancelSendFile, 57);
        sViewsWithIds.put(R.id.llActionBlock, 58);
        sViewsWithIds.put(R.id.llActionImage, 59);
        sViewsWithIds.put(R.id.llActionVideo, 60);
        sViewsWithIds.put(R.id.rlInputBlock, 61);
        sViewsWithIds.put(R.id.llFunctions, 62);
        sViewsWithIds.put(R.id.imgSendFile, 63);
        sViewsWithIds.put(R.id.imgSendImage, 64);
        // Slot 65 is cast to com.py.hichat.util.HiChatEditText, a class outside android.widget, so
        // the layout must declare that class or a subclass of it at this id.
        sViewsWithIds.put(R.id.etChatMsg, 65);
        sViewsWithIds.put(R.id.imgEmoji, 66);
        sViewsWithIds.put(R.id.layoutAction, 67);
        sViewsWithIds.put(R.id.imgRecording, 68);
        sViewsWithIds.put(R.id.imgSendText, 69);
        sViewsWithIds.put(R.id.rlRecordingBlock, 70);
        sViewsWithIds.put(R.id.llRecordingFunctions, 71);
        sViewsWithIds.put(R.id.imgAudioPause, 72);
        sViewsWithIds.put(R.id.imgAudioPlay, 73);
        sViewsWithIds.put(R.id.tvAudioTime, 74);
        sViewsWithIds.put(R.id.meterTime, 75);
        sViewsWithIds.put(R.id.imgSendAudio, 76);
        sViewsWithIds.put(R.id.llRecording, 77);
        sViewsWithIds.put(R.id.imgStartRecord, 78);
        sViewsWithIds.put(R.id.imgDeleteRecord, 79);
        sViewsWithIds.put(R.id.llUploadFunctions, 80);
        sViewsWithIds.put(R.id.llDoUploadFile, 81);
        sViewsWithIds.put(R.id.llSendNameCard, 82);
        sViewsWithIds.put(R.id.llGroupCard, 83);
        sViewsWithIds.put(R.id.llServiceSurvey, 84);
        sViewsWithIds.put(R.id.tvBlocked, 85);
        sViewsWithIds.put(R.id.llDeleteCount, 86);
        sViewsWithIds.put(R.id.imgMultiDel, 87);
        sViewsWithIds.put(R.id.tvMultiDelCount, 88);
        sViewsWithIds.put(R.id.rlInviteBlock, 89);
        sViewsWithIds.put(R.id.tvInviteStatus, 90);
    }

    /**
     * Passes 91 as the array length, one more than the highest listed slot (90), so that slot 0
     * can hold the root; adding an id with slot 91 means raising this count too.
     */
    public ActivityChatPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the slots in the base constructor's parameter
     * order rather than slot order. For example, R.id.cardView maps to 11, so bindings[11] becomes
     * the first view argument, and R.id.imgBack maps to 2, so bindings[2] is the sixth. The
     * leading 0 is the number of observed local fields. If the layout changes a view's class at
     * one of these ids, the cast throws ClassCastException during construction.
     */
    private ActivityChatPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (com.py.hichat.util.HiChatEditText) bindings[65]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[57]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.Chronometer) bindings[75]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[39]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[45]
            , (com.vanniktech.emoji.EmojiTextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (com.vanniktech.emoji.EmojiTextView) bindings[49]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[15]
            , (com.vanniktech.emoji.EmojiTextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (com.vanniktech.emoji.EmojiTextView) bindings[20]
            , (com.vanniktech.emoji.EmojiTextView) bindings[44]
            , (com.vanniktech.emoji.EmojiTextView) bindings[41]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            );
        // Here the root itself sits in slot 0 and is handed to the base as a RelativeLayout, so
        // there is no separate root field; the base's rootView has its tag cleared once
        // mapBindings has located it.
        this.rootView.setTag(null);
        // Stores this binding on the root view so the library can later look it up from that view.
        setRootTag(root);
        // Runs after the field initializer has already set mDirtyFlags to all ones, so this
        // narrows it to the single bit 0x1 and schedules the first rebind; hasPendingBindings is
        // therefore true when construction returns.
        invalidateAll();
    }

    /**
     * Sets the only dirty bit there is, then asks the base to schedule executeBindings; the write
     * happens under this object's lock because executeBindings clears the same field under the
     * same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any invalidateAll call, until executeBindings zeroes
     * the flags; there are no nested bindings, so the flag alone decides.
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
     * Accepts any variable id and value and reports success without storing anything, so setting a
     * variable never changes a view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Zero local fields were registered in the constructor, so nothing is observed and this always
     * answers that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the dirty flags: there are no variables to evaluate, so a rebind leaves every
     * view as the activity last set it.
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
