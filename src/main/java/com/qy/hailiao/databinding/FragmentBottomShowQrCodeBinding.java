/*
 * Wraps the plain QR-code bottom layout: five ImageView fields cover the close, QR image,
 * save-picture, scan and share icons. inflate builds R.layout.fragment_bottom_show_qr_code, and
 * bind adopts a view already built from it; overloads without a component supply DataBindingUtil's
 * default and forward, so creation always runs through ViewDataBinding.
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

public abstract class FragmentBottomShowQrCodeBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgQRCode;
    @NonNull
    public final android.widget.ImageView imgSavePic;
    @NonNull
    public final android.widget.ImageView imgScan;
    @NonNull
    public final android.widget.ImageView imgShare;

    /**
     * All five parameters are ImageView, so only their position decides which field gets which
     * icon; the subclass must keep this order.
     */
    protected FragmentBottomShowQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgQRCode
        , android.widget.ImageView imgSavePic
        , android.widget.ImageView imgScan
        , android.widget.ImageView imgShare
    ) {
        // The root and observed-field count go to the base before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgQRCode = imgQRCode;
        this.imgSavePic = imgSavePic;
        this.imgScan = imgScan;
        this.imgShare = imgShare;
    }

    @NonNull
    public static FragmentBottomShowQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomShowQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and adds the view only when attachToRoot is true.
        return ViewDataBinding.<FragmentBottomShowQrCodeBinding>inflateInternal(inflater, R.layout.fragment_bottom_show_qr_code, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomShowQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomShowQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the view with no parent and does not attach it.
        return ViewDataBinding.<FragmentBottomShowQrCodeBinding>inflateInternal(inflater, R.layout.fragment_bottom_show_qr_code, null, false, component);
    }
    public static FragmentBottomShowQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomShowQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is correct only if view was inflated from fragment_bottom_show_qr_code.
        return (FragmentBottomShowQrCodeBinding)bind(component, view, R.layout.fragment_bottom_show_qr_code);
    }
}
