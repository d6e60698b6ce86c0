package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTitleBinding extends BaseRecyclerBinding  {

	public static final SparseIntArray viewIndices;

	/**
	 * Has no initializer, so X() is false until Y() runs. The constructor does not call it.
	 */
	public long dirtyFlags;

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

	/**
	 * Views arrive ready-made and are handed to the base constructor in the same order.
	 */
	public RecyclerTitleBinding (Object activity, View root, RecyclerView recyclerView, TextView textView) {
		super(activity, root, recyclerView, textView);
	}
}
