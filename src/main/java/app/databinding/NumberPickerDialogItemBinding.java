package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Views arrive from the caller already typed. No lookup happens in this class, and VIEW_INDEXES is
 * not read here.
 */
public final class NumberPickerDialogItemBinding extends NumberPickerDialogBinding2 {

    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131361925, 1);
        VIEW_INDEXES.put(2131362506, 2);
        VIEW_INDEXES.put(2131362859, 3);
        VIEW_INDEXES.put(2131361923, 4);
    }

    /**
     * Defaults to 0 and the constructor never calls Y, so X returns false until Y sets 0x1.
     */
    public long dirtyFlags;

    public NumberPickerDialogItemBinding(Object component, View view, TextView titleText, TextView subtitleText,
            ImageView iconImage, NumberPicker valuePicker) {
        super(component, view, titleText, subtitleText, iconImage, valuePicker);
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        b0();
    }
}
