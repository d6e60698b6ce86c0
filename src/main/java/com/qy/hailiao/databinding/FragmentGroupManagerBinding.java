/*
 * Gives typed access to four views of fragment_group_manager, with the same field names and types
 * as FragmentGroupManagerAddBinding but tied to a different layout id. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, bind wraps a view that already
 * exists, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

public abstract class FragmentGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * FragmentGroupManagerBindingImpl calls this with 0 observed fields and views in this order;
   * etSearchMember comes first although it is slot 2 in that subclass's map.
   */
  protected FragmentGroupManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchMember, ImageView imgClear, ImageView imgSearchIcon,
      RecyclerView rvMemberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgClear = imgClear;
    this.imgSearchIcon = imgSearchIcon;
    this.rvMemberList = rvMemberList;
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form with the default component; root gives layout
    // parameters, attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_group_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_group_manager, null, false, component);
  }

  public static FragmentGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_group_manager, since that layout id chooses the
    // binding that is cast here.
    return (FragmentGroupManagerBinding)bind(component, view, R.layout.fragment_group_manager);
  }
}
