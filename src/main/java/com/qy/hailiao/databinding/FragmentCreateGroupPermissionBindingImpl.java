/*
 * Fills the abstract binding's view fields by walking an inflated view tree once, and tracks
 * whether a rebind is pending. The public constructor calls mapBindings with sViewsWithIds, which
 * maps each view id to a slot in a 35-entry array. The private constructor then casts those slots
 * into the parent's fields, clears the root's tag and registers this binding on the root. Rebind
 * state lives in mDirtyFlags and is guarded by synchronizing on this: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.R;

public class FragmentCreateGroupPermissionBindingImpl extends FragmentCreateGroupPermissionBinding {

    /**
     * Null tells mapBindings there are no included sub-layouts that need their own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so the ids take slots 1 to 34.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlDisplayNickname, 1);
        sViewsWithIds.put(R.id.llDisplayNickname, 2);
        sViewsWithIds.put(R.id.swhDisplayNickname, 3);
        sViewsWithIds.put(R.id.rlModifyNickname, 4);
        sViewsWithIds.put(R.id.llModifyNickname, 5);
        sViewsWithIds.put(R.id.swhModifyNickname, 6);
        sViewsWithIds.put(R.id.rlPermissionInvite, 7);
        sViewsWithIds.put(R.id.llPermissionCheckMember, 8);
        sViewsWithIds.put(R.id.swhPermissionCheckMember, 9);
        sViewsWithIds.put(R.id.rlPermissionMsg, 10);
        sViewsWithIds.put(R.id.llPermissionMsg, 11);
        sViewsWithIds.put(R.id.swhPermissionMsg, 12);
        sViewsWithIds.put(R.id.rlPermissionMsgImage, 13);
        sViewsWithIds.put(R.id.llPermissionMsgImage, 14);
        sViewsWithIds.put(R.id.swhPermissionMsgImage, 15);
        sViewsWithIds.put(R.id.rlPermissionMsgLink, 16);
        sViewsWithIds.put(R.id.llPermissionMsgLink, 17);
        sViewsWithIds.put(R.id.swhPermissionMsgLink, 18);
        sViewsWithIds.put(R.id.rlPermissionPinMsg, 19);
        sViewsWithIds.put(R.id.llPermissionPinMsg, 20);
        sViewsWithIds.put(R.id.swhPermissionPinMsg, 21);
        sViewsWithIds.put(R.id.rlPermissionStartCall, 22);
        sViewsWithIds.put(R.id.llPermissionStartCall, 23);
        sViewsWithIds.put(R.id.swhPermissionStartCall, 24);
        sViewsWithIds.put(R.id.rlShowGroupMsg, 25);
        sViewsWithIds.put(R.id.swhShowGroupMsg, 26);
        sViewsWithIds.put(R.id.llBanPostBlock, 27);
        sViewsWithIds.put(R.id.llMuteBlock, 28);
        sViewsWithIds.put(R.id.rlMuteSetting, 29);
        sViewsWithIds.put(R.id.llWordBlock, 30);
        sViewsWithIds.put(R.id.rlWordsSetting, 31);
        sViewsWithIds.put(R.id.llManagerSettingBlock, 32);
        sViewsWithIds.put(R.id.rlManagerSetting, 33);
        sViewsWithIds.put(R.id.tvGroupCreate, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCreateGroupPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: the root in slot 0 plus the 34 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentCreateGroupPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the order in sViewsWithIds, while the parent constructor takes fields by
        // name, so the indices jump: llBanPostBlock, the first view parameter, comes from slot 27,
        // and llDisplayNickname comes from slot 2. The 0 is the local field count, which matches
        // onFieldChange watching nothing.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[15]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[21]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[24]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[26]
            , (android.widget.TextView) bindings[34]
            );
        // Slot 0 holds the root RelativeLayout, which mapBindings finds by its tag rather than by
        // an id.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag releases it once the lookup that needed it is done. setRootTag
        // then stores this binding on the root, so a later lookup on the same view returns this
        // instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled. The all-ones field initializer
        // runs before this line, so mDirtyFlags ends construction at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used; 0x1 is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now, so
        // several invalidations before that frame cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 1, so this returns true; after
            // executeBindings it is 0, and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and stores nothing, so no value passed here
        // reaches any view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag inside the lock; there are no bound expressions, so there
            // are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
