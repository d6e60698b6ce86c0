package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditImageListBinding extends FragmentBottomCountryCodeBinding  {

	public static final SparseIntArray viewIndices;

	/**
	 * Has no initializer, so it starts at 0 and hasPendingBindings() returns false until invalidateAll() sets it.
	 */
	public long dirtyFlags;

	/**
	 * Takes its views ready-made, so no lookup runs and invalidateAll() is not called here.
	 */
	public EditImageListBinding (Object activity, View root, EditText editText, ImageView imageView, RecyclerView recyclerView) {
		super(activity, root, editText, imageView, recyclerView);
	}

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
		viewIndices.put(2131362465, 1);
		viewIndices.put(2131362138, 2);
		viewIndices.put(2131362357, 3);
		viewIndices.put(2131363127, 4);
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
    public static EditImageListBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 5, null, EditImageListBinding.viewIndices);
        EditText editText = (EditText) bindings[2];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView1 = (ImageView) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        EditImageListBinding binding = new EditImageListBinding(null, view, editText, imageView3, recyclerView);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
