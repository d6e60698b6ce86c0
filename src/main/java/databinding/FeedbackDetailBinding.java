/*
 * Binds the feedback detail screen to a data binding that has no variables. The constructor maps
 * the layout's tagged views into eight slots, with slot 1 holding the common_title include and
 * slots 2 to 7 holding text views. It then registers the include, tags the root and schedules a
 * first pass. hasPendingBindings combines the local dirty flag with the include's own state, and
 * executeBindings only clears the flag and runs the include.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.databinding.IncludeBinding;
import app.databinding.CommonTitleBinding;
import com.py.hichat.R;

/**
 * Binding for activity_feedback_detail: the common title include and the texts of one feedback
 * thread (type, status, content, time, reply, reply time).
 */
public final class FeedbackDetailBinding extends IncludeBinding {
    /**
     * Entry 0 describes the root layout: it carries a single include, common_title, whose binding
     * lands in slot 1.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"common_title"}, new int[]{1}, new int[]{R.layout.common_title});
        viewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root and slot 1 is the
        // include.
        viewsWithIds.put(R.id.tvType, 2);
        viewsWithIds.put(R.id.tvStatus, 3);
        viewsWithIds.put(R.id.tvContent, 4);
        viewsWithIds.put(R.id.tvTime, 5);
        viewsWithIds.put(R.id.tvReply, 6);
        viewsWithIds.put(R.id.tvReplyTime, 7);
    }
    public final TextView tvType;
    public final TextView tvStatus;
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvReply;
    public final TextView tvReplyTime;
    /**
     * A value of -1 marks every bit dirty before the constructor's invalidateAll runs; 1 means a
     * pass is pending and 0 means none. The field is guarded by this.
     */
    public long dirtyFlags = -1L;

    public FeedbackDetailBinding(View root) {
        // mapBindings walks root once and fills an 8-element array with views and the include's
        // binding by slot.
        this(root, mapBindings(null, root, 8, includes, viewsWithIds));
    }

    private FeedbackDetailBinding(View root, Object[] bindings) {
        super(null, root, (CommonTitleBinding) bindings[1]);
        tvType = (TextView) bindings[2];
        tvStatus = (TextView) bindings[3];
        tvContent = (TextView) bindings[4];
        tvTime = (TextView) bindings[5];
        tvReply = (TextView) bindings[6];
        tvReplyTime = (TextView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering the include routes any rebind it requests through this binding.
        setContainedBinding(titleInclude);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Runs last because it touches titleInclude and schedules executeBindings, so every field
        // must already be set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the include runs, so an invalidateAll that
            // arrives meanwhile sets it again instead of being lost.
            dirtyFlags = 0;
        }
        executeBindingsOn(titleInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the include keeps its own flags.
        return titleInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never asks for a rebind.
        return false;
    }
}
