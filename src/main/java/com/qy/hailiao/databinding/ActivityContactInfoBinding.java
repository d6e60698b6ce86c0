/*
 * Declares typed references to the contact info screen's views, plus the static entry points that
 * create or attach a binding for layout activity_contact_info. inflate builds the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated through
 * ViewDataBinding.bind. In both cases the layout id decides which concrete binding is returned.
 * The overloads without a component fill in DataBindingUtil's default one. The constructor is
 * called by the concrete subclass, which passes in the views it found in the layout.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.vanniktech.emoji.EmojiTextView;

public abstract class ActivityContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditContact;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView title;

  @NonNull
  public final EmojiTextView tvContactName;

  @NonNull
  public final TextView tvEditContact;

  @NonNull
  public final TextView tvMemId;

  @NonNull
  public final EmojiTextView tvNameFirst;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass its slots in exactly
   * this order; several share a type (ImageView, TextView, EmojiTextView), so a swap would still
   * compile but point fields at the wrong views.
   */
  protected ActivityContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameContainer, ImageView imgBack, ImageView imgEditContact,
      ImageView imgService, ConstraintLayout layoutTitle, RelativeLayout rlContact,
      SimpleDraweeView sdvPic, TextView title, EmojiTextView tvContactName, TextView tvEditContact,
      TextView tvMemId, EmojiTextView tvNameFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgEditContact = imgEditContact;
    this.imgService = imgService;
    this.layoutTitle = layoutTitle;
    this.rlContact = rlContact;
    this.sdvPic = sdvPic;
    this.title = title;
    this.tvContactName = tvContactName;
    this.tvEditContact = tvEditContact;
    this.tvMemId = tvMemId;
    this.tvNameFirst = tvNameFirst;
  }

  /**
   * Delegates with DataBindingUtil's default component so callers need not supply one; root and
   * attachToRoot pass through unchanged.
   */
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.activity_contact_info determines which binding inflateInternal
    // produces.
    return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the returned root is detached and the
   * caller must place it.
   */
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, null, false, component);
  }

  public static ActivityContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; view is expected to be the root of an activity_contact_info
    // layout.
    return (ActivityContactInfoBinding)bind(component, view, R.layout.activity_contact_info);
  }
}
