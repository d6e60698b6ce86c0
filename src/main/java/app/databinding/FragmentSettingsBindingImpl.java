/*
 * Builds the settings card binding from an inflated view. mapBindings fills a 49-slot array using
 * the id table, the private constructor casts slots to the types the base constructor expects, and
 * the root's tag is cleared before setRootTag links the view back to this binding. No variables or
 * observables are bound, so the only state is the dirtyFlags word, guarded by synchronizing on the
 * binding. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it;
 * nothing here changes view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Binds a card layout with a LinearLayout root. The 48 child views are found by id and passed to
 * FragmentSettingsBinding as typed fields.
 */
public final class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * Resource id to array slot. Slots run from 1 to 48 and slot 0 is kept for the root, so any
     * slot added here must also fit inside the slot count passed to mapBindings.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362546, 1);
        VIEW_INDEXES.put(2131363355, 2);
        VIEW_INDEXES.put(2131363480, 3);
        VIEW_INDEXES.put(2131363467, 4);
        VIEW_INDEXES.put(2131362423, 5);
        VIEW_INDEXES.put(2131362440, 6);
        VIEW_INDEXES.put(2131362449, 7);
        VIEW_INDEXES.put(2131363162, 8);
        VIEW_INDEXES.put(2131361956, 9);
        VIEW_INDEXES.put(2131363549, 10);
        VIEW_INDEXES.put(2131362473, 11);
        VIEW_INDEXES.put(2131362353, 12);
        VIEW_INDEXES.put(2131363555, 13);
        VIEW_INDEXES.put(2131362383, 14);
        VIEW_INDEXES.put(2131363535, 15);
        VIEW_INDEXES.put(2131362385, 16);
        VIEW_INDEXES.put(2131363098, 17);
        VIEW_INDEXES.put(2131362301, 18);
        VIEW_INDEXES.put(2131362392, 19);
        VIEW_INDEXES.put(2131363090, 20);
        VIEW_INDEXES.put(2131362430, 21);
        VIEW_INDEXES.put(2131363560, 22);
        VIEW_INDEXES.put(2131362325, 23);
        VIEW_INDEXES.put(2131363042, 24);
        VIEW_INDEXES.put(2131362429, 25);
        VIEW_INDEXES.put(2131363092, 26);
        VIEW_INDEXES.put(2131362482, 27);
        VIEW_INDEXES.put(2131363086, 28);
        VIEW_INDEXES.put(2131362356, 29);
        VIEW_INDEXES.put(2131363088, 30);
        VIEW_INDEXES.put(2131362414, 31);
        VIEW_INDEXES.put(2131363009, 32);
        VIEW_INDEXES.put(2131362396, 33);
        VIEW_INDEXES.put(2131363037, 34);
        VIEW_INDEXES.put(2131362427, 35);
        VIEW_INDEXES.put(2131363091, 36);
        VIEW_INDEXES.put(2131362441, 37);
        VIEW_INDEXES.put(2131363085, 38);
        VIEW_INDEXES.put(2131362335, 39);
        VIEW_INDEXES.put(2131363084, 40);
        VIEW_INDEXES.put(2131362406, 41);
        VIEW_INDEXES.put(2131363087, 42);
        VIEW_INDEXES.put(2131362411, 43);
        VIEW_INDEXES.put(2131362324, 44);
        VIEW_INDEXES.put(2131363083, 45);
        VIEW_INDEXES.put(2131362407, 46);
        VIEW_INDEXES.put(2131363513, 47);
        VIEW_INDEXES.put(2131362315, 48);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports pending changes even before the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FragmentSettingsBindingImpl(View view) {
        // 49 is 48 indexed views plus the root at slot 0; a count of 48 would leave no room for
        // slot 48.
        this(view, mapBindings(null, view, 49, null, VIEW_INDEXES));
    }

    // Views are looked up first, then handed to the base constructor
    private FragmentSettingsBindingImpl(View view, Object[] mapped) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 9 is the
        // CardView, slot 8 the SimpleDraweeView, and slots 10 and 13 the two EmojiTextViews. A
        // slot holding a different view class fails with ClassCastException here, at construction.
        super(null, view, (CardView) mapped[9], (ImageView) mapped[39], (ImageView) mapped[12],
                (ImageView) mapped[29], (ImageView) mapped[14], (ImageView) mapped[16], (ImageView) mapped[46],
                (ImageView) mapped[5], (ImageView) mapped[25], (ImageView) mapped[21], (ImageView) mapped[6],
                (ImageView) mapped[37], (ImageView) mapped[7], (ImageView) mapped[11],
                (RelativeLayout) mapped[32], (RelativeLayout) mapped[34], (RelativeLayout) mapped[24],
                (RelativeLayout) mapped[45], (RelativeLayout) mapped[40], (RelativeLayout) mapped[38],
                (RelativeLayout) mapped[28], (RelativeLayout) mapped[42], (RelativeLayout) mapped[30],
                (RelativeLayout) mapped[20], (RelativeLayout) mapped[36], (RelativeLayout) mapped[26],
                (RelativeLayout) mapped[17], (SimpleDraweeView) mapped[8], (TextView) mapped[4],
                (TextView) mapped[3], (TextView) mapped[47], (TextView) mapped[15],
                (EmojiTextView) mapped[10], (EmojiTextView) mapped[13], (TextView) mapped[22]);
        ((LinearLayout) mapped[0]).setTag(null);
        // Stores this binding in the root view's tag after the layout's own tag has been cleared,
        // so the root view can be mapped back to this binding.
        setRootTag(view);
        // Runs last, so every field is assigned before invalidateAll sets the flag and calls requestRebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write under,
        // so a check from another thread sees the last value written.
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flag to 0; after that,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with the single bit 0x1. hasPendingBindings stays true until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        // Called outside the lock, so the flag is already written when the rebind is scheduled and
        // the lock is not held while calling out.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything, so a caller setting a
        // variable is never refused.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change can mark this
        // binding dirty.
        return false;
    }
}
