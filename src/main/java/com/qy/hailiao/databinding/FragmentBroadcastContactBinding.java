/*
 * Exposes the views of the broadcast contact picker layout as public final fields: a search field
 * with its icon and clear button, the contact list, a button row and a send text. inflate creates
 * R.layout.fragment_broadcast_contact, and bind adopts a view already built from it; overloads
 * without a component use DataBindingUtil's default. The constructor only stores the views it is
 * handed, in a fixed order that its subclass also follows.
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

public abstract class FragmentBroadcastContactBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.EditText etSearchFriend;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final android.widget.ImageView imgSearchIcon;
    @NonNull
    public final android.widget.LinearLayout llBtns;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContactList;
    @NonNull
    public final android.widget.TextView tvToBroadcastSend;

    /**
     * Order matters: FragmentBroadcastContactBindingImpl passes slots 2, 3, 1, 5, 4, 6 in exactly
     * this parameter sequence, so imgClear and imgSearchIcon, both ImageView, would swap silently
     * if the parameters were reordered.
     */
    protected FragmentBroadcastContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearchFriend
        , android.widget.ImageView imgClear
        , android.widget.ImageView imgSearchIcon
        , android.widget.LinearLayout llBtns
        , androidx.recyclerview.widget.RecyclerView rvContactList
        , android.widget.TextView tvToBroadcastSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchFriend = etSearchFriend;
        this.imgClear = imgClear;
        this.imgSearchIcon = imgSearchIcon;
        this.llBtns = llBtns;
        this.rvContactList = rvContactList;
        this.tvToBroadcastSend = tvToBroadcastSend;
    }

    @NonNull
    public static FragmentBroadcastContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBroadcastContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view stays
        // detached.
        return ViewDataBinding.<FragmentBroadcastContactBinding>inflateInternal(inflater, R.layout.fragment_broadcast_contact, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBroadcastContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBroadcastContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation; the returned view has no parent.
        return ViewDataBinding.<FragmentBroadcastContactBinding>inflateInternal(inflater, R.layout.fragment_broadcast_contact, null, false, component);
    }
    public static FragmentBroadcastContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBroadcastContactBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view built from fragment_broadcast_contact.
        return (FragmentBroadcastContactBinding)bind(component, view, R.layout.fragment_broadcast_contact);
    }
}
