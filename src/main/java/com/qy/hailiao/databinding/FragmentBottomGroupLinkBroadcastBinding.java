/*
 * Holds the four views of the group-link broadcast layout as public final fields and creates
 * bindings through static methods: inflate builds R.layout.fragment_bottom_group_link_broadcast,
 * and bind wraps a view already built from it. Overloads without a component fill in
 * DataBindingUtil's default component and forward, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class FragmentBottomGroupLinkBroadcastBinding extends ViewDataBinding  {

    @NonNull
    public final com.py.hichat.util.HiChatEditText etGroupLink;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvErrorLinks;
    @NonNull
    public final android.widget.TextView tvSend;

    /**
     * The subclass passes views by position in this order; tvCancel, tvErrorLinks and tvSend share
     * one type, so a swapped argument still compiles but binds the wrong view.
     */
    protected FragmentBottomGroupLinkBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.py.hichat.util.HiChatEditText etGroupLink
        , android.widget.TextView tvCancel
        , android.widget.TextView tvErrorLinks
        , android.widget.TextView tvSend
    ) {
        // _localFieldCount sizes the base's table of observed fields;
        // FragmentBottomGroupLinkBroadcastBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etGroupLink = etGroupLink;
        this.tvCancel = tvCancel;
        this.tvErrorLinks = tvErrorLinks;
        this.tvSend = tvSend;
    }

    @NonNull
    public static FragmentBottomGroupLinkBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomGroupLinkBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the new view stays
        // unattached.
        return ViewDataBinding.<FragmentBottomGroupLinkBroadcastBinding>inflateInternal(inflater, R.layout.fragment_bottom_group_link_broadcast, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomGroupLinkBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomGroupLinkBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent at all, so layout parameters from the layout's root element are not
        // applied.
        return ViewDataBinding.<FragmentBottomGroupLinkBroadcastBinding>inflateInternal(inflater, R.layout.fragment_bottom_group_link_broadcast, null, false, component);
    }
    public static FragmentBottomGroupLinkBroadcastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomGroupLinkBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from this layout; the base looks the binding up by that
        // layout id.
        return (FragmentBottomGroupLinkBroadcastBinding)bind(component, view, R.layout.fragment_bottom_group_link_broadcast);
    }
}
