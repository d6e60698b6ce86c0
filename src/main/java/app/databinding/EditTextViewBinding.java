/*
 * Binds a layout of an EditText and a TextView under a RelativeLayout root. The constructor takes
 * views that are already found, so the static create does the mapping. It fills a 3-slot array,
 * builds the binding, arms dirtyFlags and schedules the first pass. dirtyFlags is guarded by the
 * instance lock and cleared only by executeBindings.
 */
package app.databinding;

import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class EditTextViewBinding extends BaseEditTextBinding  {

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
		viewIndices.put(2131362124, 1);
		viewIndices.put(2131363608, 2);
	}

	public EditTextViewBinding (Object activity, View root, EditText editText, TextView textView) {
		super(activity, root, editText, textView);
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
    public static EditTextViewBinding create(View view) {
        // 3 slots are the root at slot 0, then values 1 and 2 from viewIndices.
        final Object[] bindings = mapBindings(null, view, 3, null, EditTextViewBinding.viewIndices);
        final EditText editText1 = (EditText) bindings[1];
        final TextView textView2 = (TextView) bindings[2];
        final EditTextViewBinding binding = new EditTextViewBinding(null, view, editText1, textView2);
        // invalidateAll below replaces this -1 with 1; hasPendingBindings only tests for nonzero,
        // so both values read as pending.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Schedules the first executeBindings through requestRebind.
        binding.invalidateAll();
        return binding;
    }
}
