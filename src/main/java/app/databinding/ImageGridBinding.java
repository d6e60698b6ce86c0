/*
 * Binds a layout with a LinearLayout root to the fields of ProfileHeaderBinding. The public
 * constructor maps the tree into 10 slots. The private one casts eight of them into the base
 * constructor: four ImageViews, two LinearLayouts and two TextViews. dirtyFlags, guarded by the
 * instance lock, is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageGridBinding extends ProfileHeaderBinding  {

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
		viewIndices.put(2131362529, 4);
		viewIndices.put(2131362527, 5);
		viewIndices.put(2131363385, 6);
		viewIndices.put(2131362508, 7);
		viewIndices.put(2131362588, 8);
		viewIndices.put(2131362587, 9);
	}

	public ImageGridBinding (View root) {
		// 10 slots are the root at slot 0 plus the 9 mapped views.
		this(root, mapBindings(null, root, 10, null, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private ImageGridBinding (View root, Object[] views) {
		// Example: key 2131362508 maps to 7, so views[7] is the second ImageView argument; slots
		// are passed in the base constructor's order, not ascending.
		super(null, root, (ImageView) views[2], (ImageView) views[7], (ImageView) views[5], (ImageView) views[4], (LinearLayout) views[9], (LinearLayout) views[8], (TextView) views[3], (TextView) views[6]);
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
