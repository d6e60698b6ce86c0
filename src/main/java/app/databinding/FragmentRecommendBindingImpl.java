/*
 * Maps a three-slot view tree for the recommendation layout into FragmentRecommendBinding and
 * keeps a single dirty value. Construction tags the root and calls invalidateAll, which sets
 * dirtyFlags to 1 and requests a rebind. executeBindings only clears the value, since nothing is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public
final class FragmentRecommendBindingImpl extends FragmentRecommendBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		FragmentRecommendBindingImpl.VIEWS_WITH_IDS.put(2131363127, 1);
		FragmentRecommendBindingImpl.VIEWS_WITH_IDS.put(2131362387, 2);
	}

	public long dirtyFlags = -1L;

	public FragmentRecommendBindingImpl(
		View view
	) {
		this(view, mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
	}

	private FragmentRecommendBindingImpl(
		View view,
		Object[] objects
	) {
		// The slot order differs from the parameter order: slot 2 becomes imageView, slot 1
		// becomes recyclerView, and slot 0 is the root.
		super(null, view, (ImageView)objects[2], (RecyclerView)objects[1]);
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
