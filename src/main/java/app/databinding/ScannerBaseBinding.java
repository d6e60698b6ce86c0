/*
 * Base for a scanner screen binding that holds a DecoratedBarcodeView and three image buttons. The
 * subclass constructor sets them once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ScannerBaseBinding extends ViewDataBinding {

    public final DecoratedBarcodeView barcodeView;

    public final ImageView backButton;

    public final ImageView flashButton;

    public final ImageView galleryButton;

    public ScannerBaseBinding(Object bindingComponent, View root, DecoratedBarcodeView barcodeView, ImageView backButton, ImageView flashButton, ImageView galleryButton) {
        // Registers no observable local fields, so no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        this.barcodeView = barcodeView;
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
    }
}
