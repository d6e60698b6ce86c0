/*
 * Builds a binding over a four-slot view tree. The public constructor maps the views, and the
 * private one passes slots 1 and 3 to CardBaseBinding, keeps slot 2 itself as homeIcon, clears the
 * root frame's tag and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.R;

/** Binding for home_allcan_fragment, the web tab: the frame that holds the WebView, the home icon and
 * the card view its base class binds (hidden: the tab does not use it). */
public final class WebTabBinding extends CardBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameContainer, 1);
        sViewsWithIds.put(R.id.homeIcon, 2);
        // Slot 3 is the highest index, so mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.cardView, 3);
    }

    public final ImageView homeIcon;

    /**
     * This is set after the superclass constructor returns and before the body runs, so
     * invalidateAll leaves the value at 1.
     */
    public long mDirtyFlags = -1L;

    public WebTabBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private WebTabBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1], (CardView) bindings[3]);
        // The field is assigned here because the superclass constructor takes only the frame and
        // the card.
        homeIcon = (ImageView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public ImageView getHomeIcon() {
        // Serves slot 2 to callers that hold this object as its base class.
        return homeIcon;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
