/*
 * Exposes the RecyclerView of the fragment_chat_list layout as a single final, non-null field and
 * provides factories for the binding. The inflate overloads create the layout, and bind wraps a
 * root view that already exists. Overloads without a component take DataBindingUtil's default one
 * and defer to deprecated overloads that call ViewDataBinding directly.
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
 * Typed references to the id-bearing views of fragment_chat_list that the older list of one-to-
 * one chats (FragmentChatList) reads. Instances come only from the inflate and bind factories.
 */
public abstract class FragmentChatListBinding extends ViewDataBinding  {

    /**
     * Set once by the constructor; no method here changes it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChatList;

    protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvChatList
    ) {
        // The root and component are handed to ViewDataBinding before the list reference is kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChatList = rvChatList;
    }

    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, null unless set by the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params, and the inflated layout is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as calling the three-argument form with null and false.
        return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
    }
    public static FragmentChatListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; no new layout is created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is required because ViewDataBinding's bind returns the base type; the view
        // should be a fragment_chat_list root.
        return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
    }
}
