/*
 * Binds a layout with a LinearLayout root to WebContentBinding's typed view fields. It looks up
 * seven child views through a resource-id-to-slot table and leaves the root in slot 0. There are
 * no variables: setVariable accepts any id, onFieldChange reports no change, and executeBindings
 * only clears the dirty flag. Construction ends with invalidateAll, so the flag is 0x1 and a
 * rebind has been requested by the time the object exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActivityAppsDetailBindingImpl extends WebContentBinding {

    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills; slots 1 to 7
     * are filled this way.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362546, 1);
        VIEW_INDEXES.put(2131361938, 2);
        VIEW_INDEXES.put(2131363355, 3);
        VIEW_INDEXES.put(2131362623, 4);
        VIEW_INDEXES.put(2131362422, 5);
        VIEW_INDEXES.put(2131362358, 6);
        VIEW_INDEXES.put(2131363747, 7);
    }

    /**
     * All bits are set until invalidateAll narrows the flag to 0x1.
     */
    public long dirtyFlags = -1L;

    public ActivityAppsDetailBindingImpl(View view) {
        // Eight slots: the root at 0 plus the seven indexed views.
        this(view, mapBindings(null, view, 8, null, VIEW_INDEXES));
    }

    // Views are looked up first, then handed to the base constructor
    private ActivityAppsDetailBindingImpl(View view, Object[] mapped) {
        // Arguments follow the base parameter order, not slot order; for example, imageSecond
        // comes from slot 6 and webView from slot 7.
        super(null, view, (ImageView) mapped[2], (ImageView) mapped[6], (ImageView) mapped[5],
                (TextView) mapped[3], (WebView) mapped[7]);
        ((LinearLayout) mapped[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
