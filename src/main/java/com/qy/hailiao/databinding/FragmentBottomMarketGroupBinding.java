/*
 * Gives typed access to the market-group bottom layout: five public final fields hold the back and
 * search icons, the title bar, the list and the title text. inflate builds
 * R.layout.fragment_bottom_market_group, and bind attaches to a view already built from it; each
 * overload without a component supplies DataBindingUtil's default and forwards to the overload
 * that takes one.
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

public abstract class FragmentBottomMarketGroupBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgSearch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Views arrive by position in this order; imgBack and imgSearch share a type, so swapping them
     * compiles but binds each field to the other icon.
     */
    protected FragmentBottomMarketGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgSearch
        , androidx.constraintlayout.widget.ConstraintLayout layoutTitle
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView title
    ) {
        // The base keeps the root and the observed-field count; the views below are then stored as
        // given, without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.layoutTitle = layoutTitle;
        this.rvList = rvList;
        this.title = title;
    }

    @NonNull
    public static FragmentBottomMarketGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomMarketGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot chooses whether the new view is added to root; when it is false, root only
        // lends layout parameters.
        return ViewDataBinding.<FragmentBottomMarketGroupBinding>inflateInternal(inflater, R.layout.fragment_bottom_market_group, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomMarketGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomMarketGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: the view is not attached and gets no parent layout parameters.
        return ViewDataBinding.<FragmentBottomMarketGroupBinding>inflateInternal(inflater, R.layout.fragment_bottom_market_group, null, false, component);
    }
    public static FragmentBottomMarketGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomMarketGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_bottom_market_group.
        return (FragmentBottomMarketGroupBinding)bind(component, view, R.layout.fragment_bottom_market_group);
    }
}
