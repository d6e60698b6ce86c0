/*
 * Concrete binding for a form layout with 35 id-mapped views. The static table tells mapBindings
 * which array slot receives each view, and create builds the binding from that array. The
 * dirty-flag methods share this object's lock. The call path is create, then the constructor,
 * setRootTag and invalidateAll, which requests a rebind; a later executeBindings clears the flag.
 * setVariable accepts any variable id without storing it, and onFieldChange reports no change.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;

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

/**
 * The 25 view fields come from FragmentLoginCnBinding, so this class adds only the id table, the
 * dirty flag, create and the binding callbacks.
 */
public final class SettingsFormBinding extends FragmentLoginCnBinding {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * Starts at 0, and this constructor never calls invalidateAll, so hasPendingBindings returns false until invalidateAll is first called.
    */
   public long mDirtyFlags;

   static {
      // Each key is a layout view id and each value is the slot mapBindings stores that view in.
      // Slot 0 holds the root layout that create reads, so numbering starts at 1 and 35 entries
      // plus the root give the 36 slots create requests.
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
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
    * The 25 views are forwarded to FragmentLoginCnBinding by position. There are nine TextViews and four
    * EditTexts, so a reordering still compiles but binds the wrong view.
    */
   public SettingsFormBinding(Object bindingComponent, View root, TextView textView, TextView textView2, CheckBox checkBox, EditText editText, EditText editText2, EditText editText3, EditText editText4, ImageView imageView, MaterialCardView cardView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, SwitchButton switchButton, TabLayout tabLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
      super(bindingComponent, root, textView, textView2, checkBox, editText, editText2, editText3, editText4, imageView, cardView, linearLayout, linearLayout2, linearLayout3, relativeLayout, relativeLayout2, relativeLayout3, switchButton, tabLayout, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      // Nothing besides the reset happens here, so running it writes no view property.
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   // Reports whether bindings are still pending
   @Override
   public final boolean hasPendingBindings() {
      // Reading under the same lock that executeBindings and invalidateAll write with means a non-volatile long is never
      // seen half-written. The true result is returned after the lock is released.
      synchronized (this) {
         // Any nonzero value counts as pending, so both the -1 set by create and the 1 set by
         // invalidateAll make this return true.
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and requests a rebind
   @Override
   public final void invalidateAll() {
      // The flag is set to 1 rather than -1. Because hasPendingBindings only compares against 0,
      // the two values behave the same.
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      // Called outside the synchronized block, so this object's monitor is not held while requestRebind runs.
      requestRebind();
   }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static SettingsFormBinding create(View view) {
        // Requests 36 slots: index 0 plus the 35 VIEW_IDS entries. An id absent from the inflated
        // layout leaves its slot null, and the cast below passes that null on.
        final Object[] bindings = mapBindings(null, view, 36, null, SettingsFormBinding.VIEW_IDS);
        final FlexboxLayout flexboxLayout26 = (FlexboxLayout) bindings[26];
        final TextView textView30 = (TextView) bindings[30];
        final TextView textView35 = (TextView) bindings[35];
        final CheckBox checkBox27 = (CheckBox) bindings[27];
        final EditText editText12 = (EditText) bindings[12];
        final EditText editText16 = (EditText) bindings[16];
        final EditText editText10 = (EditText) bindings[10];
        final EditText editText21 = (EditText) bindings[21];
        final ImageView imageView32 = (ImageView) bindings[32];
        final ImageView imageView19 = (ImageView) bindings[19];
        final ImageView imageView1 = (ImageView) bindings[1];
        final ImageView imageView7 = (ImageView) bindings[7];
        final ImageView imageView14 = (ImageView) bindings[14];
        final ImageView imageView17 = (ImageView) bindings[17];
        final MaterialCardView materialCardView31 = (MaterialCardView) bindings[31];
        final LinearLayout linearLayout34 = (LinearLayout) bindings[34];
        final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        final LinearLayout linearLayout11 = (LinearLayout) bindings[11];
        final LinearLayout linearLayout3 = (LinearLayout) bindings[3];
        final RelativeLayout relativeLayout23 = (RelativeLayout) bindings[23];
        final RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
        final RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
        final RelativeLayout relativeLayout18 = (RelativeLayout) bindings[18];
        final SwitchButton switchButton24 = (SwitchButton) bindings[24];
        final TabLayout tabLayout2 = (TabLayout) bindings[2];
        final TextView textView33 = (TextView) bindings[33];
        final TextView textView20 = (TextView) bindings[20];
        final TextView textView9 = (TextView) bindings[9];
        final TextView textView25 = (TextView) bindings[25];
        final TextView textView22 = (TextView) bindings[22];
        final TextView textView4 = (TextView) bindings[4];
        final TextView textView5 = (TextView) bindings[5];
        final TextView textView15 = (TextView) bindings[15];
        final TextView textView28 = (TextView) bindings[28];
        final TextView textView29 = (TextView) bindings[29];
        // Arguments follow the constructor's parameter order, not slot order. Slot 30's TextView
        // goes first, slot 17's ImageView fills the only ImageView parameter, and slots 12, 16, 10
        // and 21 fill the four EditText parameters in that sequence.
        final SettingsFormBinding binding = new SettingsFormBinding(null, view, textView30, textView35, checkBox27,
                editText12, editText16, editText10, editText21, imageView17, materialCardView31, linearLayout8,
                linearLayout11, linearLayout3, relativeLayout6, relativeLayout13, relativeLayout18, switchButton24,
                tabLayout2, textView9, textView25, textView22, textView4, textView5, textView28, textView29);
        // Setting the flag to -1 right after construction makes the binding report pending work at
        // once. invalidateAll then overwrites it with 1.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup from that view
        // returns it. It runs before invalidateAll so the link exists when the rebind is
        // requested.
        binding.setRootTag(view);
        // Requests the first rebind; executeBindings later resets the flag to 0.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value, so a caller cannot tell an unknown variable
        // from a handled one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so a field change never triggers a rebind through this method.
        return false;
    }
}
