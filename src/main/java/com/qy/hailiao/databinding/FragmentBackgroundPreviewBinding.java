/*
 * Gives typed access to a ViewPager and two TextViews of the fragment_background_preview layout. A
 * concrete subclass finds the three views and passes them to the protected constructor, which
 * forwards the root and component to ViewDataBinding before storing them. The inflate pair creates
 * the binding from the layout resource.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qy.hailiao.R;

/**
 * Base binding for R.layout.fragment_background_preview, the older chat-background preview: the
 * pager, its page label and the save button. It declares no variables.
 */
public abstract class FragmentBackgroundPreviewBinding extends ViewDataBinding {
  /**
   * Final and non-null, as are the two text fields, so each keeps the view passed at construction.
   */
  @NonNull
  public final ViewPager tabViewpager;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvSaveBackground;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which sizes its field tracking from
   * it.
   */
  protected FragmentBackgroundPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager tabViewpager, TextView tvPageIndex, TextView tvSaveBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabViewpager = tabViewpager;
    this.tvPageIndex = tvPageIndex;
    this.tvSaveBackground = tvSaveBackground;
  }

  @NonNull
  public static FragmentBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root only supplies layout params unless attachToRoot is true, when the layout is also added
    // to it.
    return ViewDataBinding.<FragmentBackgroundPreviewBinding>inflateInternal(inflater, R.layout.fragment_background_preview, root, attachToRoot, bindingComponent);
  }
}
