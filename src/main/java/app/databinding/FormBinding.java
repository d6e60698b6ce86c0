/*
 * Binds a twenty-two-view form layout. The public constructor maps the views by id. The private
 * constructor passes sixteen of them to FormBindingBase, type-checks five more plus the
 * RelativeLayout at index 0, and then marks the binding dirty. Pending work is a single dirtyFlags
 * value that invalidateAll() sets, executeBindings() clears and hasPendingBindings() reads, each
 * under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FormBinding extends FormBindingBase {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362663, 1);
        sViewsWithIds.put(2131362126, 2);
        sViewsWithIds.put(2131363069, 3);
        sViewsWithIds.put(2131362418, 4);
        sViewsWithIds.put(2131362604, 5);
        sViewsWithIds.put(2131363444, 6);
        sViewsWithIds.put(2131362137, 7);
        sViewsWithIds.put(2131363056, 8);
        sViewsWithIds.put(2131363579, 9);
        sViewsWithIds.put(2131362135, 10);
        sViewsWithIds.put(2131362443, 11);
        sViewsWithIds.put(2131363057, 12);
        sViewsWithIds.put(2131363436, 13);
        sViewsWithIds.put(2131362136, 14);
        sViewsWithIds.put(2131362363, 15);
        sViewsWithIds.put(2131363101, 16);
        sViewsWithIds.put(2131363431, 17);
        sViewsWithIds.put(2131362146, 18);
        sViewsWithIds.put(2131363504, 19);
        sViewsWithIds.put(2131362589, 20);
        sViewsWithIds.put(2131363433, 21);
    }


    /**
     * Starts at -1, so hasPendingBindings() is true even before the constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    public FormBinding(View root) {
        // The count 22 is the 21 ids in sViewsWithIds (indices 1 to 21) plus index 0, which is
        // filled without an id and cast to the root RelativeLayout.
        this(root, mapBindings(null, root, 22, null, sViewsWithIds));
    }

    private FormBinding(View root, Object[] bindings) {
        // Positions follow FormBindingBase's parameter order, not index order: nameEdit is
        // bindings[2], emailEdit is bindings[10], passwordEdit is bindings[14], phoneEdit is
        // bindings[7] and addressEdit is bindings[18]. A new view must therefore be placed by
        // parameter position. A mismatched type throws ClassCastException, and an index that
        // mapBindings left empty becomes a null field.
        super(null, root, (EditText) bindings[2], (EditText) bindings[10], (EditText) bindings[14],
                (EditText) bindings[7], (EditText) bindings[18], (ImageView) bindings[15], (ImageView) bindings[11],
                (LinearLayout) bindings[5], (LinearLayout) bindings[1], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[12], (RelativeLayout) bindings[3], (RelativeLayout) bindings[16],
                (TextView) bindings[21], (TextView) bindings[6], (TextView) bindings[19]);
        // views without a field in the base class are still type-checked
        ImageView extraIcon = (ImageView) bindings[4];
        LinearLayout extraLayout = (LinearLayout) bindings[20];
        TextView firstLabel = (TextView) bindings[17];
        TextView secondLabel = (TextView) bindings[13];
        TextView thirdLabel = (TextView) bindings[9];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Overwrites the -1 start with 1 and requests the first rebind; executeBindings() later
        // resets the flag to 0.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind() runs outside the synchronized block, so this object's lock is not held
        // while the rebind is requested.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the base class tells ViewDataBinding it tracks
        // zero observable fields.
        return false;
    }
}
