/*
 * Concrete binding for the scanner layout. The static create maps seven slots and passes four of
 * them to ScannerBaseBinding. It then clears the root tag, stores the binding on the root and
 * marks it dirty. The public constructor only forwards its arguments, so a binding built directly
 * skips that setup and starts with mDirtyFlags at 0.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import android.util.SparseIntArray;
import android.view.View;

public final class ScannerBinding
        extends ScannerBaseBinding
{

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    /**
     * Has no initializer; create raises it to -1, and invalidateAll then sets it to 1.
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
        // Forwards the four views in the base's order: barcodeView, backButton, flashButton,
        // galleryButton.
        super(bindingComponent, viewRoot, viewBarcode, cancelOutsideScanningBtn, galleryButton, flashlightButton);
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
    public static ScannerBinding create(View view) {
        Object viewsWithIds = ScannerBinding.sViewIdMap;
        // Uses seven slots, with 0 as the RelativeLayout root. The ConstraintLayout in slot 2 and
        // the TextView in slot 4 are cast but not kept.
        Object[] bindings = mapBindings(null, view, 7, null, ScannerBinding.sViewIdMap);
        DecoratedBarcodeView barcodeView1 = (DecoratedBarcodeView) bindings[1];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView5 = (ImageView) bindings[5];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        // Slot 1 becomes barcodeView, slot 6 backButton, slot 3 flashButton and slot 5
        // galleryButton.
        ScannerBinding binding = new ScannerBinding(null, view, barcodeView1, imageView6, imageView3, imageView5);
        // Sets -1 so the binding counts as pending until its first executeBindings.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
