/*
 * Locates the views of the layout behind ActivityGroupStreamBinding. A static table assigns 32 ids
 * to slots 1 to 32, the public constructor has mapBindings collect the inflated tree into 33 slots
 * with the root at slot 0, and the private constructor casts every slot and passes them to the
 * superclass. No variables or observed fields are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a dirty mark.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class ActivityGroupStreamBindingImpl extends ActivityGroupStreamBinding  {

    /**
     * Null because no other layout is included, so mapBindings finds every view directly by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry sends a view id to the array index the private constructor reads. For
        // example, etChatMsg maps to 27, and bindings[27] is the first view argument, becoming the
        // etChatMsg field. Changing an index here requires the matching change in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlGroupLive, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.pbVideoLoading, 3);
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.llEndBlock, 7);
        sViewsWithIds.put(R.id.tvCount, 8);
        sViewsWithIds.put(R.id.imgLiveSetting, 9);
        sViewsWithIds.put(R.id.rlChatHistory, 10);
        sViewsWithIds.put(R.id.rvChatMsg, 11);
        sViewsWithIds.put(R.id.rlScroll, 12);
        sViewsWithIds.put(R.id.imgScroll, 13);
        sViewsWithIds.put(R.id.tvNewMsg, 14);
        sViewsWithIds.put(R.id.rlMsgBlock, 15);
        sViewsWithIds.put(R.id.svMemberList, 16);
        sViewsWithIds.put(R.id.llTagAll, 17);
        sViewsWithIds.put(R.id.sdvAll, 18);
        sViewsWithIds.put(R.id.tvTagAll, 19);
        sViewsWithIds.put(R.id.imgCloseList, 20);
        sViewsWithIds.put(R.id.llMemberList, 21);
        sViewsWithIds.put(R.id.rlBottom, 22);
        sViewsWithIds.put(R.id.rlInputBlock, 23);
        sViewsWithIds.put(R.id.llFunctions, 24);
        sViewsWithIds.put(R.id.imgSendFile, 25);
        sViewsWithIds.put(R.id.imgSendImage, 26);
        sViewsWithIds.put(R.id.etChatMsg, 27);
        sViewsWithIds.put(R.id.imgEmoji, 28);
        sViewsWithIds.put(R.id.layoutAction, 29);
        sViewsWithIds.put(R.id.imgSendText, 30);
        sViewsWithIds.put(R.id.imgVideoFullScreen, 31);
        sViewsWithIds.put(R.id.tvBlocked, 32);
    }

    public ActivityGroupStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one slot for the root plus the 32 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityGroupStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor's parameters, so slot 0, the root
        // RelativeLayout, is passed near the end as rootView rather than first.
        super(bindingComponent, root, 0
            , (com.py.hichat.util.HiChatEditText) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (android.widget.ScrollView) bindings[16]
            , (com.vanniktech.emoji.EmojiTextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        // No separate root field exists here: rootView already holds slot 0, so its mapping tag is
        // cleared through it before setRootTag records this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Before this call in the constructor, the initializer has set all 64 bits; one
                // bit is enough to mark a pending pass.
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
        // Nothing is stored: true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is no observed field whose change could require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a binding pass consists only of clearing the mark, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
