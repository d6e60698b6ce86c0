package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTextBinding2 extends RecyclerTextBinding  {

	public static final SparseIntArray viewIndices;

	/**
	 * Starts at -1, so X() is true until the first U() clears it.
	 */
	public long dirtyFlags = -1L;

	@Override
	public final void U() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean X() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void Y() {
		synchronized (this) {
			dirtyFlags = (long) 1;
		}
		b0(); 
	}

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(2131363443, 1);
		viewIndices.put(2131363123, 2);
	}

	public RecyclerTextBinding2 (View root) {
		// Size 3 covers slot 0 plus the two mapped slots, 1 and 2.
		this(root, F0.j.a0(root, 3, null, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private RecyclerTextBinding2 (View root, Object[] views) {
		// Slot 2 is the RecyclerView and slot 1 the TextView, the reverse of map order.
		super(null, root, (RecyclerView) views[2], (TextView) views[1]);
		((LinearLayout) views[0]).setTag(null);
		d0(root);
		Y();
	}
}
