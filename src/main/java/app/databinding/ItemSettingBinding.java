/*
 * Concrete binding for a settings item that fills ItemListHeaderBinding from a three-slot view
 * tree. create maps the tree and passes slot 2 as the list and slot 1 as the title. It then sets
 * dirtyFlags to -1, moves the root tag over to this binding and calls invalidateAll. The public
 * constructor only stores references, so a caller that skips create gets an untagged binding with
 * dirtyFlags at zero.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public
final class ItemSettingBinding extends ItemListHeaderBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;

	/**
	 * Zero by default. create sets it to -1, invalidateAll sets 1, and executeBindings resets it
	 * to 0. Every write except the one in create happens under the object's lock.
	 */
	public long dirtyFlags;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131363443, 1);
		VIEWS_WITH_IDS.put(2131363126, 2);
	}

	public ItemSettingBinding(
		Object object,
		View view,
		RecyclerView recyclerView,
		TextView textView
	) {
		super(object, view, recyclerView, textView);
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

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ItemSettingBinding create(View view) {
        // There are three slots: 0 is the root LinearLayout, and 1 and 2 are the views keyed in
        // VIEWS_WITH_IDS.
        final Object[] bindings = mapBindings(null, view, 3, null, ItemSettingBinding.VIEWS_WITH_IDS);
        final RecyclerView recyclerView2 = (RecyclerView) bindings[2];
        final TextView textView1 = (TextView) bindings[1];
        final ItemSettingBinding binding = new ItemSettingBinding(null, view, recyclerView2, textView1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
