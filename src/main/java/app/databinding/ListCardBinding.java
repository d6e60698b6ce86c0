/*
 * Binds a layout with a ConstraintLayout root to BaseRelativeListBinding's views. The public
 * constructor maps 8 slots through viewIndices, and the private one passes five of them to the
 * base. The root cast to ConstraintLayout throws if the layout's root has another type.
 * dirtyFlags, under the instance lock, records a pending pass set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListCardBinding extends BaseRelativeListBinding  {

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
		viewIndices.put(2131361993, 1);
		viewIndices.put(2131362696, 2);
		viewIndices.put(2131363589, 3);
		viewIndices.put(2131362512, 4);
		viewIndices.put(2131363135, 5);
		viewIndices.put(2131363041, 6);
		viewIndices.put(2131362528, 7);
	}

	public ListCardBinding (View root) {
		// 8 slots are the root at slot 0 plus the 7 values in viewIndices.
		this(root, mapBindings(null, root, 8, null, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private ListCardBinding (View root, Object[] views) {
		// Example: key 2131362512 maps to 4, giving firstImage, and key 2131363135 maps to 5,
		// giving recyclerView.
		super(null, root, (ImageView) views[4], (ImageView) views[7], (LinearLayout) views[2], (RelativeLayout) views[6], (RecyclerView) views[5]);
		((ConstraintLayout) views[0]).setTag(null);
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
