/*
 * Binds a thirteen-view layout rooted at a RelativeLayout. The public constructor has mapBindings
 * collect the views into an array. The private constructor casts eight of them into the
 * EmojiPostBindingBase fields, type-checks the rest, and then marks the binding dirty. The only
 * state is dirtyFlags, guarded by this object's monitor: invalidateAll() sets it,
 * executeBindings() clears it and hasPendingBindings() reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;

public final class EmojiPostBinding extends EmojiPostBindingBase {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362546, 1);
        sViewsWithIds.put(2131361938, 2);
        sViewsWithIds.put(2131363355, 3);
        sViewsWithIds.put(2131362991, 4);
        sViewsWithIds.put(2131363162, 5);
        sViewsWithIds.put(2131361956, 6);
        sViewsWithIds.put(2131363549, 7);
        sViewsWithIds.put(2131362353, 8);
        sViewsWithIds.put(2131363424, 9);
        sViewsWithIds.put(2131363582, 10);
        sViewsWithIds.put(2131362129, 11);
        sViewsWithIds.put(2131363606, 12);
    }

    /**
     * Starts at -1, so hasPendingBindings() is true before any reset; the constructor's invalidateAll() then sets it to 1.
     */
    public long dirtyFlags = -1;

    public EmojiPostBinding(View root) {
        // The count 13 is one slot for each id in sViewsWithIds (indices 1 to 12) plus index 0,
        // which no id maps to and which is cast to the root RelativeLayout below.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private EmojiPostBinding(View root, Object[] bindings) {
        // Each argument's position must match the base constructor's parameter order, not the
        // array order; for example imageView comes from index 2 and cardView from index 6. A view
        // of the wrong type throws ClassCastException here, while an empty slot is passed on as a
        // null field.
        super(null, root, (ImageView) bindings[2], (CardView) bindings[6], (EmojiEditText) bindings[11],
                (ImageView) bindings[8], (RelativeLayout) bindings[4], (SimpleDraweeView) bindings[5],
                (EmojiTextView) bindings[7], (TextView) bindings[12]);
        // views without a field in the base class are still type-checked
        ConstraintLayout rowLayout = (ConstraintLayout) bindings[1];
        TextView firstLabel = (TextView) bindings[3];
        TextView secondLabel = (TextView) bindings[9];
        TextView thirdLabel = (TextView) bindings[10];
        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Replaces the -1 start with 1 and requests the first rebind, which ends in
        // executeBindings() clearing the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind() runs, so hasPendingBindings() already returns true during it.
            dirtyFlags = 1;
        }
        // requestRebind() is called after leaving the synchronized block, so the lock is not held
        // while the rebind is requested.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because the base class declares zero observed fields to
        // ViewDataBinding.
        return false;
    }
}
