/*
 * Finds the seven views of the delete-account dialog by id once, keeps them as final fields and
 * tracks one dirty flag. The public constructor maps the root's views into an array of 8 slots
 * through viewsWithIds. The private constructor casts each slot into its field, clears the root's
 * tag and calls invalidateAll. invalidateAll sets the flag, executeBindings clears it and
 * hasPendingBindings reports it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.qy.hailiao.R;

/**
 * Binding for dialog_delete_account: the warning, the password input and the cancel and confirm
 * buttons.
 */
public final class ChipInputBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.tvDesc, 2);
        viewsWithIds.put(R.id.imgPwd, 3);
        viewsWithIds.put(R.id.etLoginPWD, 4);
        viewsWithIds.put(R.id.imgPwdEye, 5);
        viewsWithIds.put(R.id.tvDeleteCancel, 6);
        viewsWithIds.put(R.id.tvDeleteConfirm, 7);
    }
    public final ImageView image;
    public final TextView descText;
    public final ImageView passwordIcon;
    public final EditText passwordEdit;
    public final ImageView passwordEye;
    public final TextView cancelText;
    public final TextView confirmText;
    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public ChipInputBinding(View root) {
        // 8 is the highest slot, 7, plus one. Slot 0 holds the root, which has no entry in
        // viewsWithIds.
        this(root, mapBindings(null, root, 8, null, viewsWithIds));
    }

    private ChipInputBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.image = (ImageView) bindings[1];
        this.descText = (TextView) bindings[2];
        this.passwordIcon = (ImageView) bindings[3];
        this.passwordEdit = (EditText) bindings[4];
        this.passwordEye = (ImageView) bindings[5];
        this.cancelText = (TextView) bindings[6];
        this.confirmText = (TextView) bindings[7];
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
            // Returning from inside the synchronized block still releases the lock. There is no
            // included binding to ask, so the flag alone decides.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind runs after the lock is released, so the lock is never held while a rebind
        // is scheduled.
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
