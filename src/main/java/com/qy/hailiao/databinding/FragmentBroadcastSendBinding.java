/*
 * Binds ten views of the fragment_broadcast_send layout, including a HiChatEditText, four
 * ImageViews, three LinearLayouts, a RelativeLayout and a RecyclerView, to final fields. New
 * instances come from the inflate overloads, and bind wraps a layout that is already inflated.
 * Each overload without a component argument supplies DataBindingUtil's default component and
 * calls its deprecated twin, so every path goes through ViewDataBinding's inflateInternal or bind.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.util.HiChatEditText;
import com.qy.hailiao.R;

/**
 * Holds the views of the fragment_broadcast_send layout. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentBroadcastSendBinding extends ViewDataBinding {
  /**
   * HiChatEditText is the app's own EditText type; the field holds whatever instance the subclass
   * found in the layout.
   */
  @NonNull
  public final HiChatEditText etChatMsg;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgSendFile;

  @NonNull
  public final ImageView imgSendImage;

  @NonNull
  public final ImageView imgSendText;

  @NonNull
  public final LinearLayout llGroupCard;

  @NonNull
  public final LinearLayout llSendNameCard;

  @NonNull
  public final LinearLayout llUploadFunctions;

  /**
   * Like every field here, final and non-null, so it refers to one view for the binding's whole
   * life.
   */
  @NonNull
  public final RelativeLayout rlBG;

  @NonNull
  public final RecyclerView rvContactList;

  /**
   * The ten views must be passed in the declared order, since each parameter is assigned to the
   * field of the same name.
   */
  protected FragmentBroadcastSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HiChatEditText etChatMsg, ImageView imgEmoji, ImageView imgSendFile, ImageView imgSendImage, ImageView imgSendText, LinearLayout llGroupCard, LinearLayout llSendNameCard, LinearLayout llUploadFunctions, RelativeLayout rlBG, RecyclerView rvContactList) {
    // ViewDataBinding receives the root and component before any of the ten views is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etChatMsg = etChatMsg;
    this.imgEmoji = imgEmoji;
    this.imgSendFile = imgSendFile;
    this.imgSendImage = imgSendImage;
    this.imgSendText = imgSendText;
    this.llGroupCard = llGroupCard;
    this.llSendNameCard = llSendNameCard;
    this.llUploadFunctions = llUploadFunctions;
    this.rlBG = rlBG;
    this.rvContactList = rvContactList;
  }

  @NonNull
  public static FragmentBroadcastSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBroadcastSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentBroadcastSendBinding>inflateInternal(inflater, R.layout.fragment_broadcast_send, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBroadcastSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBroadcastSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentBroadcastSendBinding>inflateInternal(inflater, R.layout.fragment_broadcast_send, null, false, component);
  }

  public static FragmentBroadcastSendBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBroadcastSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base-class result into this type; the view is expected to be a
    // fragment_broadcast_send root, the layout id passed here.
    return (FragmentBroadcastSendBinding)bind(component, view, R.layout.fragment_broadcast_send);
  }
}
