/*
 * Gives typed access to the activity_scan_add layout: a DecoratedBarcodeView from the ZXing
 * Android Embedded library, album, back and QR-code image views, a title bar and a title label.
 * Callers get it through inflate, which builds a new tree from the layout, or through bind, which
 * wraps a tree already built. All overloads end in the two library calls with
 * R.layout.activity_scan_add.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.qy.hailiao.R;

public abstract class ActivityScanAddBinding extends ViewDataBinding {
  /**
   * Scanner view from ZXing Android Embedded; its host must call resume and pause on it to open
   * and release the camera.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive in alphabetical field order, and subclasses must follow that order when
   * passing their looked-up views.
   */
  protected ActivityScanAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView barcodeScanner, ImageView imgAlbum, ImageView imgBack,
      ImageView imgQRCode, ConstraintLayout layoutTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScanner = barcodeScanner;
    this.imgAlbum = imgAlbum;
    this.imgBack = imgBack;
    this.imgQRCode = imgQRCode;
    this.layoutTitle = layoutTitle;
    this.title = title;
  }

  @NonNull
  public static ActivityScanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanAddBinding>inflateInternal(inflater, R.layout.activity_scan_add, root, attachToRoot, component);
  }

  /**
   * Convenience form for a tree with no parent, using the default component.
   */
  @NonNull
  public static ActivityScanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanAddBinding>inflateInternal(inflater, R.layout.activity_scan_add, null, false, component);
  }

  public static ActivityScanAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument bind above delegates here with the default component.
   */
  @Deprecated
  public static ActivityScanAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanAddBinding)bind(component, view, R.layout.activity_scan_add);
  }
}
