/*
 * Exposes the views of the `item_group_video_chat` layout as public final fields and provides
 * static factories that return a binding for it. The overloads without a component fetch
 * `DataBindingUtil`'s default component and forward to the overloads that take one. Those call
 * `ViewDataBinding.inflateInternal` with this layout, or `bind` for a view that is already
 * inflated. `ItemGroupVideoChatBindingImpl` looks up the views and calls the protected constructor
 * with them.
 */
package com.qy.hailiao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class ItemGroupVideoChatBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgAnonyFace;

    @NonNull
    public final android.widget.ImageView imgDefaultFace;

    @NonNull
    public final android.widget.ImageView imgKick;

    @NonNull
    public final android.widget.ImageView imgMic;

    @NonNull
    public final android.widget.ImageView imgService;

    /**
     * A `SurfaceView` draws into its own separate surface rather than through the normal view
     * drawing pass.
     */
    @NonNull
    public final android.view.SurfaceView remoteUserView;

    @NonNull
    public final android.widget.RelativeLayout rlRoot;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvPic;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Parameters run in alphabetical order of the field names. The implementing class must pass
     * its views in this exact order: five of them are `ImageView`s, so a swap would still compile
     * but wire the wrong view to a field.
     */
    protected ItemGroupVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgAnonyFace
        , android.widget.ImageView imgDefaultFace
        , android.widget.ImageView imgKick
        , android.widget.ImageView imgMic
        , android.widget.ImageView imgService
        , android.view.SurfaceView remoteUserView
        , android.widget.RelativeLayout rlRoot
        , com.facebook.drawee.view.SimpleDraweeView sdvPic
        , android.widget.TextView tvName
    ) {
        // `_localFieldCount` tells the base class how many observed fields to track. The
        // implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAnonyFace = imgAnonyFace;
        this.imgDefaultFace = imgDefaultFace;
        this.imgKick = imgKick;
        this.imgMic = imgMic;
        this.imgService = imgService;
        this.remoteUserView = remoteUserView;
        this.rlRoot = rlRoot;
        this.sdvPic = sdvPic;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemGroupVideoChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With `attachToRoot` true the inflated view is added to `root`; with false, `root` only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

     @NonNull
     @Deprecated
    public static ItemGroupVideoChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates `R.layout.item_group_video_chat` and casts the base-typed result to this class.
        return (ItemGroupVideoChatBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_group_video_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupVideoChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

     @NonNull
     @Deprecated
    public static ItemGroupVideoChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is detached and gets no layout
        // params from a parent.
        return (ItemGroupVideoChatBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_group_video_chat, null, false, component);
    }

    public static ItemGroupVideoChatBinding bind(@NonNull android.view.View view) {
        // For a view that is already inflated; uses the default component like the `inflate`
        // overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupVideoChatBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from `item_group_video_chat`.
        return (ItemGroupVideoChatBinding)bind(component, view, R.layout.item_group_video_chat);
    }

}
