/*
 * Wraps the login form. The public constructor collects six slots with mapBindings. The private
 * one casts slots 1 to 5 to the account, password and code inputs, the code image and the get-code
 * button, then clears slot 0's tag. dirtyFlags is the only state: it is -1 from its initializer, 1
 * after the constructor's invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_login: the account, password and code inputs, the code image and the
 * get-code button.
 */
public final class FormEditBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
    }
    public final EditText accountEdit;
    public final EditText passwordEdit;
    public final ImageView codeImage;
    public final EditText codeEdit;
    public final TextView codeButton;
    public long dirtyFlags = -1L;

    public FormEditBinding(View root) {
        this(root, mapBindings(null, root, 6, null, viewsWithIds));
    }

    /**
     * Each cast must match the view type in its slot, or construction throws ClassCastException.
     */
    private FormEditBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.accountEdit = (EditText) bindings[1];
        this.passwordEdit = (EditText) bindings[2];
        this.codeImage = (ImageView) bindings[3];
        this.codeEdit = (EditText) bindings[4];
        this.codeButton = (TextView) bindings[5];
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
        // Returns true for any id without storing the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
