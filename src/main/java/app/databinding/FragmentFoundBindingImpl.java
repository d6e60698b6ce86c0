/*
 * Concrete binding for the fragment_found layout. The public constructor gathers twelve slots from
 * the view tree with mapBindings, and the private one passes eight of them to FragmentFoundBinding
 * and type-checks three more. One mDirtyFlags word under synchronized(this) tracks pending work.
 * There are no variables or observable fields, so executeBindings only resets that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class FragmentFoundBindingImpl
        extends FragmentFoundBinding
{

    /**
     * Maps view ids to slots 1 to 11; slot 0 is the root.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    /**
     * Starts at -1, so the binding reads as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131363355, 1);
        sViewIdMap.put(2131362532, 2);
        sViewIdMap.put(2131362740, 3);
        sViewIdMap.put(2131362633, 4);
        sViewIdMap.put(2131363700, 5);
        sViewIdMap.put(2131362606, 6);
        sViewIdMap.put(2131363699, 7);
        sViewIdMap.put(2131362370, 8);
        sViewIdMap.put(2131362584, 9);
        sViewIdMap.put(2131362586, 10);
        sViewIdMap.put(2131362983, 11);
    }

    public FragmentFoundBindingImpl(View viewRoot) {
        // Passes null because there are no included layouts. A view found under a mapped id lands
        // in that slot; for example, the id mapped to 2 becomes avatarImage.
        this(viewRoot, mapBindings(null, viewRoot, 12, null, sViewIdMap));
    }

    private FragmentFoundBindingImpl(View viewRoot, Object[] bindings) {
        super(null, viewRoot,
                ((ImageView) bindings[2]),
                ((LinearLayout) bindings[9]),
                ((LinearLayout) bindings[10]),
                ((ConstraintLayout) bindings[6]),
                ((LinearLayout) bindings[4]),
                ((RelativeLayout) bindings[11]),
                ((TextView) bindings[7]),
                ((TextView) bindings[5]));
        // Tagged views that are only type-checked, not stored.
        ImageView imageAt8 = (ImageView) bindings[8];
        LinearLayout layoutAt3 = (LinearLayout) bindings[3];
        TextView textAt1 = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared.
        setRootTag(viewRoot);
        // Must run last, once the fields are set, because it schedules the first rebind.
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
