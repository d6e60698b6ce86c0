package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Concrete form binding; views are supplied by the caller and dirtyFlags holds pending state.
 */
public final class ConstraintFormBinding extends FormBinding2 {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Default 0: X() is false until Y() sets 1, and U() clears it again.
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        // Sixteen ids map to indices 1 to 16; each index must stay unique.
        viewIndexes.put(R.id.lineImage,1);
        viewIndexes.put(R.id.lineLayout,2);
        viewIndexes.put(R.id.emptyHint,3);
        viewIndexes.put(R.id.formCardImage,4);
        viewIndexes.put(R.id.lineImage2,5);
        viewIndexes.put(R.id.checkImage,6);
        viewIndexes.put(R.id.checkLayout,7);
        viewIndexes.put(R.id.checkText,8);
        viewIndexes.put(R.id.avatarImage,9);
        viewIndexes.put(R.id.descLayout,10);
        viewIndexes.put(R.id.descText,11);
        viewIndexes.put(R.id.infoText,12);
        viewIndexes.put(R.id.typeLayout,13);
        viewIndexes.put(R.id.typeImage,14);
        viewIndexes.put(R.id.typeText,15);
        viewIndexes.put(R.id.typeLabel,16);
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the synchronized block, so b0() is not called under this monitor.
        b0();
    }

    public ConstraintFormBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, EditText firstEditText, EditText secondEditText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, view, rootLayout, firstEditText, secondEditText, firstImage, secondImage, thirdImage, firstLabel, secondLabel);
    }
}
