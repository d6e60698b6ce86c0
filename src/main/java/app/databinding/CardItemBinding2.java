package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import F0.j;

public final class CardItemBinding2 extends CardBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362018, 1);
        sViewsWithIds.put(2131362289, 2);
        sViewsWithIds.put(2131362283, 3);
        sViewsWithIds.put(2131361894, 4);
    }

    public long mDirtyFlags = -1L;

    public CardItemBinding2(@NonNull View root) {
        // Five slots: 0 is cast separately, and 1 to 4 come from the id table
        this(root, j.a0(root, 5, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor
    private CardItemBinding2(@NonNull View root, Object[] bindings) {
        // Only slots 1 and 2 reach the superclass
        super(null, root, (FrameLayout) bindings[1],
                (CardView) bindings[2]);
        // Views of the layout that no field keeps
        ImageView iconView = (ImageView) bindings[4];
        // The cast still runs, so a view of another type in slot 3 or 4 throws ClassCastException
        ShapeableImageView imageView = (ShapeableImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        d0(root);
        // Runs last, after the views are assigned; the flag starts at -1 and becomes 1 here
        Y();
    }

    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        b0();
    }
}
