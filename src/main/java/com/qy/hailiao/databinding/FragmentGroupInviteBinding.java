/*
 * Exposes four views of the fragment_group_invite layout, written with full package names: an
 * EditText, an ImageView, a RecyclerView and a TextView. inflate builds the tree and the binding
 * in one step, and bind adopts an existing tree. The overloads without a component hand
 * DataBindingUtil's default to the deprecated forms that take it as an Object.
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
 * Typed references to the id-bearing views of fragment_group_invite that the older invite-
 * contacts page of a new group (FragmentGroupInvite) reads. Instances come only from the inflate
 * and bind factories.
 */
public abstract class FragmentGroupInviteBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.EditText etSearchFriend;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContactList;
    @NonNull
    public final android.widget.TextView tvGroupInvite;

    /**
     * Arguments follow the alphabetical order of the field names and are stored after the super
     * call registers the root and the count of observed local fields.
     */
    protected FragmentGroupInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearchFriend
        , android.widget.ImageView imgClear
        , androidx.recyclerview.widget.RecyclerView rvContactList
        , android.widget.TextView tvGroupInvite
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchFriend = etSearchFriend;
        this.imgClear = imgClear;
        this.rvContactList = rvContactList;
        this.tvGroupInvite = tvGroupInvite;
    }

    @NonNull
    public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root and the method still returns this
        // binding. When it is false, root is used only for layout parameters.
        return ViewDataBinding.<FragmentGroupInviteBinding>inflateInternal(inflater, R.layout.fragment_group_invite, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent, so the caller must attach it.
        return ViewDataBinding.<FragmentGroupInviteBinding>inflateInternal(inflater, R.layout.fragment_group_invite, null, false, component);
    }
    public static FragmentGroupInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding library rejects a view not inflated from fragment_group_invite before the
        // cast is reached.
        return (FragmentGroupInviteBinding)bind(component, view, R.layout.fragment_group_invite);
    }
}
