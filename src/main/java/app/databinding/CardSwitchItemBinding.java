/*
 * Binds a card layout holding a profile image, three text views and twelve switch buttons to the
 * fields that AccountSettingsBinding receives. The entry point is create. mapBindings walks the
 * inflated tree and fills a 44-slot array using the ids in VIEW_IDS. create then casts the slots,
 * hands the card, both image views, the switches and the text views to the constructor, attaches
 * the binding to the root and marks it dirty. The only state is the dirty flag, guarded by the
 * object's lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * and none of them writes to a view.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.vanniktech.emoji.EmojiTextView;

public final class CardSwitchItemBinding extends AccountSettingsBinding {
    /**
     * Keys are view ids from the layout and values are slots in the array that mapBindings
     * returns; the values run 1 through 43, and slot 0 is left for the root, which is why create
     * asks for 44 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Has no initializer, so it starts at 0 and hasPendingBindings reports false until invalidateAll has run.
     */
    public long mDirtyFlags;

    static {
        // These slot numbers must match the indices create reads back, so a new view needs a new
        // slot after 43 and a count larger than 44 in create.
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
     * Sets the flag while holding the lock, then calls requestRebind after the lock is released, so requestRebind never
     * runs while this object's monitor is held.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 1 replaces the -1 that create sets; hasPendingBindings only tests for nonzero, and
            // executeBindings brings the flag back to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    /**
     * Adds no handling of its own: every view goes to AccountSettingsBinding in parameter order,
     * so create must list the arguments in exactly this order.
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
     * Any nonzero value counts as dirty. Reading under the lock sees the latest write from invalidateAll or executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No child binding is consulted, so this flag alone decides the answer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset and no value is written to any view, so a scheduled rebind
            // just leaves the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that a field change needs no rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static CardSwitchItemBinding create(View view) {
        // With no binding component and no includes, the tree under view is walked once; an id in
        // VIEW_IDS that is not found leaves its slot null, and casting that null below still
        // succeeds.
        final Object[] bindings = mapBindings(null, view, 44, null, CardSwitchItemBinding.VIEW_IDS);
        final CardView cardView3 = (CardView) bindings[3];
        final ImageView imageView5 = (ImageView) bindings[5];
        final LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        final LinearLayout linearLayout20 = (LinearLayout) bindings[20];
        final LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        final LinearLayout linearLayout14 = (LinearLayout) bindings[14];
        final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        final LinearLayout linearLayout11 = (LinearLayout) bindings[11];
        final LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        final LinearLayout linearLayout26 = (LinearLayout) bindings[26];
        final LinearLayout linearLayout29 = (LinearLayout) bindings[29];
        final LinearLayout linearLayout38 = (LinearLayout) bindings[38];
        final LinearLayout linearLayout32 = (LinearLayout) bindings[32];
        final LinearLayout linearLayout35 = (LinearLayout) bindings[35];
        final LinearLayout linearLayout41 = (LinearLayout) bindings[41];
        final RelativeLayout relativeLayout37 = (RelativeLayout) bindings[37];
        final RelativeLayout relativeLayout19 = (RelativeLayout) bindings[19];
        final RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
        final RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
        final RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
        final RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        final RelativeLayout relativeLayout22 = (RelativeLayout) bindings[22];
        final RelativeLayout relativeLayout25 = (RelativeLayout) bindings[25];
        final RelativeLayout relativeLayout28 = (RelativeLayout) bindings[28];
        final RelativeLayout relativeLayout31 = (RelativeLayout) bindings[31];
        final RelativeLayout relativeLayout34 = (RelativeLayout) bindings[34];
        final RelativeLayout relativeLayout40 = (RelativeLayout) bindings[40];
        // The drawee view from slot 2 becomes the constructor's img argument, after the card from
        // slot 3 and the image view from slot 5.
        final SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
        // The switches reach the constructor in slot order 21, 18, 15, 9, 12, 24, 27, 30, 39, 33,
        // 36, 42, so it is the argument list, not these lines, that fixes which switch lands in
        // which field.
        final SwitchButton switchButton21 = (SwitchButton) bindings[21];
        final SwitchButton switchButton18 = (SwitchButton) bindings[18];
        final SwitchButton switchButton15 = (SwitchButton) bindings[15];
        final SwitchButton switchButton9 = (SwitchButton) bindings[9];
        final SwitchButton switchButton12 = (SwitchButton) bindings[12];
        final SwitchButton switchButton24 = (SwitchButton) bindings[24];
        final SwitchButton switchButton27 = (SwitchButton) bindings[27];
        final SwitchButton switchButton30 = (SwitchButton) bindings[30];
        final SwitchButton switchButton39 = (SwitchButton) bindings[39];
        final SwitchButton switchButton33 = (SwitchButton) bindings[33];
        final SwitchButton switchButton36 = (SwitchButton) bindings[36];
        final SwitchButton switchButton42 = (SwitchButton) bindings[42];
        // Slot 43 becomes usernameText, slot 6 becomes emailText and the emoji text view in slot 4
        // becomes biographyText.
        final TextView textView43 = (TextView) bindings[43];
        final TextView textView6 = (TextView) bindings[6];
        final EmojiTextView emojiTextView4 = (EmojiTextView) bindings[4];
        final CardSwitchItemBinding binding = new CardSwitchItemBinding(null, view, cardView3, imageView5,
                draweeView2, switchButton21, switchButton18, switchButton15, switchButton9, switchButton12,
                switchButton24, switchButton27, switchButton30, switchButton39, switchButton33, switchButton36,
                switchButton42, textView43, textView6, emojiTextView4);
        // invalidateAll below overwrites this with 1; both values count as pending.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to view so ViewDataBinding can find it from that view later.
        binding.setRootTag(view);
        // Sets the flag to 1 and schedules a rebind, whose executeBindings clears the flag again.
        binding.invalidateAll();
        return binding;
    }
}
