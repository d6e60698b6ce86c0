/*
 * Binds the login fragment layout to a LoginViewModel in both directions. Three EditTexts show the
 * model's password, auth code and email ObservableFields, and typing into them writes back into
 * those fields. Changes are recorded as bits in mDirtyFlags: setLoginViewModel sets the model bit,
 * onFieldChange sets one bit per observed field, and invalidateAll sets the full-refresh bit.
 * executeBindings later snapshots and clears those bits and updates only the views whose masks
 * match. Two click callbacks route through _internalCallbackOnClick by source id to the model's
 * login and setMasked methods, and every path that touches the model skips its work while the
 * model is null.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qy.hailiao.BR;
import com.qy.hailiao.R;

/**
 * Implements the click Listener so the two OnClickListener callbacks built in the constructor can
 * hand clicks back to _internalCallbackOnClick along with their numeric id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.qy.hailiao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array. For
        // example, R.id.imgMail goes to slot 6, which the constructor casts to an ImageView. Slots
        // 0 to 5 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgMail, 6);
        sViewsWithIds.put(R.id.imgPwd, 7);
        sViewsWithIds.put(R.id.imgCode, 8);
        sViewsWithIds.put(R.id.tvGetCode, 9);
        sViewsWithIds.put(R.id.swSaveAcc, 10);
        sViewsWithIds.put(R.id.tvForgetPWD, 11);
        sViewsWithIds.put(R.id.cbAgreement, 12);
        sViewsWithIds.put(R.id.tvShowMemberTerm, 13);
        sViewsWithIds.put(R.id.tvShowPrivacyTerm, 14);
        sViewsWithIds.put(R.id.llBtns, 15);
        sViewsWithIds.put(R.id.btnRegister, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 and mCallback1 are attached to btnLogin and imgPwdEye on the first full pass.
     * Their ids 2 and 1 select the login and setMasked branches in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 17-slot array, indices 0 to 16, using sViewsWithIds for
        // the views found by id, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, which matches ids 0 to 2 in onFieldChange and
        // in the updateRegistration calls of executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the lookup tags that mapBindings used to find these views, so the views no longer
        // carry them once the binding exists.
        this.btnLogin.setTag(null);
        this.etLoginCode.setTag(null);
        this.etLoginMail.setTag(null);
        this.etLoginPWD.setTag(null);
        this.imgPwdEye.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on the same view find it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.qy.hailiao.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.qy.hailiao.generated.callback.OnClickListener(this, 1);
        // Queues the first pass, which is the pass that installs the click listeners and text
        // watchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the full-refresh bit 0x10. Because 0x10 is inside every mask tested
     * in executeBindings, one pass re-reads and re-registers all three fields and reinstalls the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true between a change being recorded and executeBindings clearing the flags.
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
     * Accepts only variable id 1, the same id that setLoginViewModel announces, and returns false
     * for any other id. The cast throws ClassCastException if id 1 arrives with an object that is
     * not a LoginViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setLoginViewModel((com.py.hichat.view_models.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the model bit 0x8, which is part of every field mask (0x19, 0x1a, 0x1c), so swapping
     * the model re-reads all three fields. A null model makes the next pass register nothing and
     * pass null text to each EditText.
     */
    @Override
    public void setLoginViewModel(@Nullable com.py.hichat.view_models.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot used in updateRegistration: 0 is the password, 1 the auth code and 2
     * the email. Returning true lets the base class schedule a rebind, while an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelMPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelMAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelMEmailAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelMPassword(androidx.databinding.ObservableField<java.lang.String> LoginViewModelMPassword, int fieldId) {
        switch (fieldId) {
            // An ObservableField value change is reported as BR._all, and any other field id marks
            // nothing and returns false.
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 on its own matches only the 0x19 mask, so only etLoginPWD is
                        // refreshed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginViewModelMAuthCode(androidx.databinding.ObservableField<java.lang.String> LoginViewModelMAuthCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 on its own matches only the 0x1a mask, so only etLoginCode is
                        // refreshed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginViewModelMEmailAddress(androidx.databinding.ObservableField<java.lang.String> LoginViewModelMEmailAddress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x4 on its own matches only the 0x1c mask, so only etLoginMail is
                        // refreshed.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change recorded while this pass runs
        // sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.py.hichat.view_models.LoginViewModel loginViewModel = mLoginViewModel;
        // Locals start as null, so a missing model or field leads to an empty registration and
        // null text rather than a NullPointerException.
        androidx.databinding.ObservableField<java.lang.String> loginViewModelMPassword = null;
        java.lang.String loginViewModelMPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelMAuthCode = null;
        java.lang.String loginViewModelMAuthCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelMEmailAddress = null;
        java.lang.String loginViewModelMEmailAddressGet = null;

        // 0x1f covers all five bits, so when none is set no observable is read or re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for the password bit, the model bit or the full-refresh bit. For example,
            // dirtyFlags 0x8 gives 0x8 & 0x19 = 0x8, so the password field is read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.mPassword
                        loginViewModelMPassword = loginViewModel.getMPassword();
                    }
                    // Moves slot 0's listener to the current password field and drops the old one.
                    // With a null field the slot is only unregistered, so edits to a previous
                    // model's field stop reaching this binding.
                    updateRegistration(0, loginViewModelMPassword);


                    if (loginViewModelMPassword != null) {
                        // read loginViewModel.mPassword.get()
                        loginViewModelMPasswordGet = loginViewModelMPassword.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.mAuthCode
                        loginViewModelMAuthCode = loginViewModel.getMAuthCode();
                    }
                    updateRegistration(1, loginViewModelMAuthCode);


                    if (loginViewModelMAuthCode != null) {
                        // read loginViewModel.mAuthCode.get()
                        loginViewModelMAuthCodeGet = loginViewModelMAuthCode.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.mEmailAddress
                        loginViewModelMEmailAddress = loginViewModel.getMEmailAddress();
                    }
                    updateRegistration(2, loginViewModelMEmailAddress);


                    if (loginViewModelMEmailAddress != null) {
                        // read loginViewModel.mEmailAddress.get()
                        loginViewModelMEmailAddressGet = loginViewModelMEmailAddress.get();
                    }
            }
        }
        // Only the full-refresh bit installs the click listeners and text watchers, which happens
        // on the first pass and after invalidateAll but not on ordinary field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLogin.setOnClickListener(mCallback2);
            // The before, on and after callbacks are null and only the inverse listener is passed,
            // so each text change in etLoginCode calls etLoginCodeandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginMail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginMailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPWD, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPWDandroidTextAttrChanged);
            this.imgPwdEye.setOnClickListener(mCallback1);
        }

        // Each write uses the same mask as its read above, so a value is only written in a pass
        // that actually read it.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginCode, loginViewModelMAuthCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginMail, loginViewModelMEmailAddressGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPWD, loginViewModelMPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel
        com.py.hichat.view_models.LoginViewModel loginViewModel = mLoginViewModel;



        // sourceId is the number the callback was given at construction: 2 for btnLogin and 1 for
        // imgPwdEye. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull1 = false;
                // loginViewModel
                com.py.hichat.view_models.LoginViewModel loginViewModel1 = mLoginViewModel;


                loginViewModelJavaLangObjectNull1 = (loginViewModel1) != (null);
                // A click that arrives while no model is set is ignored.
                if (loginViewModelJavaLangObjectNull1) {


                    loginViewModel1.login();
                }
                break;
            }
            case 1: {
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.setMasked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLoginCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etLoginCode. Setting the field makes it notify onFieldChange
        // with slot 1, which queues a pass that writes the text back through setText.
        @Override
        public void onChange() {
            // The text is read before the model check, so it is read even when it is then dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginCode);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.py.hichat.view_models.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.mAuthCode != null
            boolean loginViewModelMAuthCodeJavaLangObjectNull = false;
            // loginViewModel.mAuthCode
            androidx.databinding.ObservableField<java.lang.String> loginViewModelMAuthCode = null;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                // The field is looked up on every change rather than cached, so the text goes to
                // whichever field the current model holds.
                loginViewModelMAuthCode = loginViewModel.getMAuthCode();

                loginViewModelMAuthCodeJavaLangObjectNull = (loginViewModelMAuthCode) != (null);
                if (loginViewModelMAuthCodeJavaLangObjectNull) {




                    loginViewModelMAuthCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etLoginMailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path as the auth code listener, but for etLoginMail and the email
        // field, and drops the text while the model or its field is null.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginMail);
            // localize variables for thread safety
            // loginViewModel.mEmailAddress != null
            boolean loginViewModelMEmailAddressJavaLangObjectNull = false;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.mEmailAddress
            androidx.databinding.ObservableField<java.lang.String> loginViewModelMEmailAddress = null;
            // loginViewModel
            com.py.hichat.view_models.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                loginViewModelMEmailAddress = loginViewModel.getMEmailAddress();

                loginViewModelMEmailAddressJavaLangObjectNull = (loginViewModelMEmailAddress) != (null);
                if (loginViewModelMEmailAddressJavaLangObjectNull) {




                    loginViewModelMEmailAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etLoginPWDandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path for etLoginPWD and the password field, and edits made while no
        // model is set are not stored anywhere.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginPWD);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.mPassword
            androidx.databinding.ObservableField<java.lang.String> loginViewModelMPassword = null;
            // loginViewModel.mPassword != null
            boolean loginViewModelMPasswordJavaLangObjectNull = false;
            // loginViewModel
            com.py.hichat.view_models.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                loginViewModelMPassword = loginViewModel.getMPassword();

                loginViewModelMPasswordJavaLangObjectNull = (loginViewModelMPassword) != (null);
                if (loginViewModelMPasswordJavaLangObjectNull) {




                    loginViewModelMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.mPassword
        flag 1 (0x2L): loginViewModel.mAuthCode
        flag 2 (0x4L): loginViewModel.mEmailAddress
        flag 3 (0x8L): loginViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
