/*
 * Concrete binding for a settings row whose root LinearLayout holds two images, two nested
 * LinearLayouts and a text view. Six slots are mapped, and five of them go to LinearImageBinding.
 * One mDirtyFlags word under synchronized(this) tracks pending state. There are no variables, so a
 * rebind only resets that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class SettingsRowBinding
        extends LinearImageBinding
{

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131362358, 1);
        sViewIdMap.put(2131362449, 2);
        sViewIdMap.put(2131363525, 3);
        sViewIdMap.put(2131362475, 4);
        sViewIdMap.put(2131362369, 5);
    }

    public SettingsRowBinding(View viewRoot) {
        // Slot 0 is the root, and slots 1 to 5 come from sViewIdMap; for example, the id mapped to
        // 3 becomes the TextView argument.
        this(viewRoot, mapBindings(null, viewRoot, 6, null, sViewIdMap));
    }

    private SettingsRowBinding(View viewRoot, Object[] bindings) {
        super(null, viewRoot,
                ((ImageView) bindings[1]),
                ((LinearLayout) bindings[5]),
                ((ImageView) bindings[2]),
                ((LinearLayout) bindings[4]),
                ((TextView) bindings[3]));
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(viewRoot);
        // Runs as the last step, after the fields are set, because it schedules the first rebind;
        // mDirtyFlags already starts at -1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
