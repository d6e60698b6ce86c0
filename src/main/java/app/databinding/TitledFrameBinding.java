package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class TitledFrameBinding extends TitleBarContentBinding  {

	/**
	 * Describes the included title layout that fills slot 1 of the views array.
	 */
	public static final Q2.m_2 includedLayouts;

	public static final SparseIntArray viewIndices;

	public long dirtyFlags = -1L;

	@Override
	public final void U() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		this.titleBar.V();
	}

	@Override
	public final boolean X() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included title binding counts as pending here too.
		if (titleBar.X()) {
			return true;
		}
		return false;
	}

	@Override
	public final void Y() {
		synchronized (this) {
			dirtyFlags = (long) 4;
		}
		this.titleBar.Y(); 
		b0(); 
	}

	@Override
	public final void c0(androidx.lifecycle.w_2 lifecycleOwner) {
		super.c0(lifecycleOwner);
		// The included binding gets the same lifecycle owner as this one.
		this.titleBar.c0(lifecycleOwner);
	}

	static {
		includedLayouts = new Q2.m_2(3);
		includedLayouts.E(0, new String[]{"common_title"}, new int[]{1}, new int[]{2131558497});
		viewIndices = new SparseIntArray();
		// Slot 1 is taken by the include, so mapped views start at 2. Size 3 in the constructor
		// covers slots 0 to 2.
		viewIndices.put(2131362247, 2);
	}

	public TitledFrameBinding (View root) {
		this(root, F0.j.a0(root, 3, includedLayouts, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private TitledFrameBinding (View root, Object[] views) {
		super(null, root, (ItemHeaderBinding2) views[1]);
		((LinearLayout) views[0]).setTag(null);
		// The included title binding points back to this binding
		if (titleBar != null) {
			titleBar.i = this;
		}
		d0(root);
		Y();
	}
}
