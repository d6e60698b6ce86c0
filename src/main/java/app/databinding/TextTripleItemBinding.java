package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TextTripleItemBinding extends ThreeTextBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0 and the constructor does not call Y, so the binding reads as clean until Y is
     * called.
     */
    public long mDirtyFlags;

    static {
        // Registers slots 1 to 3, while the three views reach this class through the constructor.
        VIEW_IDS.put(2131363422, 1);
        VIEW_IDS.put(2131363591, 2);
        VIEW_IDS.put(2131363592, 3);
    }
    
    @Override
    public final void Y() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        b0();
    }
    
    public TextTripleItemBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText, TextView footerText) { super(bindingComponent, root, titleText, subtitleText, footerText); }
    
    @Override
    public final boolean X() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void U() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
