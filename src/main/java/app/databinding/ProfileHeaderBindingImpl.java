package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
  /**
   * Maps each key to a slot index. The indices run 1 through 27 with no repeats.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363492, 10);
    VIEW_IDS.put(2131363493, 9);
    VIEW_IDS.put(2131363490, 16);
    VIEW_IDS.put(2131363491, 15);
    VIEW_IDS.put(2131363484, 12);
    VIEW_IDS.put(2131363483, 13);
    VIEW_IDS.put(2131363486, 20);
    VIEW_IDS.put(2131363485, 21);
    VIEW_IDS.put(2131363488, 26);
    VIEW_IDS.put(2131363487, 27);
    VIEW_IDS.put(2131363636, 24);
    VIEW_IDS.put(2131363637, 23);
    VIEW_IDS.put(2131361988, 8);
    VIEW_IDS.put(2131361987, 14);
    VIEW_IDS.put(2131361984, 19);
    VIEW_IDS.put(2131361985, 25);
    VIEW_IDS.put(2131361990, 17);
    VIEW_IDS.put(2131361986, 7);
    VIEW_IDS.put(2131361994, 22);
    VIEW_IDS.put(2131361983, 11);
    VIEW_IDS.put(2131361935, 6);
    VIEW_IDS.put(2131363661, 3);
    VIEW_IDS.put(2131363717, 18);
    VIEW_IDS.put(2131361980, 2);
    VIEW_IDS.put(2131363644, 4);
    VIEW_IDS.put(2131362503, 1);
    VIEW_IDS.put(2131362367, 5);
  }

  /**
   * Starts at 0, so X() reports false until Y() is called. Any nonzero value means pending.
   */
  public long dirtyFlags;

  public ProfileHeaderBindingImpl(Object _bindingComponent, View root, TextView titleText,
      ConstraintLayout contentLayout, ImageView avatarImage, SimpleDraweeView bannerImage,
      TextView subtitleText, TextView dateText, TextView priceText, TextView ratingText,
      TextView followersText, TextView postsText, TextView bioText, TextView linkText) {
    // Views are forwarded positionally. Nine arguments are TextView, so their order must match the
    // superclass constructor exactly.
    super(_bindingComponent, root, titleText, contentLayout, avatarImage, bannerImage, subtitleText, dateText, priceText, ratingText, followersText, postsText, bioText, linkText);
  }

  /**
   * Marks the binding dirty under the lock, then calls b0() after releasing it. Y() itself does
   * not hold the lock while b0() runs.
   */
  @Override
  public final void Y() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    b0();
  }

  /**
   * Reads the flag under the same lock that Y() and U() use. A plain long may be written in two
   * 32-bit halves, so the lock keeps these reads whole.
   */
  @Override
  public final boolean X() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Clears every bit. After this, X() returns false until Y() runs again.
   */
  @Override
  public final void U() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
