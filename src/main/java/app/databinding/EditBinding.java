/*
 * Wraps the add-word dialog's views. The public constructor runs mapBindings over the root with
 * four slots. The private one casts slots 1 to 3 to the input and the two buttons, then clears
 * slot 0's tag. dirtyFlags goes from -1 to 1 through invalidateAll; executeBindings sets it to 0,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.qy.hailiao.R;

/**
 * Binding for dialog_add_word: the word input and the cancel and confirm buttons.
 */
public final class EditBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 3, and slot 0 is the root, so the array passed to mapBindings has
        // length 4.
        viewsWithIds.put(R.id.etAddWord, 1);
        viewsWithIds.put(R.id.tvAddCancel, 2);
        viewsWithIds.put(R.id.tvAddConfirm, 3);
    }
    public final EditText wordEdit;
    public final TextView cancelText;
    public final TextView confirmText;
    public long dirtyFlags = -1L;

    public EditBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private EditBinding(View root, Object[] bindings) {
        // Field initializers run once super returns, so dirtyFlags already holds -1 when
        // invalidateAll runs below.
        super(null, root, 0);
        this.wordEdit = (EditText) bindings[1];
        this.cancelText = (TextView) bindings[2];
        this.confirmText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
