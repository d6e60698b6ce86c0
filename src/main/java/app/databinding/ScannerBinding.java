package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ScannerBinding
        extends ScannerBaseBinding
{

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    /**
     * Stays 0 because the constructor never calls invalidateAll. Nothing reports pending until
     * something does.
     */
    public long mDirtyFlags;

    static {
        sViewIdMap.put(2131361901, 1);
        sViewIdMap.put(2131362546, 2);
        sViewIdMap.put(2131362330, 3);
        sViewIdMap.put(2131363355, 4);
        sViewIdMap.put(2131362449, 5);
        sViewIdMap.put(2131362321, 6);
    }

    public ScannerBinding(Object bindingComponent, View viewRoot,
            com.journeyapps.barcodescanner.DecoratedBarcodeView viewBarcode,
            android.widget.ImageView cancelOutsideScanningBtn,
            android.widget.ImageView galleryButton,
            android.widget.ImageView flashlightButton) {
        super(bindingComponent, viewRoot, viewBarcode, cancelOutsideScanningBtn, galleryButton, flashlightButton);
    }

    /**
     * Sets the flag under the lock, then asks for a rebind once the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
