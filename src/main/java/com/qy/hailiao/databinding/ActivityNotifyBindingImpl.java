/*
 * Concrete binding for R.layout.activity_notify. The public constructor has mapBindings walk the
 * inflated tree into a 32-slot array. The private constructor hands those slots to the parent's
 * fields, then sets up the root and the included title binding. The layout has no variables or
 * expressions, so the only binding work is the toolbar's. invalidateAll, onChangeToolbar and
 * hasPendingBindings set or read mDirtyFlags and forward to toolbar. executeBindings clears the
 * flags and runs the toolbar's pending bindings. Every access to mDirtyFlags holds the lock on
 * this binding.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.BR;

public class ActivityNotifyBindingImpl extends ActivityNotifyBinding {

    /**
     * Describes the single include of common_title: it sits inside the view at slot 1, and its
     * binding is stored at slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each exposed view id to its slot in the bindings array. Slots 0 to 2 are not listed,
     * because they belong to the root and to the include entry above.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count, 0 through 31, and must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {com.qy.hailiao.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come in groups of three, row then LinearLayout then switch; for example
        // rlNotifyEnable is 3, llSwitch 4 and swhNotifyEnable 5.
        sViewsWithIds.put(com.qy.hailiao.R.id.rlNotifyEnable, 3);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitch, 4);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhNotifyEnable, 5);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlNotifyNew, 6);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitchNotifyNew, 7);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhNotifyNew, 8);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlNotifyContent, 9);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitchNotifyContent, 10);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhNotifyContent, 11);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlNotifyGroupInvite, 12);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitchNotifyGroupInvite, 13);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhNotifyGroupInvite, 14);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlNotifySound, 15);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitchNotifySound, 16);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhNotifySound, 17);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlNotifyVibration, 18);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitchNotifyVibration, 19);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhNotifyVibration, 20);
        // rlMuteList takes slot 21 on its own, with no LinearLayout or switch after it, so the
        // next group starts at 22.
        sViewsWithIds.put(com.qy.hailiao.R.id.rlMuteList, 21);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlNotifyMsgSound, 22);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitchMsgSound, 23);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhMsgSound, 24);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlMsgSoundPrivate, 25);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitchMsgSoundPrivate, 26);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhMsgSoundPrivate, 27);
        sViewsWithIds.put(com.qy.hailiao.R.id.rlMsgSoundGroup, 28);
        sViewsWithIds.put(com.qy.hailiao.R.id.llSwitchMsgSoundGroup, 29);
        sViewsWithIds.put(com.qy.hailiao.R.id.swhNotifyMsgSoundGroup, 30);
        // Slot 31 is the highest, one below the 32 given to IncludedLayouts and mapBindings.
        sViewsWithIds.put(com.qy.hailiao.R.id.tvCommitSetting, 31);
    }
    /**
     * Root RelativeLayout at slot 0, held here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * LinearLayout at slot 1 that contains the included title bar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry per slot. The count 32 must match IncludedLayouts so that
        // every index from 0 to 31 has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index in the order the parent constructor lists its
        // parameters, not in slot order; for example llSwitch is slot 4 and comes first. The 1 is
        // the local field count: the toolbar, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[24]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[14]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[30]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[17]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[20]
            , (com.qy.hailiao.databinding.CommonTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[31]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Mapping is finished, so the tag it used to find this view is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers toolbar as local field 0, so a change in the title binding reaches
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Comes last because it calls toolbar.invalidateAll and schedules the first rebind, which
        // needs the fields and tags to be in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 alone rather than or-ing it in, so any flag 0 already set is
                // dropped; the toolbar is instead invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings; the flag was set first, so hasPendingBindings already reports
        // true before the rebind runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then the toolbar's, so a dirty title bar counts
            // as pending even when mDirtyFlags is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so both arguments are ignored and every id reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title binding observes data with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.qy.hailiao.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.qy.hailiao.databinding.CommonTitleBinding Toolbar, int fieldId) {
        // Only a change of the whole toolbar binding, BR._all, sets flag 0 and returns true; a
        // single-field change sets nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so an invalidation that arrives during
            // the toolbar's pass stays set for the next one.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work; this layout has nothing else to bind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
