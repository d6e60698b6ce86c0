/*
 * Binds the dialog_add_word layout's text field and its two text actions, which the protected
 * constructor stores in final fields. The inflate overloads all end in inflateInternal with
 * R.layout.dialog_add_word, and the shorter ones supply DataBindingUtil's default component. bind
 * attaches to a view already built from that layout, also falling back to the default component.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddWordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etAddWord;
    @NonNull
    public final android.widget.TextView tvAddCancel;
    @NonNull
    public final android.widget.TextView tvAddConfirm;
    /**
     * Keeps the references as given. tvAddCancel and tvAddConfirm share the TextView type, so
     * passing them in swapped order would still compile and quietly mix up the two fields.
     */
    protected DialogAddWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText etAddWord, android.widget.TextView tvAddCancel,
        android.widget.TextView tvAddConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddWord = etAddWord;
        this.tvAddCancel = tvAddCancel;
        this.tvAddConfirm = tvAddConfirm;
    }
    @NonNull
    public static DialogAddWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when root is given but attachToRoot is false, root only
        // provides layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogAddWordBinding>inflateInternal(inflater, com.qy.hailiao.R.layout.dialog_add_word, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAddWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must place the returned root view itself.
        return androidx.databinding.ViewDataBinding.<DialogAddWordBinding>inflateInternal(inflater, com.qy.hailiao.R.layout.dialog_add_word, null, false, component);
    }
    public static DialogAddWordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAddWordBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAddWordBinding)bind(component, view, com.qy.hailiao.R.layout.dialog_add_word);
    }
}
