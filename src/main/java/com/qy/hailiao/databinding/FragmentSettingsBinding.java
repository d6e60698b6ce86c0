/*
 * Holds typed references to the views of R.layout.fragment_settings: a card, the promotion and
 * service icons, nine clickable settings rows, the profile picture, nickname, initial, member id,
 * the edit link, a new-version badge and the notification status. Instances are built only through
 * the two inflate overloads, both of which end in the androidx inflateInternal helper with this
 * layout id. Unlike the sibling bindings it offers no bind factory, so an already inflated view
 * has to be wrapped through DataBindingUtil itself. The fields are set once by the protected
 * constructor, which only the concrete subclass calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;
import com.qy.hailiao.R;

/**
 * Base binding for R.layout.fragment_settings, the older Me tab: the profile head (picture or
 * initial, nickname, id) and the settings rows. It declares no variables.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * The card that frames the profile head.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgPromotion;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlSettingAbout;

  @NonNull
  public final RelativeLayout rlSettingAlbum;

  @NonNull
  public final RelativeLayout rlSettingBlockList;

  @NonNull
  public final RelativeLayout rlSettingChatBackground;

  @NonNull
  public final RelativeLayout rlSettingLanguage;

  @NonNull
  public final RelativeLayout rlSettingNotification;

  @NonNull
  public final RelativeLayout rlSettingPwd;

  @NonNull
  public final RelativeLayout rlSettingSurveyRecord;

  /**
   * A Fresco SimpleDraweeView, so the picture is shown by giving it an image URI rather than a
   * bitmap.
   */
  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView tvEditInfo;

  /**
   * The badge shown next to the about row when an update is available.
   */
  @NonNull
  public final TextView tvHasNewVersion;

  @NonNull
  public final TextView tvMemId;

  /**
   * An EmojiTextView, so emoji in the shown initial are drawn by the emoji library instead of the
   * system font.
   */
  @NonNull
  public final EmojiTextView tvNameFirst;

  @NonNull
  public final TextView tvNickName;

  /**
   * Shows the notification state text beside the notification row.
   */
  @NonNull
  public final TextView tvNotifyStatus;

  /**
   * The subclass passes views found by id, in the same alphabetical order as the fields;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgPromotion, ImageView imgService, RelativeLayout rlNote,
      RelativeLayout rlSettingAbout, RelativeLayout rlSettingAlbum,
      RelativeLayout rlSettingBlockList, RelativeLayout rlSettingChatBackground,
      RelativeLayout rlSettingLanguage, RelativeLayout rlSettingNotification,
      RelativeLayout rlSettingPwd, RelativeLayout rlSettingSurveyRecord, SimpleDraweeView sdvPic,
      TextView tvEditInfo, TextView tvHasNewVersion, TextView tvMemId, EmojiTextView tvNameFirst,
      TextView tvNickName, TextView tvNotifyStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgPromotion = imgPromotion;
    this.imgService = imgService;
    this.rlNote = rlNote;
    this.rlSettingAbout = rlSettingAbout;
    this.rlSettingAlbum = rlSettingAlbum;
    this.rlSettingBlockList = rlSettingBlockList;
    this.rlSettingChatBackground = rlSettingChatBackground;
    this.rlSettingLanguage = rlSettingLanguage;
    this.rlSettingNotification = rlSettingNotification;
    this.rlSettingPwd = rlSettingPwd;
    this.rlSettingSurveyRecord = rlSettingSurveyRecord;
    this.sdvPic = sdvPic;
    this.tvEditInfo = tvEditInfo;
    this.tvHasNewVersion = tvHasNewVersion;
    this.tvMemId = tvMemId;
    this.tvNameFirst = tvNameFirst;
    this.tvNickName = tvNickName;
    this.tvNotifyStatus = tvNotifyStatus;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the view is added to root; getRoot on the
    // result is always the layout's own root, never the parent.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
  }
}
