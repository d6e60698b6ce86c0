package app.databinding;

import com.py.hichat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeRecyclerBinding extends ImageRecyclerBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Every bit is set at first, so hasPendingBindings() is true; invalidateAll() in the constructor replaces it with 1L.
     */
    public long dirtyFlags = -1L;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.recyclerView,1);
        viewIndexes.put(R.id.relativeLayout,2);
        viewIndexes.put(R.id.imageView,3);
        viewIndexes.put(R.id.listTitle,4);
    }

    public RelativeRecyclerBinding(View view) {
        // Size 5: root at 0 and the four mapped ids at 1 to 4.
        this(view, mapBindings(null, view, 5, null, viewIndexes));
    }

    // Receives the views mapped from the layout by the public constructor.
    private RelativeRecyclerBinding(View view, Object[] views) {
        // Parent order is image, list, title, hence indices 3, 1, 4 rather than ascending.
        super(null, view, (ImageView) views[3], (RecyclerView) views[1], (TextView) views[4]);
        RelativeLayout headerLayout = (RelativeLayout) views[2];
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        relativeLayout.setTag(null);
        setRootTag(view);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
