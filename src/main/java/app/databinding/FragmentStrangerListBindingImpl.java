/*
 * Binds a layout with a LinearLayout root to a RecyclerView and a TextView through
 * RecyclerTextBinding. The public constructor maps three slots, and the private one hands them to
 * the base. dirtyFlags, guarded by the instance lock, marks a pending pass that executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentStrangerListBindingImpl extends RecyclerTextBinding  {

	public static final SparseIntArray viewIndices;

	/**
	 * Starts at -1, so hasPendingBindings() is true until the first executeBindings() clears it.
	 */
	public long dirtyFlags = -1L;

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
			dirtyFlags = (long) 1;
		}
		requestRebind(); 
	}

	static {
		viewIndices = new SparseIntArray();
		// The keys and slots match RecyclerTitleBinding's table, so both classes place the same
		// views at slots 1 and 2.
		viewIndices.put(2131363443, 1);
		viewIndices.put(2131363123, 2);
	}

	public FragmentStrangerListBindingImpl (View root) {
		this(root, mapBindings(null, root, 3, null, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private FragmentStrangerListBindingImpl (View root, Object[] views) {
		// The base takes the RecyclerView first, so slot 2 comes before slot 1; swapping them
		// would make the casts throw ClassCastException.
		super(null, root, (RecyclerView) views[2], (TextView) views[1]);
		((LinearLayout) views[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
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
