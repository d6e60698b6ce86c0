/*
 * Holds typed references to the views of the activity_edit_info layout and offers static inflate
 * and bind factories for it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads give R.layout.activity_edit_info to
 * ViewDataBinding's inflateInternal or bind. The twelve view fields are final and are set only
 * through the protected constructor, which a concrete subclass calls with views it has already
 * found.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qy.hailiao.R;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Abstract with only a protected constructor, so only subclasses create instances.
 */
public abstract class ActivityEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the emoji library's EmojiEditText instead of a plain EditText, so its emoji-specific
   * methods can be reached without a cast.
   */
  @NonNull
  public final EmojiEditText etNickName;

  @NonNull
  public final ImageView imgChangeIcon;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlChangeIcon;

  /**
   * Fresco's SimpleDraweeView, so images usually load through setImageURI or a drawee controller.
   */
  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChangeIcon;

  /**
   * An EmojiTextView, while the other labels in this binding are plain TextView.
   */
  @NonNull
  public final EmojiTextView tvNameFirst;

  @NonNull
  public final TextView tvPwdOri;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments follow the same order as the fields. Several share a type (four TextView, two
   * ImageView), so a swapped argument still compiles and only shows up as the wrong view at
   * runtime.
   */
  protected ActivityEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, CardView cardView, EmojiEditText etNickName, ImageView imgChangeIcon,
      ConstraintLayout layoutTitle, RelativeLayout rlChangeIcon, SimpleDraweeView sdvPic,
      TextView title, TextView tvChangeIcon, EmojiTextView tvNameFirst, TextView tvPwdOri,
      TextView tvSave) {
    // ViewDataBinding keeps the root and component before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cardView = cardView;
    this.etNickName = etNickName;
    this.imgChangeIcon = imgChangeIcon;
    this.layoutTitle = layoutTitle;
    this.rlChangeIcon = rlChangeIcon;
    this.sdvPic = sdvPic;
    this.title = title;
    this.tvChangeIcon = tvChangeIcon;
    this.tvNameFirst = tvNameFirst;
    this.tvPwdOri = tvPwdOri;
    this.tvSave = tvSave;
  }

  /**
   * With attachToRoot true, the inflated root is added to root right away; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to R.layout.activity_edit_info.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false give a detached root whose layout_ attributes are not applied yet.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
  }

  /**
   * For a view already inflated from activity_edit_info, for example an activity's content view.
   */
  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind matches the view to R.layout.activity_edit_info, and the cast narrows the
    // result.
    return (ActivityEditInfoBinding)bind(component, view, R.layout.activity_edit_info);
  }
}
