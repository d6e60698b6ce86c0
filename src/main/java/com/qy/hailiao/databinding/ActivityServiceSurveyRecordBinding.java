/*
 * Exposes the views of activity_service_survey_record. These are an average-rating star bar from
 * the willy ratingbar library, average and count labels, a Material TabLayout over a ViewPager2,
 * and an included common_title toolbar held as its own CommonTitleBinding. Static inflate and bind
 * overloads create or wrap a tree of this layout. All of them end in the library calls with
 * R.layout.activity_service_survey_record and default the component from DataBindingUtil.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qy.hailiao.R;
import com.willy.ratingbar.RotationRatingBar;

public abstract class ActivityServiceSurveyRecordBinding extends ViewDataBinding {
  @NonNull
  public final RotationRatingBar rateStarAverage;

  /**
   * ViewPager2 takes its pages from a RecyclerView-based adapter. This binding sets no adapter,
   * and it does not link the tabs to the pages.
   */
  @NonNull
  public final ViewPager2 tabViewpager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Nested binding for the included title layout, not a view. A concrete subclass must supply it
   * and keep it in step, as the password-management binding does.
   */
  @Nullable
  public final CommonTitleBinding toolbar;

  @NonNull
  public final TextView tvRateAverage;

  @NonNull
  public final TextView tvRateCount;

  /**
   * localFieldCount tells the base class how many child objects the subclass will observe; the
   * views arrive in field order.
   */
  protected ActivityServiceSurveyRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RotationRatingBar rateStarAverage, ViewPager2 tabViewpager,
      TabLayout tabs, CommonTitleBinding toolbar, TextView tvRateAverage, TextView tvRateCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateStarAverage = rateStarAverage;
    this.tabViewpager = tabViewpager;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvRateAverage = tvRateAverage;
    this.tvRateCount = tvRateCount;
  }

  @NonNull
  public static ActivityServiceSurveyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceSurveyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceSurveyRecordBinding>inflateInternal(inflater, R.layout.activity_service_survey_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceSurveyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceSurveyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceSurveyRecordBinding>inflateInternal(inflater, R.layout.activity_service_survey_record, null, false, component);
  }

  public static ActivityServiceSurveyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Requires a view inflated from this layout; the component argument is passed on to binding
   * adapters during the bind.
   */
  @Deprecated
  public static ActivityServiceSurveyRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityServiceSurveyRecordBinding)bind(component, view, R.layout.activity_service_survey_record);
  }
}
