/*
 * Concrete binding for fragment_login_cn that only collects views: all twenty named views are
 * found by id and handed to the superclass. No variable, observable or expression is bound.
 * invalidateAll sets a single bit, hasPendingBindings reports it and executeBindings only clears
 * it.
 */
package com.qy.hailiao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;

public class FragmentLoginCnBindingImpl extends FragmentLoginCnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 of the bindings array receive these ids in order. For example,
        // R.id.btnLogin lands in slot 17 and becomes the btnLogin argument, while slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlLoginAcc, 1);
        sViewsWithIds.put(R.id.imgMail, 2);
        sViewsWithIds.put(R.id.llCountryList, 3);
        sViewsWithIds.put(R.id.tvCountry, 4);
        sViewsWithIds.put(R.id.etLoginPhone, 5);
        sViewsWithIds.put(R.id.imgPwd, 6);
        sViewsWithIds.put(R.id.etLoginPWD, 7);
        sViewsWithIds.put(R.id.imgPwdEye, 8);
        sViewsWithIds.put(R.id.imgCode, 9);
        sViewsWithIds.put(R.id.etLoginCode, 10);
        sViewsWithIds.put(R.id.tvGetCode, 11);
        sViewsWithIds.put(R.id.swSaveAcc, 12);
        sViewsWithIds.put(R.id.tvForgetPWD, 13);
        sViewsWithIds.put(R.id.cbAgreement, 14);
        sViewsWithIds.put(R.id.tvShowMemberTerm, 15);
        sViewsWithIds.put(R.id.tvShowPrivacyTerm, 16);
        sViewsWithIds.put(R.id.btnLogin, 17);
        sViewsWithIds.put(R.id.imgBioLogin, 18);
        sViewsWithIds.put(R.id.llBtns, 19);
        sViewsWithIds.put(R.id.btnRegister, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentLoginCnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slot 0 for the root plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLoginCnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 0 observable slots, which fits with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (CheckBox) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (ImageView) bindings[18]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (SwitchButton) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a pass even though nothing is written, because that pass clears the flag and
        // turns hasPendingBindings false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores no variable and returns true for every id, known or not.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions the only work is clearing the flags, which ends the pending state left
     * by invalidateAll or by the all-ones initial value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
