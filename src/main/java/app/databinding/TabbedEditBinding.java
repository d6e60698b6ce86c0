/*
 * Binds a layout with a LinearLayout root to TabbedPagerBinding's fields: a TabLayout, a
 * ViewPager2, an EditText, a LinearLayout and four ImageViews found in its tree. The public
 * constructor maps 13 slots from viewIndices, and the private one casts eight of them into the
 * base. dirtyFlags, guarded by the instance lock, marks a pending pass. invalidateAll sets it to 1
 * and schedules a rebind, and executeBindings clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabbedEditBinding extends TabbedPagerBinding  {

	public static final SparseIntArray viewIndices;

	/**
	 * Starts at -1, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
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
		viewIndices.put(2131361920, 2);
		viewIndices.put(2131362478, 3);
		viewIndices.put(2131363355, 4);
		viewIndices.put(2131362316, 5);
		viewIndices.put(2131363079, 6);
		viewIndices.put(2131362465, 7);
		viewIndices.put(2131362139, 8);
		viewIndices.put(2131362357, 9);
		viewIndices.put(2131363303, 10);
		viewIndices.put(2131363302, 11);
		viewIndices.put(2131362571, 12);
	}

	public TabbedEditBinding (View root) {
		// 13 slots are the root at slot 0 plus the 12 values in viewIndices.
		this(root, mapBindings(null, root, 13, null, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private TabbedEditBinding (View root, Object[] views) {
		// Example: key 2131362139 maps to 8, so views[8] is the EditText; views[11] and views[10]
		// supply the ViewPager2 and the TabLayout.
		super(null, root, (ImageView) views[2], (EditText) views[8], (ImageView) views[5], (ImageView) views[9], (ImageView) views[3], (LinearLayout) views[12], (ViewPager2) views[11], (TabLayout) views[10]);
		((LinearLayout) views[0]).setTag(null);
		setRootTag(root);
		// invalidateAll() runs only after super() has set every view field.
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
