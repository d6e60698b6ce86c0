/*
 * Builds a binding for a contact-header layout by mapping the tagged views of the inflated root
 * into a 13-slot array and handing slots 2 to 12 to the superclass constructor. Slot 0 is the root
 * LinearLayout, and slot 1 is held for the included common_title layout. A single dirty flag
 * tracks pending work: the constructor sets it through invalidateAll, and executeBindings clears
 * it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.R;
import com.vanniktech.emoji.EmojiTextView;

/** Binding for activity_contact_info: the contact's header (avatar, name, ID) above the fragment container. */
public final class ItemCardBindingImpl extends ItemCardBinding {
    /** The common_title include takes slot 1, so its own tagged views stay out of this binding. */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(13);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts nonzero, so the binding reports pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(0, new String[]{"common_title"}, new int[]{1}, new int[]{R.layout.common_title});
        VIEW_IDS.put(R.id.cardView, 2);
        VIEW_IDS.put(R.id.imgBack, 3);
        VIEW_IDS.put(R.id.imgEditContact, 4);
        VIEW_IDS.put(R.id.imgService, 5);
        VIEW_IDS.put(R.id.rlContact, 6);
        VIEW_IDS.put(R.id.sdvPic, 7);
        VIEW_IDS.put(R.id.title, 8);
        VIEW_IDS.put(R.id.tvContactName, 9);
        VIEW_IDS.put(R.id.tvEditContact, 10);
        VIEW_IDS.put(R.id.tvMemId, 11);
        VIEW_IDS.put(R.id.tvNameFirst, 12);
    }

    public ItemCardBindingImpl(View root) {
        // The size 13 must exceed the largest slot used, which is 12 for tvNameFirst.
        this(root, mapBindings(null, root, 13, INCLUDES, VIEW_IDS));
    }

    private ItemCardBindingImpl(View root, Object[] b) {
        // Each cast must match the type of the view in that slot, or a ClassCastException is
        // thrown before any tag is cleared.
        super(null, root, (CardView) b[2], (ImageView) b[3], (ImageView) b[4], (ImageView) b[5], (RelativeLayout) b[6],
            (SimpleDraweeView) b[7], (TextView) b[8], (EmojiTextView) b[9], (TextView) b[10], (TextView) b[11], (EmojiTextView) b[12]);
        ((LinearLayout) b[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
