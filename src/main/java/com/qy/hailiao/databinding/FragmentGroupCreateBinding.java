/*
 * Exposes six views of the fragment_group_create layout, written with full package names: an
 * EditText, an ImageView, a RecyclerView, a Fresco SimpleDraweeView and two TextViews. inflate
 * builds a fresh tree and binding through ViewDataBinding.inflateInternal, and bind adopts an
 * existing tree. The overloads without a component pass DataBindingUtil's default to the
 * deprecated forms.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

/**
 * Typed references to the id-bearing views of fragment_group_create that the older create-group
 * page (FragmentGroupCreate): icon, name, invited contacts and its buttons reads. Instances come
 * only from the inflate and bind factories.
 */
public abstract class FragmentGroupCreateBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.EditText etGroupName;
    @NonNull
    public final android.widget.ImageView imgChangeIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContactList;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvPic;
    @NonNull
    public final android.widget.TextView tvGroupCreate;
    @NonNull
    public final android.widget.TextView tvToPermissionSet;

    /**
     * Arguments arrive in alphabetical order of field name. tvGroupCreate and tvToPermissionSet
     * are both TextViews, so swapping them compiles but crosses the two fields.
     */
    protected FragmentGroupCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etGroupName
        , android.widget.ImageView imgChangeIcon
        , androidx.recyclerview.widget.RecyclerView rvContactList
        , com.facebook.drawee.view.SimpleDraweeView sdvPic
        , android.widget.TextView tvGroupCreate
        , android.widget.TextView tvToPermissionSet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGroupName = etGroupName;
        this.imgChangeIcon = imgChangeIcon;
        this.rvContactList = rvContactList;
        this.sdvPic = sdvPic;
        this.tvGroupCreate = tvGroupCreate;
        this.tvToPermissionSet = tvToPermissionSet;
    }

    @NonNull
    public static FragmentGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which stays null unless it was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root. When it is false, the method only
        // borrows root's layout parameters and leaves the tree detached.
        return ViewDataBinding.<FragmentGroupCreateBinding>inflateInternal(inflater, R.layout.fragment_group_create, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the caller must attach the returned tree itself.
        return ViewDataBinding.<FragmentGroupCreateBinding>inflateInternal(inflater, R.layout.fragment_group_create, null, false, component);
    }
    public static FragmentGroupCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_group_create; the binding library checks its tag before
        // the cast.
        return (FragmentGroupCreateBinding)bind(component, view, R.layout.fragment_group_create);
    }
}
