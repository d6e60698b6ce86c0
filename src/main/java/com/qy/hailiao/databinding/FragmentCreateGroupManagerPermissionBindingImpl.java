/*
 * Builds the manager-permission binding from an inflated view tree. A static table maps each view
 * id in the layout to a numbered slot, mapBindings fills an array of 44 views from that table, and
 * the private constructor hands the slots to the abstract parent in its parameter order. The
 * layout has no bound expressions, so the rebind cycle tracks a single dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set. mDirtyFlags is the only mutable state, and the methods touch it only while holding
 * the instance lock.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public class FragmentCreateGroupManagerPermissionBindingImpl extends FragmentCreateGroupManagerPermissionBinding  {

    /**
     * Null because no included binding layouts are mapped, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 43 are assigned in the order of the views' ids in this table, and slot 0 is
        // left for the root. Each number must match the index cast in the private constructor
        // below, or fields receive the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llInfoBlock, 1);
        sViewsWithIds.put(R.id.sdvPic, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.tvNameFirst, 4);
        sViewsWithIds.put(R.id.imgService, 5);
        sViewsWithIds.put(R.id.tvManagerName, 6);
        sViewsWithIds.put(R.id.rlPermissionInvite, 7);
        sViewsWithIds.put(R.id.llPermissionInvite, 8);
        sViewsWithIds.put(R.id.swhPermissionInvite, 9);
        sViewsWithIds.put(R.id.rlPermissionKick, 10);
        sViewsWithIds.put(R.id.llPermissionKick, 11);
        sViewsWithIds.put(R.id.swhPermissionKick, 12);
        sViewsWithIds.put(R.id.rlPermissionEditGroup, 13);
        sViewsWithIds.put(R.id.llPermissionEditGroup, 14);
        sViewsWithIds.put(R.id.swhPermissionEditGroup, 15);
        sViewsWithIds.put(R.id.rlPermissionDelMemberMsg, 16);
        sViewsWithIds.put(R.id.llPermissionDelMemberMsg, 17);
        sViewsWithIds.put(R.id.swhPermissionDelMemberMsg, 18);
        sViewsWithIds.put(R.id.rlPermissionCheckMember, 19);
        sViewsWithIds.put(R.id.llPermissionCheckMember, 20);
        sViewsWithIds.put(R.id.swhPermissionCheckMember, 21);
        sViewsWithIds.put(R.id.rlPermissionMsg, 22);
        sViewsWithIds.put(R.id.llPermissionMsg, 23);
        sViewsWithIds.put(R.id.swhPermissionMsg, 24);
        sViewsWithIds.put(R.id.rlPermissionMsgImage, 25);
        sViewsWithIds.put(R.id.llPermissionMsgImage, 26);
        sViewsWithIds.put(R.id.swhPermissionMsgImage, 27);
        sViewsWithIds.put(R.id.rlPermissionMsgLink, 28);
        sViewsWithIds.put(R.id.llPermissionMsgLink, 29);
        sViewsWithIds.put(R.id.swhPermissionMsgLink, 30);
        sViewsWithIds.put(R.id.rlPermissionPinMsg, 31);
        sViewsWithIds.put(R.id.llPermissionPinMsg, 32);
        sViewsWithIds.put(R.id.swhPermissionPinMsg, 33);
        sViewsWithIds.put(R.id.rlPermissionStartCall, 34);
        sViewsWithIds.put(R.id.llPermissionStartCall, 35);
        sViewsWithIds.put(R.id.swhPermissionStartCall, 36);
        sViewsWithIds.put(R.id.rlMuteSetting, 37);
        sViewsWithIds.put(R.id.llPermissionMute, 38);
        sViewsWithIds.put(R.id.swhPermissionMute, 39);
        sViewsWithIds.put(R.id.rlWordsSetting, 40);
        sViewsWithIds.put(R.id.llPermissionWords, 41);
        sViewsWithIds.put(R.id.swhPermissionWords, 42);
        sViewsWithIds.put(R.id.tvCommitSetting, 43);
    }
    /**
     * The root RelativeLayout sits in slot 0 and has no id entry in sViewsWithIds, so it is kept
     * privately rather than exposed as a field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCreateGroupManagerPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 44 is the 43 id entries plus the root in slot 0. A larger table
        // without a larger count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentCreateGroupManagerPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. Each argument picks its slot through
        // the table; for example, cardView is bindings[3] because R.id.cardView maps to 3, and
        // llInfoBlock is bindings[1]. The argument order follows the parent's parameter list, not
        // the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[40]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[21]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[15]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[24]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[30]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[39]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[33]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[36]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (com.vanniktech.emoji.EmojiTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the layout placed on the root; mapBindings has already read it by
        // this point.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) later returns
        // this same instance.
        setRootTag(root);
        // Marks the binding dirty as the last constructor step, so the first frame schedules an
        // executeBindings pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, since there are no variables or observed fields that
                // need their own bits.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it on the
        // calling thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
