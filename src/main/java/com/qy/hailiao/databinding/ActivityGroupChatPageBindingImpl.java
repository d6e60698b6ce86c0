/*
 * Connects the inflated group chat screen layout to the typed view fields of
 * ActivityGroupChatPageBinding. The static table gives each identified view a slot from 1 to 98.
 * The public constructor has mapBindings walk the root view and fill a 99-slot array using that
 * table, and the private constructor casts each slot and hands it to the parent. No variables or
 * observed fields are bound, so the dirty flag only tracks whether a pass is pending:
 * invalidateAll sets it and calls requestRebind, and executeBindings clears it without touching
 * any view.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class ActivityGroupChatPageBindingImpl extends ActivityGroupChatPageBinding  {

    /**
     * Null because no included layouts are mapped; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array that mapBindings fills. Slot 0
     * is not in the table because it holds the root RelativeLayout, and slots 1 to 98 each appear
     * once, which is why the array has 99 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.layout_title goes to slot 1, and the private constructor later reads
        // bindings[1] as the RelativeLayout it passes for that field.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.imgBell, 4);
        sViewsWithIds.put(R.id.llEndBlock, 5);
        sViewsWithIds.put(R.id.rlInfoBlock, 6);
        sViewsWithIds.put(R.id.imgLiveView, 7);
        sViewsWithIds.put(R.id.imgSearchMsg, 8);
        sViewsWithIds.put(R.id.imgGroupCall, 9);
        sViewsWithIds.put(R.id.imgContactInfo, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.tvNameFirst, 12);
        sViewsWithIds.put(R.id.rlMultiDelBlock, 13);
        sViewsWithIds.put(R.id.tvMultiDelCancel, 14);
        sViewsWithIds.put(R.id.rlPinMsg, 15);
        sViewsWithIds.put(R.id.imgPinMsg, 16);
        sViewsWithIds.put(R.id.sdvPinImage, 17);
        sViewsWithIds.put(R.id.tvPinMsg, 18);
        sViewsWithIds.put(R.id.imgPinMsgArrow, 19);
        sViewsWithIds.put(R.id.rlLiveStreaming, 20);
        sViewsWithIds.put(R.id.tvStreamingName, 21);
        sViewsWithIds.put(R.id.aniViewLiving, 22);
        sViewsWithIds.put(R.id.llCallBlock, 23);
        sViewsWithIds.put(R.id.llCallVoice, 24);
        sViewsWithIds.put(R.id.llCallVideo, 25);
        sViewsWithIds.put(R.id.rlJoinCall, 26);
        sViewsWithIds.put(R.id.sdvPic, 27);
        sViewsWithIds.put(R.id.tvName, 28);
        sViewsWithIds.put(R.id.tvCallFormat, 29);
        sViewsWithIds.put(R.id.tvJoinCall, 30);
        sViewsWithIds.put(R.id.rlGroupLive, 31);
        sViewsWithIds.put(R.id.player_view, 32);
        sViewsWithIds.put(R.id.pbVideoLoading, 33);
        sViewsWithIds.put(R.id.tvCount, 34);
        sViewsWithIds.put(R.id.imgLiveSetting, 35);
        sViewsWithIds.put(R.id.tvMatchName, 36);
        sViewsWithIds.put(R.id.imgVideoFullScreen, 37);
        sViewsWithIds.put(R.id.rvChatMsg, 38);
        sViewsWithIds.put(R.id.rlScroll, 39);
        sViewsWithIds.put(R.id.imgScroll, 40);
        sViewsWithIds.put(R.id.tvNewMsg, 41);
        sViewsWithIds.put(R.id.svMemberList, 42);
        sViewsWithIds.put(R.id.llTagAll, 43);
        sViewsWithIds.put(R.id.sdvAll, 44);
        sViewsWithIds.put(R.id.tvTagAll, 45);
        sViewsWithIds.put(R.id.imgCloseList, 46);
        sViewsWithIds.put(R.id.rvTagMemberList, 47);
        sViewsWithIds.put(R.id.rlBottom, 48);
        sViewsWithIds.put(R.id.rlReplyBlock, 49);
        sViewsWithIds.put(R.id.rlReplyIcon, 50);
        sViewsWithIds.put(R.id.sdvContact, 51);
        sViewsWithIds.put(R.id.cardViewReply, 52);
        sViewsWithIds.put(R.id.tvReplyNameFirst, 53);
        sViewsWithIds.put(R.id.imgReplyServiceIcon, 54);
        sViewsWithIds.put(R.id.tvContactName, 55);
        sViewsWithIds.put(R.id.tvReplyContent, 56);
        sViewsWithIds.put(R.id.sdvReplyPic, 57);
        sViewsWithIds.put(R.id.imgCancelReply, 58);
        sViewsWithIds.put(R.id.rlEditBlock, 59);
        sViewsWithIds.put(R.id.imgEditMsg, 60);
        sViewsWithIds.put(R.id.tvEditContent, 61);
        sViewsWithIds.put(R.id.imgCancelEdit, 62);
        sViewsWithIds.put(R.id.llNormalFunctions, 63);
        sViewsWithIds.put(R.id.llUploadBlock, 64);
        sViewsWithIds.put(R.id.tvUploadName, 65);
        sViewsWithIds.put(R.id.pbUpload, 66);
        sViewsWithIds.put(R.id.llUploadInfo, 67);
        sViewsWithIds.put(R.id.tvUploadPart, 68);
        sViewsWithIds.put(R.id.imgCancelSendFile, 69);
        sViewsWithIds.put(R.id.llActionBlock, 70);
        sViewsWithIds.put(R.id.llActionImage, 71);
        sViewsWithIds.put(R.id.llActionVideo, 72);
        sViewsWithIds.put(R.id.rlInputBlock, 73);
        sViewsWithIds.put(R.id.llFunctions, 74);
        sViewsWithIds.put(R.id.imgSendFile, 75);
        sViewsWithIds.put(R.id.imgSendImage, 76);
        sViewsWithIds.put(R.id.etChatMsg, 77);
        sViewsWithIds.put(R.id.imgEmoji, 78);
        sViewsWithIds.put(R.id.layoutAction, 79);
        sViewsWithIds.put(R.id.imgRecording, 80);
        sViewsWithIds.put(R.id.imgSendText, 81);
        sViewsWithIds.put(R.id.rlRecordingBlock, 82);
        sViewsWithIds.put(R.id.llRecordingFunctions, 83);
        sViewsWithIds.put(R.id.imgAudioPause, 84);
        sViewsWithIds.put(R.id.imgAudioPlay, 85);
        sViewsWithIds.put(R.id.tvAudioTime, 86);
        sViewsWithIds.put(R.id.meterTime, 87);
        sViewsWithIds.put(R.id.imgSendAudio, 88);
        sViewsWithIds.put(R.id.llRecording, 89);
        sViewsWithIds.put(R.id.imgStartRecord, 90);
        sViewsWithIds.put(R.id.imgDeleteRecord, 91);
        sViewsWithIds.put(R.id.llUploadFunctions, 92);
        sViewsWithIds.put(R.id.llDoUploadFile, 93);
        sViewsWithIds.put(R.id.llGroupCard, 94);
        sViewsWithIds.put(R.id.tvBlocked, 95);
        sViewsWithIds.put(R.id.llDeleteCount, 96);
        sViewsWithIds.put(R.id.imgMultiDel, 97);
        sViewsWithIds.put(R.id.tvMultiDelCount, 98);
    }

    /**
     * mapBindings scans the view tree under root once and puts each view whose id is in
     * sViewsWithIds into the slot the table gives it; the component may be null.
     */
    public ActivityGroupChatPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 99 must stay one more than the highest slot in sViewsWithIds; a view entered in the
        // table with slot 99 or above would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 99, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts every slot to a view type; if a view in the layout has a
     * different type than the one cast here, construction fails with ClassCastException.
     */
    private ActivityGroupChatPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the parent constructor's parameters, not slot order: the
        // first is bindings[22], the view with id aniViewLiving, cast to LottieAnimationView. The
        // 0 means no observable fields are tracked, which matches onFieldChange returning false.
        // If a view moves to another slot, only its index here and its table entry change, not its
        // position in this list.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (com.py.hichat.util.HiChatEditText) bindings[77]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[46]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.Chronometer) bindings[87]
            , (android.widget.ProgressBar) bindings[66]
            , (android.widget.ProgressBar) bindings[33]
            , (androidx.media3.ui.PlayerView) bindings[32]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[44]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[51]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[27]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[57]
            , (android.widget.ScrollView) bindings[42]
            , (com.vanniktech.emoji.EmojiTextView) bindings[3]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[34]
            , (com.vanniktech.emoji.EmojiTextView) bindings[61]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[28]
            , (com.vanniktech.emoji.EmojiTextView) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (com.vanniktech.emoji.EmojiTextView) bindings[18]
            , (com.vanniktech.emoji.EmojiTextView) bindings[56]
            , (com.vanniktech.emoji.EmojiTextView) bindings[53]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[68]
            );
        // Removes the root view's existing tag; setRootTag then attaches this binding to the root,
        // so a later lookup of the binding from that view finds this instance.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it lowers it to 1 and
        // asks for a first binding pass.
        invalidateAll();
    }

    /**
     * With no bound expressions, the single bit 0x1 is the only flag ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind leads to executeBindings, which clears the flag again, so
        // hasPendingBindings turns false only after that pass has run.
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until the next executeBindings; there are no
     * child bindings to consult.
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
     * Stores nothing and returns true for every id and value, null included, since this class has
     * no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for any field, so no change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets mDirtyFlags under the lock; no view is updated, so views keep whatever state the
     * activity code gives them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit set of pending changes, read and written under synchronized(this). Java runs this
     * initializer after the parent constructor returns, giving all ones; the constructor's
     * invalidateAll then sets it to 0x1, and executeBindings returns it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
