/*
 * Wraps the RecyclerView of the fragment_background_list layout in a final, non-null field. A
 * concrete subclass passes it to the protected constructor, and the inflate pair creates that
 * subclass from the layout resource through ViewDataBinding.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

/**
 * Base binding for R.layout.fragment_background_list, the older chat-background grid. It declares
 * no variables.
 */
public abstract class FragmentBackgroundListBinding extends ViewDataBinding {
  /**
   * Stored once in the constructor; the binding never points at a different list.
   */
  @NonNull
  public final RecyclerView rvList;

  protected FragmentBackgroundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    // Forwards the root and component first so ViewDataBinding owns the root before the list is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentBackgroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBackgroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Adds the layout to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBackgroundListBinding>inflateInternal(inflater, R.layout.fragment_background_list, root, attachToRoot, bindingComponent);
  }
}
