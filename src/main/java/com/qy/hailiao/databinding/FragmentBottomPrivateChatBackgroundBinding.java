/*
 * Exposes the close icon, background list and save button of the private-chat background layout as
 * public final fields, each set once in the constructor. Static inflate methods build
 * R.layout.fragment_bottom_private_chat_background, and bind methods wrap a view already built
 * from it; overloads without a component pass DataBindingUtil's default to the component-taking
 * form, which calls into ViewDataBinding.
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

public abstract class FragmentBottomPrivateChatBackgroundBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBackgroundList;
    @NonNull
    public final android.widget.TextView tvSaveBackground;

    /**
     * The argument order is fixed as close icon, list, save text; the subclass must pass its
     * mapped views in the same order.
     */
    protected FragmentBottomPrivateChatBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , androidx.recyclerview.widget.RecyclerView rvBackgroundList
        , android.widget.TextView tvSaveBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.rvBackgroundList = rvBackgroundList;
        this.tvSaveBackground = tvSaveBackground;
    }

    @NonNull
    public static FragmentBottomPrivateChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomPrivateChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentBottomPrivateChatBackgroundBinding>inflateInternal(inflater, R.layout.fragment_bottom_private_chat_background, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomPrivateChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomPrivateChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is unattached.
        return ViewDataBinding.<FragmentBottomPrivateChatBackgroundBinding>inflateInternal(inflater, R.layout.fragment_bottom_private_chat_background, null, false, component);
    }
    public static FragmentBottomPrivateChatBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomPrivateChatBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for view, cast on the assumption that view came from this layout.
        return (FragmentBottomPrivateChatBackgroundBinding)bind(component, view, R.layout.fragment_bottom_private_chat_background);
    }
}
