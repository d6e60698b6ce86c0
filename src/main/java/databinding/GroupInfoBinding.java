/*
 * Binds activity_group_info with no variables. The constructor maps four slots, the root plus
 * three views, hands the slot 1 to 3 views to the superclass, clears the root's mapping tag,
 * stores the binding on the root and schedules one pass. The single dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.databinding.AvatarTextBinding;
import com.qy.hailiao.R;

/**
 * Binding for activity_group_info: the back button, the title and the edit text.
 */
public final class GroupInfoBinding extends AvatarTextBinding {
    /**
     * Maps each view id to its slot; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.imgBack, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.tvEditGroup, 3);
    }
    public long dirtyFlags = -1L;

    public GroupInfoBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private GroupInfoBinding(View root, Object[] bindings) {
        // Slots 1 to 3 must hold an ImageView and two TextViews, or the casts throw
        // ClassCastException.
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the tags are set, because it schedules a rebind on this binding.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings take.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
