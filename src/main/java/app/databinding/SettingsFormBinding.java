package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsFormBinding extends FormBindingBase2 {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * Starts at 0, and this constructor never calls Y, so X returns false until Y is first called.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      // Each id must appear only once, because SparseIntArray.put on a repeated key replaces the
      // earlier index. Indices run 1 to 35 with no gaps and 0 is never stored. By default, get
      // also returns 0 for an absent id.
      ids.put(2131362417, 1);
      VIEW_IDS.put(2131363303, 2);
      VIEW_IDS.put(2131362664, 3);
      VIEW_IDS.put(2131363530, 4);
      VIEW_IDS.put(2131363531, 5);
      VIEW_IDS.put(2131363025, 6);
      VIEW_IDS.put(2131362418, 7);
      VIEW_IDS.put(2131362604, 8);
      VIEW_IDS.put(2131363444, 9);
      VIEW_IDS.put(2131362128, 10);
      VIEW_IDS.put(2131362663, 11);
      VIEW_IDS.put(2131362126, 12);
      VIEW_IDS.put(2131363072, 13);
      VIEW_IDS.put(2131362441, 14);
      VIEW_IDS.put(2131363579, 15);
      VIEW_IDS.put(2131362127, 16);
      VIEW_IDS.put(2131362443, 17);
      VIEW_IDS.put(2131363101, 18);
      VIEW_IDS.put(2131362362, 19);
      VIEW_IDS.put(2131363431, 20);
      VIEW_IDS.put(2131362146, 21);
      VIEW_IDS.put(2131363504, 22);
      VIEW_IDS.put(2131362961, 23);
      VIEW_IDS.put(2131363269, 24);
      VIEW_IDS.put(2131363497, 25);
      VIEW_IDS.put(2131361871, 26);
      VIEW_IDS.put(2131361960, 27);
      VIEW_IDS.put(2131363639, 28);
      VIEW_IDS.put(2131363640, 29);
      VIEW_IDS.put(2131361930, 30);
      VIEW_IDS.put(2131362578, 31);
      VIEW_IDS.put(2131362334, 32);
      VIEW_IDS.put(2131363319, 33);
      VIEW_IDS.put(2131362589, 34);
      VIEW_IDS.put(2131361932, 35);
   }

   /**
    * The 25 views are forwarded to FormBindingBase2 by position. There are nine TextViews and four
    * EditTexts, so a reordering still compiles but binds the wrong view.
    */
   public SettingsFormBinding(Object bindingComponent, View root, TextView textView, TextView textView2, CheckBox checkBox, EditText editText, EditText editText2, EditText editText3, EditText editText4, ImageView imageView, MaterialCardView cardView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, SwitchButton switchButton, TabLayout tabLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
      super(bindingComponent, root, textView, textView2, checkBox, editText, editText2, editText3, editText4, imageView, cardView, linearLayout, linearLayout2, linearLayout3, relativeLayout, relativeLayout2, relativeLayout3, switchButton, tabLayout, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
   }

   // Clears the dirty flags
   @Override
   public final void U() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   // Reports whether bindings are still pending
   @Override
   public final boolean X() {
      // Reading under the same lock that U and Y write with means a non-volatile long is never
      // seen half-written. The true result is returned after the lock is released.
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and requests a rebind
   @Override
   public final void Y() {
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      // Called outside the synchronized block, so this object's monitor is not held while b0 runs.
      b0();
   }
}
