/*
 * Binds the main activity layout to typed view fields, with no data variables. The public
 * constructor has mapBindings walk the view tree into a 23-slot array placed by viewIndices. The
 * private constructor then casts chosen slots into the base class fields. dirtyFlags, guarded by
 * the instance lock, marks a pending pass: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ActivityMainBindingImpl extends ActivityMainBinding  {

	/**
	 * Maps each view id key to its slot in the array mapBindings returns; slot 0 is the root, so
	 * the values run from 1 to 22.
	 */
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
		viewIndices.put(2131362247, 1);
		viewIndices.put(2131362580, 2);
		viewIndices.put(2131362597, 3);
		viewIndices.put(2131362355, 4);
		viewIndices.put(2131363668, 5);
		viewIndices.put(2131363425, 6);
		viewIndices.put(2131362661, 7);
		viewIndices.put(2131362416, 8);
		viewIndices.put(2131363529, 9);
		viewIndices.put(2131363438, 10);
		viewIndices.put(2131362638, 11);
		viewIndices.put(2131362395, 12);
		viewIndices.put(2131363498, 13);
		viewIndices.put(2131363477, 14);
		viewIndices.put(2131362667, 15);
		viewIndices.put(2131362323, 16);
		viewIndices.put(2131363396, 17);
		viewIndices.put(2131363395, 18);
		viewIndices.put(2131362710, 19);
		viewIndices.put(2131362474, 20);
		viewIndices.put(2131363513, 21);
		viewIndices.put(2131363634, 22);
	}

	public ActivityMainBindingImpl (View root) {
		// 23 slots are the root at slot 0 plus the 22 values in viewIndices.
		this(root, mapBindings(null, root, 23, null, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private ActivityMainBindingImpl (View root, Object[] views) {
		// Example: key 2131362323 maps to 16, so views[16] becomes the first ImageView argument;
		// each cast throws ClassCastException if that slot holds another view type.
		super(null, root, (ImageView) views[16], (ImageView) views[4], (ImageView) views[12], (ImageView) views[8], (ImageView) views[20], (LinearLayout) views[3], (LinearLayout) views[11], (LinearLayout) views[7], (LinearLayout) views[15], (LinearLayout) views[19], (TextView) views[18], (TextView) views[6], (TextView) views[10], (TextView) views[14], (TextView) views[21], (TextView) views[9], (TextView) views[22], (TextView) views[5]);
		((RelativeLayout) views[0]).setTag(null);
		setRootTag(root);
		// The field initializer ran after super(), so dirtyFlags is -1 here; this call sets it to
		// 1 and schedules the first pass.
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
