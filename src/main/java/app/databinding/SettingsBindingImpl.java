/*
 * Fills the FragmentCreateGroupManagerPermissionBinding fields from an inflated view. The public
 * constructor has mapBindings gather 44 slots. The private one casts chosen slots into the parent
 * constructor, clears the root's tag, tags the root with this binding and marks it dirty. Only the
 * three flag methods read and write dirtyFlags, and they do so under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.vanniktech.emoji.EmojiTextView;

public final class SettingsBindingImpl extends FragmentCreateGroupManagerPermissionBinding {
  /**
   * The 43 entries are numbered 1 to 43 in order; adding the root in slot 0 makes the 44 slots
   * requested from mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362654, 1);
    VIEW_IDS.put(2131363162, 2);
    VIEW_IDS.put(2131361956, 3);
    VIEW_IDS.put(2131363549, 4);
    VIEW_IDS.put(2131362473, 5);
    VIEW_IDS.put(2131363533, 6);
    VIEW_IDS.put(2131363062, 7);
    VIEW_IDS.put(2131362682, 8);
    VIEW_IDS.put(2131363290, 9);
    VIEW_IDS.put(2131363063, 10);
    VIEW_IDS.put(2131362683, 11);
    VIEW_IDS.put(2131363291, 12);
    VIEW_IDS.put(2131363061, 13);
    VIEW_IDS.put(2131362681, 14);
    VIEW_IDS.put(2131363289, 15);
    VIEW_IDS.put(2131363060, 16);
    VIEW_IDS.put(2131362680, 17);
    VIEW_IDS.put(2131363288, 18);
    VIEW_IDS.put(2131363059, 19);
    VIEW_IDS.put(2131362679, 20);
    VIEW_IDS.put(2131363287, 21);
    VIEW_IDS.put(2131363064, 22);
    VIEW_IDS.put(2131362684, 23);
    VIEW_IDS.put(2131363292, 24);
    VIEW_IDS.put(2131363065, 25);
    VIEW_IDS.put(2131362685, 26);
    VIEW_IDS.put(2131363293, 27);
    VIEW_IDS.put(2131363066, 28);
    VIEW_IDS.put(2131362686, 29);
    VIEW_IDS.put(2131363294, 30);
    VIEW_IDS.put(2131363067, 31);
    VIEW_IDS.put(2131362688, 32);
    VIEW_IDS.put(2131363296, 33);
    VIEW_IDS.put(2131363068, 34);
    VIEW_IDS.put(2131362689, 35);
    VIEW_IDS.put(2131363297, 36);
    VIEW_IDS.put(2131363034, 37);
    VIEW_IDS.put(2131362687, 38);
    VIEW_IDS.put(2131363295, 39);
    VIEW_IDS.put(2131363107, 40);
    VIEW_IDS.put(2131362690, 41);
    VIEW_IDS.put(2131363298, 42);
    VIEW_IDS.put(2131363435, 43);
  }

  /**
   * -1 makes hasPendingBindings() true while the constructor runs; invalidateAll() at its end sets
   * it to 1.
   */
  public long dirtyFlags = -1L;

  public SettingsBindingImpl(View root) {
    this(null, root, mapBindings(null, root, 44, null, VIEW_IDS));
  }

  // bindings holds the views found under root, indexed as in VIEW_IDS; index 0 is root itself
  private SettingsBindingImpl(Object bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent parameters by position, for example slot 3 to cardView, 21 to
    // notifySwitch, 42 to syncSwitch and 43 to titleText. The twelve SwitchButton slots share one
    // type, so reordering them still compiles but binds the wrong switches.
    super(bindingComponent, root, (CardView) bindings[3], (ImageView) bindings[5], (SimpleDraweeView) bindings[2], (SwitchButton) bindings[21], (SwitchButton) bindings[18], (SwitchButton) bindings[15], (SwitchButton) bindings[9], (SwitchButton) bindings[12], (SwitchButton) bindings[24], (SwitchButton) bindings[27], (SwitchButton) bindings[30], (SwitchButton) bindings[39], (SwitchButton) bindings[33], (SwitchButton) bindings[36], (SwitchButton) bindings[42], (TextView) bindings[43], (TextView) bindings[6], (EmojiTextView) bindings[4]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root); 
    // Runs last so the scheduled rebind sees every field already set.
    invalidateAll(); 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Writes 1 under the lock. requestRebind() runs after the lock is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag; no view values are written.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means field changes never request a rebind.
        return false;
    }
}
