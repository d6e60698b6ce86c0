/*
 * Binds an info layout under a linear root. The public constructor maps the view into 7 slots. The
 * private constructor passes slot 4 as the image, slots 6, 5 and 1 as the three layouts, and slots
 * 2 and 3 as the labels to RelativeInfoBinding. It then clears the root's tag, registers the
 * binding and invalidates it. There are no variables, so dirtyFlags is the whole binding state.
 */
package app.databinding;

import com.py.hichat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeInfoExtBinding extends RelativeInfoBinding {
    /**
     * Six ids take slots 1 to 6, with the root at 0.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1L sets every bit, so hasPendingBindings() is true before executeBindings(); the constructor's invalidateAll() stores 1L.
     */
    public long dirtyFlags = -1L;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.headerLayout,1);
        viewIndexes.put(R.id.noticeText,2);
        viewIndexes.put(R.id.memberText,3);
        viewIndexes.put(R.id.historyImage,4);
        viewIndexes.put(R.id.storeLayout,5);
        viewIndexes.put(R.id.cardLayout,6);
    }

    public RelativeInfoExtBinding(View view) {
        // Mapping happens inside this(...) because nothing may come before the delegated
        // constructor call.
        this(view, mapBindings(null, view, 7, null, viewIndexes));
    }

    // Receives the views mapped from the layout by the public constructor.
    private RelativeInfoExtBinding(View view, Object[] views) {
        super(null, view, (ImageView) views[4], (RelativeLayout) views[6], (RelativeLayout) views[5], (RelativeLayout) views[1], (TextView) views[2], (TextView) views[3]);
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        setRootTag(view);
        // Invalidates last, after the root is registered, so the rebind finds a finished binding.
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
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
