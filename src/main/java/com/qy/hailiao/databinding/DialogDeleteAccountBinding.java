/*
 * Gives typed access to the seven id-bearing views of dialog_delete_account: a password EditText,
 * three ImageViews and three TextViews. The protected constructor stores them. Each short inflate
 * or bind overload delegates to a longer one with DataBindingUtil's default component, until
 * inflateInternal or ViewDataBinding.bind does the work with R.layout.dialog_delete_account.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteAccountBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etLoginPWD;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView imgPwd;
    @NonNull
    public final android.widget.ImageView imgPwdEye;
    @NonNull
    public final android.widget.TextView tvDeleteCancel;
    @NonNull
    public final android.widget.TextView tvDeleteConfirm;
    @NonNull
    public final android.widget.TextView tvDesc;
    /**
     * Seven references are assigned as passed. image, imgPwd and imgPwdEye share one type, as do
     * the three TextViews, so argument order alone decides which field gets which view.
     */
    protected DialogDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText etLoginPWD, android.widget.ImageView image,
        android.widget.ImageView imgPwd, android.widget.ImageView imgPwdEye,
        android.widget.TextView tvDeleteCancel, android.widget.TextView tvDeleteConfirm,
        android.widget.TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLoginPWD = etLoginPWD;
        this.image = image;
        this.imgPwd = imgPwd;
        this.imgPwdEye = imgPwdEye;
        this.tvDeleteCancel = tvDeleteCancel;
        this.tvDeleteConfirm = tvDeleteConfirm;
        this.tvDesc = tvDesc;
    }
    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogDeleteAccountBinding>inflateInternal(inflater, com.qy.hailiao.R.layout.dialog_delete_account, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root itself, for
        // example as a dialog's content.
        return androidx.databinding.ViewDataBinding.<DialogDeleteAccountBinding>inflateInternal(inflater, com.qy.hailiao.R.layout.dialog_delete_account, null, false, component);
    }
    public static DialogDeleteAccountBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from dialog_delete_account, because the layout id passed here
        // decides which binding is built.
        return (DialogDeleteAccountBinding)bind(component, view, com.qy.hailiao.R.layout.dialog_delete_account);
    }
}
