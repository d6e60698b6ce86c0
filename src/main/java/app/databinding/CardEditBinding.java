package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.R;
import com.vanniktech.emoji.EmojiTextView;

import F0.j;

public final class CardEditBinding extends CardItemBinding4 {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.passLayout, 1);
        sViewIds.put(R.id.avatarImage, 2);
        sViewIds.put(R.id.avatarCard, 3);
        sViewIds.put(R.id.titleText, 4);
        sViewIds.put(R.id.linearBind, 5);
        sViewIds.put(R.id.image, 6);
        sViewIds.put(R.id.pinSubject, 7);
        sViewIds.put(R.id.textDelete, 8);
    }

    public CardEditBinding(View root) {
        // 9 covers slots 0 to 8: the eight ids in sViewIds plus the root RelativeLayout in slot 0.
        this(root, j.a0(root, 9, null, sViewIds));
    }

    private CardEditBinding(View root, Object[] bindings) {
        // Slots go to the superclass out of numeric order (3, 7, 5, 2, 4, 8). Each cast must match
        // the view class in the layout, or construction throws ClassCastException. Slots 1 and 6
        // stay local.
        super(null, root, (CardView) bindings[3], (EditText) bindings[7], (ImageView) bindings[5], (SimpleDraweeView) bindings[2], (EmojiTextView) bindings[4], (TextView) bindings[8]);
        RelativeLayout passLayout = (RelativeLayout) bindings[1];
        TextView textDelete = (TextView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        d0(root);
        Y();
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        b0();
    }
}
