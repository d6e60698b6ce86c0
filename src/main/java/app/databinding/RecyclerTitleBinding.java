/*
 * Binds a layout with a LinearLayout root to BaseRecyclerBinding's RecyclerView and TextView. The
 * constructor takes views that are already found, so the static create does the work. mapBindings
 * fills 3 slots, the binding is built, dirtyFlags is armed, the root is tagged and the first pass
 * is scheduled. Calling the constructor alone leaves dirtyFlags at 0.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTitleBinding extends BaseRecyclerBinding  {

	public static final SparseIntArray viewIndices;

	/**
	 * Has no initializer, so hasPendingBindings() is false until invalidateAll() runs. The constructor does not call it.
	 */
	public long dirtyFlags;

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
		viewIndices.put(2131363443, 1);
		viewIndices.put(2131363123, 2);
	}

	public RecyclerTitleBinding (Object activity, View root, RecyclerView recyclerView, TextView textView) {
		super(activity, root, recyclerView, textView);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static RecyclerTitleBinding create(View view) {
        final Object[] bindings = mapBindings(null, view, 3, null, RecyclerTitleBinding.viewIndices);
        // Slot 2 holds the RecyclerView and slot 1 the TextView, as viewIndices places them; the
        // casts throw ClassCastException if the layout puts other types there.
        final RecyclerView recyclerView2 = (RecyclerView) bindings[2];
        final TextView textView1 = (TextView) bindings[1];
        final RecyclerTitleBinding binding = new RecyclerTitleBinding(null, view, recyclerView2, textView1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding returns it for that
        // view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
