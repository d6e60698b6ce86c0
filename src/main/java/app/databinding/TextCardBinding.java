package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TextCardBinding extends TextCardBindingBase {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362565, 1);
        sViewsWithIds.put(2131363726, 2);
        sViewsWithIds.put(2131363241, 3);
        sViewsWithIds.put(2131363240, 4);
        sViewsWithIds.put(2131363246, 5);
        sViewsWithIds.put(2131362113, 6);
        sViewsWithIds.put(2131361971, 7);
        sViewsWithIds.put(2131363245, 8);
    }


    /**
     * Starts at 0, and the constructor doesn't call Y(), so X() is false until something calls
     * Y().
     */
    public long dirtyFlags;

    public TextCardBinding(Object component, View root, TextView titleTxt, TextView subtitleTxt, TextView authorTxt,
            SimpleDraweeView avatarImg, CardView cardView, TextView dateTxt, TextView bodyTxt) {
        // Forwards all seven views unchanged and in the base class's order. The four TextView
        // parameters share a type, so a swap would still compile.
        super(component, root, titleTxt, subtitleTxt, authorTxt, avatarImg, cardView, dateTxt, bodyTxt);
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
            dirtyFlags = 1;
        }
        b0();
    }

}
