package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views come in through the constructor already resolved; only dirtyFlags is tracked here.
 */
public final class CardItemBinding extends ProfileCardBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Defaults to 0, so X() is false until Y() sets it to 1.
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.topImage,1);
        viewIndexes.put(R.id.linearLayout,2);
        viewIndexes.put(R.id.cardView,3);
        viewIndexes.put(R.id.bottomImage,4);
        viewIndexes.put(R.id.cardImage,5);
        viewIndexes.put(R.id.nicknameText,6);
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
        // Called after the lock is released rather than inside the synchronized block.
        b0();
    }

    public CardItemBinding(Object bindingComponent, View view, SimpleDraweeView bottomImage, ConstraintLayout linearLayout, SimpleDraweeView cardImage, CardView cardView, TextView nicknameText) {
        super(bindingComponent, view, bottomImage, linearLayout, cardImage, cardView, nicknameText);
    }
}
