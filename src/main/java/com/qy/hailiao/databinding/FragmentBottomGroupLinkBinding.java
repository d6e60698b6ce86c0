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
 * Typed references to the id-bearing views of fragment_bottom_group_link that the older group-
 * link sheet (BottomFragmentGroupLink) reads. Instances come only from the inflate and bind
 * factories.
 */
public abstract class FragmentBottomGroupLinkBinding extends ViewDataBinding  {

    @NonNull
    public final com.py.hichat.util.HiChatEditText etGroupLink;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvErrorLinks;
    @NonNull
    public final android.widget.TextView tvSend;

    protected FragmentBottomGroupLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.py.hichat.util.HiChatEditText etGroupLink
        , android.widget.TextView tvCancel
        , android.widget.TextView tvErrorLinks
        , android.widget.TextView tvSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGroupLink = etGroupLink;
        this.tvCancel = tvCancel;
        this.tvErrorLinks = tvErrorLinks;
        this.tvSend = tvSend;
    }

    @NonNull
    public static FragmentBottomGroupLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomGroupLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomGroupLinkBinding>inflateInternal(inflater, R.layout.fragment_bottom_group_link, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomGroupLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomGroupLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomGroupLinkBinding>inflateInternal(inflater, R.layout.fragment_bottom_group_link, null, false, component);
    }
    public static FragmentBottomGroupLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomGroupLinkBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBottomGroupLinkBinding)bind(component, view, R.layout.fragment_bottom_group_link);
    }
}
