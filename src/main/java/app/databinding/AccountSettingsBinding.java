/*
 * Holds typed references to the views of an account settings screen: a card, an image button, an
 * avatar, twelve SwitchButton toggles, two text views and an emoji text view. The class is
 * abstract and implements none of ViewDataBinding's rebinding methods, so a subclass must supply
 * them and call this constructor with views it has already found. Each field is final and is set
 * once, from the matching constructor parameter.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.vanniktech.emoji.EmojiTextView;

public abstract class AccountSettingsBinding extends ViewDataBinding {
  /**
   * Blank final that the static block below assigns exactly once, as Java requires for a static
   * final field with no initializer.
   */
  public static final int INIT_MARKER;

  public final CardView cardView;

  public final ImageView imageButton;

  public final SimpleDraweeView avatarImage;

  public final SwitchButton emailSwitch;

  public final SwitchButton modeSwitch;

  public final SwitchButton readSwitch;

  public final SwitchButton rememberSwitch;

  public final SwitchButton shareSwitch;

  public final SwitchButton smsSwitch;

  public final SwitchButton notifySwitch;

  public final SwitchButton soundSwitch;

  public final SwitchButton vibrateSwitch;

  public final SwitchButton onlineSwitch;

  public final SwitchButton syncSwitch;

  public final SwitchButton privateSwitch;

  public final TextView nameText;

  public final TextView emailText;

  public final EmojiTextView bioText;

  static {
    INIT_MARKER = 0;
  }

  /**
   * Views arrive already located and cast by the caller. None is checked for null here, so a view
   * missing from the layout simply stays null in its field.
   */
  public AccountSettingsBinding(Object _bindingComponent, View _root,
      CardView cardView, ImageView imageButton, SimpleDraweeView avatarImage,
      SwitchButton emailSwitch, SwitchButton modeSwitch, SwitchButton readSwitch,
      SwitchButton rememberSwitch, SwitchButton shareSwitch, SwitchButton smsSwitch,
      SwitchButton notifySwitch, SwitchButton soundSwitch, SwitchButton vibrateSwitch,
      SwitchButton onlineSwitch, SwitchButton syncSwitch, SwitchButton privateSwitch,
      TextView nameText, TextView emailText, EmojiTextView bioText) {
    // A local field count of 0 means ViewDataBinding registers no observable fields for this
    // binding, so no field change is ever routed to it.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageButton = imageButton;
    this.avatarImage = avatarImage;
    this.emailSwitch = emailSwitch;
    this.modeSwitch = modeSwitch;
    this.readSwitch = readSwitch;
    this.rememberSwitch = rememberSwitch;
    this.shareSwitch = shareSwitch;
    this.smsSwitch = smsSwitch;
    this.notifySwitch = notifySwitch;
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.onlineSwitch = onlineSwitch;
    this.syncSwitch = syncSwitch;
    this.privateSwitch = privateSwitch;
    this.nameText = nameText;
    this.emailText = emailText;
    this.bioText = bioText;
  }
}
