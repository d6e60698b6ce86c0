/*
 * Gives a chat screen typed handles to the views of the fragment_chat layout, either by inflating
 * that layout or by binding a view tree already inflated from it. Every factory ends in one of two
 * ViewDataBinding calls that pass R.layout.fragment_chat, so the layout id lives only here. The
 * overloads without a component fill in DataBindingUtil's default component.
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
 * Typed references to the id-bearing views of fragment_chat that the older chat tab
 * (FragmentChat): search, broadcast and add-contact buttons, the market icon and the chat-list
 * tabs reads. Instances come only from the inflate and bind factories.
 */
public abstract class FragmentChatBinding extends ViewDataBinding  {

    /**
     * All eight fields are non-null final references set once in the constructor; each one stands
     * for one id-bearing view in the layout.
     */
    @NonNull
    public final android.widget.EditText etSearchFriend;
    @NonNull
    public final android.widget.ImageView imgAddContact;
    @NonNull
    public final android.widget.ImageView imgBroadcast;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTitle;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvLive;
    /**
     * The pager and the tab strip are stored as separate references and are not linked here, so
     * the caller must connect them, for example with a TabLayoutMediator.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 tabViewpager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * The views arrive already looked up, and _localFieldCount goes on to ViewDataBinding.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearchFriend
        , android.widget.ImageView imgAddContact
        , android.widget.ImageView imgBroadcast
        , android.widget.ImageView imgClear
        , androidx.constraintlayout.widget.ConstraintLayout layoutTitle
        , com.facebook.drawee.view.SimpleDraweeView sdvLive
        , androidx.viewpager2.widget.ViewPager2 tabViewpager
        , com.google.android.material.tabs.TabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchFriend = etSearchFriend;
        this.imgAddContact = imgAddContact;
        this.imgBroadcast = imgBroadcast;
        this.imgClear = imgClear;
        this.layoutTitle = layoutTitle;
        this.sdvLive = sdvLive;
        this.tabViewpager = tabViewpager;
        this.tabs = tabs;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the inflated root to root, so the caller
        // must not add it again.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, so the caller must add
        // binding.getRoot() itself.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the shared bind helper returns the ViewDataBinding base type;
        // view should be the root of a fragment_chat tree.
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
