package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Card binding with twelve switches plus image and text views. The views arrive through the
 * constructor instead of being looked up in this class.
 */
public final class CardSwitchItemBinding extends AccountSettingsBinding {
    /**
     * Maps each view id to a slot index from 1 to 43, with no slot 0. Each key must stay unique,
     * because put on an existing key replaces the earlier index.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Has no initializer, so it starts at 0 and X reports false until Y has run.
     */
    public long mDirtyFlags;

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
     * Sets the flag while holding the lock, then calls b0 after the lock is released, so b0 never
     * runs while this object's monitor is held.
     */
    @Override
    public final void Y() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        b0();
    }
    
    /**
     * Arguments go to the base in the same order. The twelve SwitchButton parameters share one
     * type, so swapping two of them still compiles and wires the wrong switch.
     */
    public CardSwitchItemBinding(Object bindingComponent, View root, CardView cardView,
                                 ImageView ic, SimpleDraweeView img, SwitchButton switchButton,
                                 SwitchButton switchButton2, SwitchButton switchButton3,
                                 SwitchButton switchButton4, SwitchButton switchButton5,
                                 SwitchButton switchButton6, SwitchButton switchButton7,
                                 SwitchButton switchButton8, SwitchButton switchButton9,
                                 SwitchButton switchButton10, SwitchButton switchButton11,
                                 SwitchButton switchButton12, TextView usernameText,
                                 TextView emailText, EmojiTextView biographyText) { super(bindingComponent, root, cardView, ic, img, switchButton, switchButton2, switchButton3, switchButton4, switchButton5, switchButton6, switchButton7, switchButton8, switchButton9, switchButton10, switchButton11, switchButton12, usernameText, emailText, biographyText); }
    
    /**
     * Any nonzero value counts as dirty. Reading under the lock sees the latest write from Y or U.
     */
    @Override
    public final boolean X() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Clears every flag bit at once.
     */
    @Override
    public final void U() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
