/*
 * Builds a view binding for a layout whose slot 0 holds a LinearLayout and which has 13 mapped
 * slots. The public constructor maps the views through the static bindViews and hands the array to
 * a private constructor. That constructor passes twelve slots to PickerCardBinding in a fixed
 * order, clears the slot 0 tag, attaches the binding to the root and invalidates. No variables or
 * observed fields exist, so the lock-guarded dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentBottomSpotFilterBindingImpl extends PickerCardBinding {
    /**
     * Maps each view id to its slot. Slots run from 1 to 12, so 13 slots are needed, with slot 0
     * left for the root.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, so hasPendingBindings reports pending work before the first executeBindings, even before the constructor's invalidateAll
     * call sets it to 1.
     */
    public long dirtyFlags = -1L;

    private static Object[] bindViews(View root) {
        // Static so that it can run as an argument of this(...), before any superclass
        // constructor. The slot count 13 must stay one above the largest index in VIEW_IDS.
        return mapBindings(null, root, 13, null, VIEW_IDS);
    }

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362358, 1);
        VIEW_IDS.put(2131362044, 2);
        VIEW_IDS.put(2131363423, 3);
        VIEW_IDS.put(2131363272, 4);
        VIEW_IDS.put(2131362998, 5);
        VIEW_IDS.put(2131361934, 6);
        VIEW_IDS.put(2131361927, 7);
        VIEW_IDS.put(2131362590, 8);
        VIEW_IDS.put(2131362858, 9);
        VIEW_IDS.put(2131362857, 10);
        VIEW_IDS.put(2131362856, 11);
        VIEW_IDS.put(2131361923, 12);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind runs only after the lock is released, so it never runs while holding this binding's
        // monitor.
        requestRebind();
    }

    public FragmentBottomSpotFilterBindingImpl(View root) {
        // Java needs this(...) or super(...) to come first, so the view mapping is done inside the
        // argument list and the array reaches the private constructor.
        this(root, bindViews(root));
    }

    private FragmentBottomSpotFilterBindingImpl(View root, Object[] views) {
        // Argument order must follow PickerCardBinding's parameters. The three TextViews come from
        // slots 12, 7 and 6, and the three NumberPickers from slots 11, 10 and 9 in descending
        // order. Since these share types, a swap would still compile but would bind the wrong
        // views.
        super((Object) null, root, (TextView) views[12], (TextView) views[7], (TextView) views[6], (MaterialCardView) views[2], (ImageView) views[1], (LinearLayout) views[8], (NumberPicker) views[11], (NumberPicker) views[10], (NumberPicker) views[9], (LinearLayout) views[5], (SwitchButton) views[4], (TextView) views[3]);
        ((LinearLayout) views[0]).setTag((Object) null);
        // By now the field initializer has set dirtyFlags to -1, because initializers run after
        // super returns. invalidateAll then sets it to 1.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
