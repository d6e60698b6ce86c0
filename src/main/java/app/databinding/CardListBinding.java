/*
 * Binds a layout with a RelativeLayout root to the BaseListBinding fields. The public constructor
 * maps the tree into 9 slots using viewIndices, and the private one casts seven of them into the
 * base fields. dirtyFlags, changed under the instance lock, marks a pending pass; executeBindings
 * only clears it because there are no binding expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardListBinding extends BaseListBinding  {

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
		viewIndices.put(2131362546, 1);
		viewIndices.put(2131362330, 2);
		viewIndices.put(2131363355, 3);
		viewIndices.put(2131362378, 4);
		viewIndices.put(2131363422, 5);
		viewIndices.put(2131363123, 6);
		viewIndices.put(2131362621, 7);
		viewIndices.put(2131363457, 8);
	}

	public CardListBinding (View root) {
		// 9 slots are the root at slot 0 plus the 8 values in viewIndices.
		this(root, mapBindings(null, root, 9, null, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private CardListBinding (View root, Object[] views) {
		// Example: key 2131362330 maps to 2, so views[2] becomes firstImage; the casts throw
		// ClassCastException if a slot holds another view type.
		super(null, root, (ImageView) views[2], (ImageView) views[4], (LinearLayout) views[7], (RecyclerView) views[6], (TextView) views[3], (TextView) views[5], (TextView) views[8]);
		((RelativeLayout) views[0]).setTag(null);
		setRootTag(root);
		// dirtyFlags goes from -1 to 1 here, and the first pass is scheduled.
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
