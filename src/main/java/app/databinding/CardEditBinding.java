/*
 * Data binding for an edit layout. mapBindings fills a nine-slot array, with slot 0 holding the
 * root and slots 1 to 8 holding the ids in sViewIds, and selected slots are cast and handed to
 * FragmentEditGroupBinding. The binding holds no variables, so binding work reduces to a dirty
 * flag. invalidateAll sets the flag to 1, executeBindings clears it to 0, and hasPendingBindings
 * reports any nonzero value.
 */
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

import androidx.databinding.ViewDataBinding;

public final class CardEditBinding extends FragmentEditGroupBinding {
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
        // The count 9 must exceed the highest slot number in sViewIds (8), because slot 0 is
        // reserved for the root.
        this(root, mapBindings(null, root, 9, null, sViewIds));
    }

    private CardEditBinding(View root, Object[] bindings) {
        // Each cast depends on the slot numbers in sViewIds; for example, slot 3 must be a
        // CardView and slot 7 an EditText. Renumbering a slot means changing the cast and argument
        // here too.
        super(null, root, (CardView) bindings[3], (EditText) bindings[7], (ImageView) bindings[5], (SimpleDraweeView) bindings[2], (EmojiTextView) bindings[4], (TextView) bindings[8]);
        RelativeLayout passLayout = (RelativeLayout) bindings[1];
        TextView textDelete = (TextView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a new binding reports pending work.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 before invalidateAll
            // runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means an observed field change never marks this binding dirty.
        return false;
    }
}
