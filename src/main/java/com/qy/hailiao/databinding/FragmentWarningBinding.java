/*
 * Gives typed access to the seven id'd views of the fragment_warning layout: a
 * LottieAnimationView, a FrameLayout, a ProgressBar and four TextViews. The constructor only
 * stores views that the concrete subclass has found. The inflate overloads build a new tree, and
 * bind wraps one that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated twin, which delegates to
 * ViewDataBinding.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qy.hailiao.R;

public abstract class FragmentWarningBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textSubContent;

  /**
   * Four parameters share the TextView type. Swapping btnNegative and btnPositive, or textContent
   * and textSubContent, at a call site still compiles but wires each field to the wrong view.
   */
  protected FragmentWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView btnNegative, TextView btnPositive,
      FrameLayout layout, ProgressBar progress, TextView textContent, TextView textSubContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.layout = layout;
    this.progress = progress;
    this.textContent = textContent;
    this.textSubContent = textSubContent;
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and the tree stays detached from any
    // parent.
    return ViewDataBinding.<FragmentWarningBinding>inflateInternal(inflater, R.layout.fragment_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attaching, so the caller must
    // add the returned root view to a container itself.
    return ViewDataBinding.<FragmentWarningBinding>inflateInternal(inflater, R.layout.fragment_warning, null, false, component);
  }

  public static FragmentWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing fragment_warning tree, and the cast relies on that
    // layout id mapping to this binding type.
    return (FragmentWarningBinding)bind(component, view, R.layout.fragment_warning);
  }
}
