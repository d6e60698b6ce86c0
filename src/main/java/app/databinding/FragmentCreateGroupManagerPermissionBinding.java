/*
 * Holds final references to eighteen views of one layout, twelve of them SwitchButtons, and offers
 * inflate() to build the binding from that layout. SettingsBindingImpl locates the views and
 * passes them to the constructor. The static inflate() goes through DataBindingUtil, which returns
 * whatever binding the mapper builds for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.vanniktech.emoji.EmojiTextView;

public abstract class FragmentCreateGroupManagerPermissionBinding extends ViewDataBinding {
  /**
   * Blank final, assigned 0 in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final CardView cardView;

  public final ImageView avatarImage;

  public final SimpleDraweeView bannerImage;

  public final SwitchButton notifySwitch;

  public final SwitchButton darkModeSwitch;

  public final SwitchButton saveDataSwitch;

  public final SwitchButton vibrateSwitch;

  public final SwitchButton lockSwitch;

  public final SwitchButton nightSwitch;

  public final SwitchButton wifiOnlySwitch;

  public final SwitchButton autoPlaySwitch;

  public final SwitchButton syncSwitch;

  public final SwitchButton showAvatarSwitch;

  public final SwitchButton soundSwitch;

  public final SwitchButton pinSwitch;

  public final TextView titleText;

  public final TextView subtitleText;

  public final EmojiTextView emojiText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The twelve SwitchButton parameters come in an order unlike the field order, with notifySwitch
   * first and syncSwitch last. Because they share one type, a swapped argument compiles but binds
   * the wrong view.
   */
  public FragmentCreateGroupManagerPermissionBinding(Object _bindingComponent, View _root, CardView cardView,
      ImageView avatarImage, SimpleDraweeView bannerImage, SwitchButton notifySwitch,
      SwitchButton vibrateSwitch, SwitchButton soundSwitch, SwitchButton darkModeSwitch,
      SwitchButton autoPlaySwitch, SwitchButton showAvatarSwitch, SwitchButton nightSwitch,
      SwitchButton wifiOnlySwitch, SwitchButton saveDataSwitch, SwitchButton pinSwitch,
      SwitchButton lockSwitch, SwitchButton syncSwitch, TextView titleText, TextView subtitleText,
      EmojiTextView emojiText) {
    // 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.notifySwitch = notifySwitch;
    this.darkModeSwitch = darkModeSwitch;
    this.saveDataSwitch = saveDataSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.lockSwitch = lockSwitch;
    this.nightSwitch = nightSwitch;
    this.wifiOnlySwitch = wifiOnlySwitch;
    this.autoPlaySwitch = autoPlaySwitch;
    this.syncSwitch = syncSwitch;
    this.showAvatarSwitch = showAvatarSwitch;
    this.soundSwitch = soundSwitch;
    this.pinSwitch = pinSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emojiText = emojiText;
  }

    /** Inflates fragment_create_group_manager_permission, whose binding the mapper builds as this type. */
    public static FragmentCreateGroupManagerPermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Generic inference casts the result to this type, so a binding of another type throws
        // ClassCastException. With attachToRoot false, root only supplies layout params and may be
        // null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_group_manager_permission, root, attachToRoot);
    }
}
