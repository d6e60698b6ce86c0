/*
 * Provides typed handles to the promotion QR-code bottom layout: close, copy-link, QR image and
 * share icons plus a link message text, stored in public final fields. Bindings come from the
 * static methods: inflate creates R.layout.fragment_bottom_show_promotion_qr_code, and bind wraps
 * an existing view of it. Each overload without a component forwards with DataBindingUtil's
 * default, ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class FragmentBottomShowPromotionQrCodeBinding extends ViewDataBinding  {

    /**
     * Each view field is final and non-null by contract, and the constructor assigns it once.
     */
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgCopyLink;
    @NonNull
    public final android.widget.ImageView imgQRCode;
    @NonNull
    public final android.widget.ImageView imgShare;
    @NonNull
    public final android.widget.TextView tvLinkMsg;

    /**
     * The four ImageView parameters come first, so their order alone keeps each icon on its own
     * field; the compiler cannot catch a swap.
     */
    protected FragmentBottomShowPromotionQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgCopyLink
        , android.widget.ImageView imgQRCode
        , android.widget.ImageView imgShare
        , android.widget.TextView tvLinkMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgCopyLink = imgCopyLink;
        this.imgQRCode = imgQRCode;
        this.imgShare = imgShare;
        this.tvLinkMsg = tvLinkMsg;
    }

    @NonNull
    public static FragmentBottomShowPromotionQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomShowPromotionQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false only borrows root's layout parameters.
        return ViewDataBinding.<FragmentBottomShowPromotionQrCodeBinding>inflateInternal(inflater, R.layout.fragment_bottom_show_promotion_qr_code, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomShowPromotionQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomShowPromotionQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the view is returned detached.
        return ViewDataBinding.<FragmentBottomShowPromotionQrCodeBinding>inflateInternal(inflater, R.layout.fragment_bottom_show_promotion_qr_code, null, false, component);
    }
    public static FragmentBottomShowPromotionQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomShowPromotionQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was built from this layout, and the lookup goes by its layout id.
        return (FragmentBottomShowPromotionQrCodeBinding)bind(component, view, R.layout.fragment_bottom_show_promotion_qr_code);
    }
}
