/*
 * Binds a small layout of an image, a progress bar and three texts under a linear root. The public
 * constructor maps 6 slots. The private constructor casts them, clears the root's tag, registers
 * the binding and invalidates it. PlainBaseBinding receives only null, 0 and the view.
 */
package app.databinding;

import com.py.hichat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ImageTextBinding extends PlainBaseBinding {
    /**
     * Five ids take slots 1 to 5 after the root at 0.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1L has every bit set, so hasPendingBindings() is true until executeBindings(); the constructor's invalidateAll() then stores 1L.
     */
    public long dirtyFlags = -1L;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.commentImage,1);
        viewIndexes.put(R.id.loadingBar,2);
        viewIndexes.put(R.id.textView,3);
        viewIndexes.put(R.id.countText,4);
        viewIndexes.put(R.id.labelText,5);
    }

    public ImageTextBinding(View view) {
        // The views are mapped inside this(...) so they exist before the superclass constructor
        // runs.
        this(view, mapBindings(null, view, 6, null, viewIndexes));
    }

    // Receives the views mapped from the layout by the public constructor.
    private ImageTextBinding(View view, Object[] views) {
        super(null, 0, view);
        TextView labelText = (TextView) views[5];
        TextView countText = (TextView) views[4];
        ImageView commentImage = (ImageView) views[1];
        ProgressBar loadingBar = (ProgressBar) views[2];
        TextView textView = (TextView) views[3];
        LinearLayout linearLayout = (LinearLayout) views[0];
        // The root's tag is cleared before setRootTag() attaches the binding.
        linearLayout.setTag(null);
        setRootTag(view);
        // Called last, so the first rebind starts from a fully built binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1L and 1L are nonzero, so either counts as pending.
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
