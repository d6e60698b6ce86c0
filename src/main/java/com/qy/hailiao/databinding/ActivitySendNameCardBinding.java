/*
 * Holds the eight views of activity_send_name_card and builds or wraps their tree through static
 * factories. The views include a search field, clear and search-icon buttons, a contact list and a
 * send label. The inflate overloads create a new tree from R.layout.activity_send_name_card, and
 * the bind overloads wrap one already inflated. The overloads without a component default it
 * through DataBindingUtil.getDefaultComponent().
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qy.hailiao.R;

public abstract class ActivitySendNameCardBinding extends ViewDataBinding {
  /**
   * Search input. This binding declares no listeners, so any filtering of the contact list happens
   * in the code that holds this reference.
   */
  @NonNull
  public final EditText etSearchList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * Contact list; this binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSendNameCard;

  /**
   * Views are passed in field order. The concrete subclass takes them from mapBindings slots; for
   * example, etSearchList comes from slot 5.
   */
  protected ActivitySendNameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchList, ImageView imgBack, ImageView imgClear, ImageView imgSearchIcon,
      ConstraintLayout layoutTitle, RecyclerView rvContactList, TextView title,
      TextView tvSendNameCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchList = etSearchList;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.imgSearchIcon = imgSearchIcon;
    this.layoutTitle = layoutTitle;
    this.rvContactList = rvContactList;
    this.title = title;
    this.tvSendNameCard = tvSendNameCard;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root is used only for layout
   * params.
   */
  @NonNull
  public static ActivitySendNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendNameCardBinding>inflateInternal(inflater, R.layout.activity_send_name_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendNameCardBinding>inflateInternal(inflater, R.layout.activity_send_name_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_send_name_card, using the default component.
   */
  public static ActivitySendNameCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendNameCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendNameCardBinding)bind(component, view, R.layout.activity_send_name_card);
  }
}
