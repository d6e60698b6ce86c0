/*
 * Concrete binding for the contact search layout. The public constructor maps a seven-slot view
 * tree, passes four of the slots to the base fields, tags the root and marks itself dirty. Since
 * there are no variables, the rebind cycle only sets and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public
final class FragmentBroadcastContactBindingImpl extends FragmentBroadcastContactBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362465, 1);
		VIEWS_WITH_IDS.put(2131362139, 2);
		VIEWS_WITH_IDS.put(2131362357, 3);
		VIEWS_WITH_IDS.put(2131363123, 4);
		VIEWS_WITH_IDS.put(2131362589, 5);
		VIEWS_WITH_IDS.put(2131363656, 6);
	}

	/**
	 * Starts at -1, marking everything dirty, until invalidateAll in the constructor replaces it
	 * with 1.
	 */
	public long dirtyFlags = -1L;

	public FragmentBroadcastContactBindingImpl(
		View view
	) {
		// mapBindings puts the root in slot 0 and fills slots 1 to 6 from VIEWS_WITH_IDS. Slots 2,
		// 3, 4 and 6 become searchEdit, clearImage, resultList and emptyText.
		this(view, mapBindings(null, view, 7, null, VIEWS_WITH_IDS));
	}

	private FragmentBroadcastContactBindingImpl(
		View view,
		Object[] objects
	) {
		super(null, view, (EditText)objects[2], (ImageView)objects[3], (RecyclerView)objects[4], (TextView)objects[6]);
		((RelativeLayout)objects[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final
	void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final
	boolean hasPendingBindings() {
		synchronized (this) {
			boolean bl;
			bl = this.dirtyFlags != 0L;
			return bl;
		}
	}

	@Override
	public final
	void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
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
