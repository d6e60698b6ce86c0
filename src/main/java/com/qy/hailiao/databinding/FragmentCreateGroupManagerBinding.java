/*
 * Exposes an EditText, an ImageView and a RecyclerView from the fragment_create_group_manager
 * layout, each written with its full package name instead of an import. inflate builds a fresh
 * tree and binds it, and bind adopts a tree that is already inflated. The overloads without a
 * component pass DataBindingUtil's default on to the deprecated forms.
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
 * Typed references to the id-bearing views of fragment_create_group_manager that the older
 * managers page of a new group (FragmentCreateGroupManager) reads. Instances come only from the
 * inflate and bind factories.
 */
public abstract class FragmentCreateGroupManagerBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.EditText etSearchMember;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMemberList;

    /**
     * Arguments bind by position, in alphabetical order of field name. Each argument has a
     * distinct, unrelated view type here, so a swapped pair fails to compile.
     */
    protected FragmentCreateGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearchMember
        , android.widget.ImageView imgClear
        , androidx.recyclerview.widget.RecyclerView rvMemberList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchMember = etSearchMember;
        this.imgClear = imgClear;
        this.rvMemberList = rvMemberList;
    }

    @NonNull
    public static FragmentCreateGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was registered, and the four-argument form
        // accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCreateGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_create_group_manager, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCreateGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCreateGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attachToRoot is false, so layout_ attributes on the top element
        // have no parent to resolve against until the caller adds the tree.
        return ViewDataBinding.<FragmentCreateGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_create_group_manager, null, false, component);
    }
    public static FragmentCreateGroupManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCreateGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_create_group_manager, which
        // the binding library checks by the view's tag.
        return (FragmentCreateGroupManagerBinding)bind(component, view, R.layout.fragment_create_group_manager);
    }
}
