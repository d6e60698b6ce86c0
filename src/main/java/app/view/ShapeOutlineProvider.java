/*
 * Outline provider whose shape is chosen by mode at construction. The shape is always measured
 * from the stored view, not from the view passed to getOutline. Modes 0 and 1 cast that view to
 * ImageFilterView and every other mode casts it to Chip, so the view's type must match the mode.
 */
package app.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.chip.ChipOutline;

import com.google.android.material.chip.Chip;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final View view;

    public ShapeOutlineProvider(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                ImageFilterView imageFilterView = (ImageFilterView) this.view;
                int width = imageFilterView.getWidth();
                int height = imageFilterView.getHeight();
                // The radius is half the shorter side times i: a 200 × 100 view gets 50 with i = 1
                // and 25 with i = 0.5.
                outline.setRoundRect(0, 0, width, height, (Math.min(width, height) * imageFilterView.i) / 2.0f);
                break;
            case 1:
                ImageFilterView imageFilterView2 = (ImageFilterView) this.view;
                outline.setRoundRect(0, 0, imageFilterView2.getWidth(), imageFilterView2.getHeight(), imageFilterView2.j);
                break;
            default:
                ChipOutline chipOutline = ((Chip) this.view).e;
                if (chipOutline == null) {
                    // With no ChipOutline, the outline is made fully transparent instead of being
                    // shaped.
                    outline.setAlpha(0.0f);
                    return;
                } else {
                    chipOutline.getOutline(outline);
                    return;
                }
        }
    }
}
