/*
 * Concrete FragmentBottomCoinSelectorBinding whose views are passed to the constructor; the static
 * create method does the lookup. create fills five slots under a LinearLayout root, casts four
 * views, builds the binding, sets dirtyFlags to -1, clears the root tag, tags the root with the
 * binding and calls invalidateAll. Dirty tracking is a single flag under the binding's lock, with
 * no variables or observed fields.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

public final class NumberPickerDialogItemBinding extends FragmentBottomCoinSelectorBinding {

    public static final SparseIntArray VIEW_INDEXES;

    static {
        // Four indexed views in slots 1 to 4; slot 0 is the root.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131361925, 1);
        VIEW_INDEXES.put(2131362506, 2);
        VIEW_INDEXES.put(2131362859, 3);
        VIEW_INDEXES.put(2131361923, 4);
    }

    /**
     * Defaults to 0 and the constructor never calls invalidateAll, so hasPendingBindings returns false until invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    public NumberPickerDialogItemBinding(Object component, View view, TextView titleText, TextView subtitleText,
            ImageView iconImage, NumberPicker valuePicker) {
        super(component, view, titleText, subtitleText, iconImage, valuePicker);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static NumberPickerDialogItemBinding create(View view) {
        // Five slots: the root plus four indexed views.
        Object[] bindings = mapBindings(null, view, 5, null, NumberPickerDialogItemBinding.VIEW_INDEXES);
        TextView textView4 = (TextView) bindings[4];
        TextView textView1 = (TextView) bindings[1];
        ImageView imageView = (ImageView) bindings[2];
        NumberPicker numberPicker = (NumberPicker) bindings[3];
        // Slot 4 becomes titleText and slot 1 becomes subtitleText, so parameter position, not
        // slot number, decides which TextView is which.
        NumberPickerDialogItemBinding binding = new NumberPickerDialogItemBinding(null, view, textView4,
                textView1, imageView, numberPicker);
        // Matches the all-bits start value of the bindings built from a view; the invalidateAll
        // call below narrows it to 0x1.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Last step, so the pending flag and the rebind request come only after the root is
        // tagged.
        binding.invalidateAll();
        return binding;
    }
}
