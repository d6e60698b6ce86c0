package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding extends ImageBindingBase {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361993, 1);
        sViewsWithIds.put(2131362730, 2);
        sViewsWithIds.put(2131362394, 3);
        sViewsWithIds.put(2131362227, 4);
    }


    public long dirtyFlags = -1;

    public ImageCardBinding(View root) {
        // 5 is one past the highest index read below: 0 is the root layout and 1-4 come from
        // sViewsWithIds.
        this(root, F0.j.a0(root, 5, null, sViewsWithIds));
    }

    private ImageCardBinding(View root, Object[] bindings) {
        // bindings[3] and bindings[2] fill the base-class fields, and 1 and 4 are only cast below.
        // Index 0 must be a ConstraintLayout.
        super(null, root, (ImageView) bindings[3], (LinearLayout) bindings[2]);
        // views without a field in the base class are still type-checked
        ConstraintLayout containerLayout = (ConstraintLayout) bindings[1];
        FrameLayout descriptionLayout = (FrameLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        d0(root);
        Y();
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            // Set before b0() runs, so X() returns true during it.
            dirtyFlags = 1;
        }
        b0();
    }

}
