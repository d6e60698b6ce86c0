/*
 * Supplies the concrete binding for fragment_group_permission. A static id-to-slot table lets
 * mapBindings gather the layout's views into one array in a single pass. The private constructor
 * casts each slot to its declared type and passes it to the abstract parent. The layout declares
 * no expressions and no observed fields, so the dirty-flag cycle has no work to do. invalidateAll
 * marks the binding dirty and schedules a rebind, and executeBindings only clears the flag again.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class FragmentGroupPermissionBindingImpl extends FragmentGroupPermissionBinding {

    /**
     * Null means mapBindings treats no view as an included layout that needs its own nested
     * binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so ids take slots 1 through 37.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.llAdminBlock goes to slot 1. The constructor then casts bindings[1] to
        // LinearLayout and passes it as the first view argument.
        sViewsWithIds.put(R.id.llAdminBlock, 1);
        sViewsWithIds.put(R.id.rlDisplayNickname, 2);
        sViewsWithIds.put(R.id.llDisplayNickname, 3);
        sViewsWithIds.put(R.id.swhDisplayNickname, 4);
        sViewsWithIds.put(R.id.rlModifyNickname, 5);
        sViewsWithIds.put(R.id.llModifyNickname, 6);
        sViewsWithIds.put(R.id.swhModifyNickname, 7);
        sViewsWithIds.put(R.id.rlPermissionCheckMember, 8);
        sViewsWithIds.put(R.id.llPermissionCheckMember, 9);
        sViewsWithIds.put(R.id.swhPermissionCheckMember, 10);
        sViewsWithIds.put(R.id.rlPermissionMsg, 11);
        sViewsWithIds.put(R.id.llPermissionMsg, 12);
        sViewsWithIds.put(R.id.swhPermissionMsg, 13);
        sViewsWithIds.put(R.id.rlPermissionMsgImage, 14);
        sViewsWithIds.put(R.id.llPermissionMsgImage, 15);
        sViewsWithIds.put(R.id.swhPermissionMsgImage, 16);
        sViewsWithIds.put(R.id.rlPermissionMsgLink, 17);
        sViewsWithIds.put(R.id.llPermissionMsgLink, 18);
        sViewsWithIds.put(R.id.swhPermissionMsgLink, 19);
        sViewsWithIds.put(R.id.rlPermissionPinMsg, 20);
        sViewsWithIds.put(R.id.llPermissionPinMsg, 21);
        sViewsWithIds.put(R.id.swhPermissionPinMsg, 22);
        sViewsWithIds.put(R.id.rlPermissionStartCall, 23);
        sViewsWithIds.put(R.id.llPermissionStartCall, 24);
        sViewsWithIds.put(R.id.swhPermissionStartCall, 25);
        sViewsWithIds.put(R.id.rlShowGroupHistory, 26);
        sViewsWithIds.put(R.id.swhShowGroupHistory, 27);
        sViewsWithIds.put(R.id.llBanPostBlock, 28);
        sViewsWithIds.put(R.id.llMuteBlock, 29);
        sViewsWithIds.put(R.id.rlMuteSetting, 30);
        sViewsWithIds.put(R.id.llWordBlock, 31);
        sViewsWithIds.put(R.id.rlWordsSetting, 32);
        sViewsWithIds.put(R.id.llManagerSettingBlock, 33);
        sViewsWithIds.put(R.id.rlManagerSetting, 34);
        sViewsWithIds.put(R.id.llChatBlock, 35);
        sViewsWithIds.put(R.id.rlChatDelete, 36);
        sViewsWithIds.put(R.id.tvCommitSetting, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGroupPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 38 covers the root in slot 0 plus the 37 table entries in slots 1 to
        // 37. A smaller size would drop the highest slots, such as slot 37 for tvCommitSetting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentGroupPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the table, but argument order follows the parent's type grouping. For
        // example, llBanPostBlock comes second but reads bindings[28], and the last argument,
        // tvCommitSetting, reads bindings[37]. Passing 0 observed fields agrees with
        // onFieldChange, which never handles a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[16]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[19]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[22]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[25]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (android.widget.TextView) bindings[37]
            );
        // Slot 0 holds the layout's root RelativeLayout, which is kept privately and not exposed
        // as a parent field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain view tag is cleared so that whatever mapBindings read from it does not
        // stay visible to screen code that uses getTag.
        this.mboundView0.setTag(null);
        // This attaches the binding to the root view so a later lookup on that view returns this
        // binding.
        setRootTag(root);
        // A new binding starts dirty, so its first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it replaces the all-ones value that the
                // field starts with.
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules executeBindings to run later. Nothing is bound on this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true from invalidateAll until executeBindings clears the flags.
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
        // With no observed fields, no change event can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only resets the flags. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
