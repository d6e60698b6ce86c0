/*
 * Binds a layout with a LinearLayout root that includes a title layout as a child binding.
 * mapBindings uses includedLayouts to build that child at slot 1, and the other methods forward to
 * it. executeBindings runs the child, hasPendingBindings asks it, invalidateAll invalidates it,
 * and setLifecycleOwner passes the owner on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class TitledFrameBinding extends TitleBarContentBinding  {

	public static final IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIndices;

	public long dirtyFlags = -1L;

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		// Runs the child's pending bindings after this binding's own flags are cleared.
		executeBindingsOn(this.titleBar);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Reports pending work from the included child too, even when this binding's flags are 0.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// hasPendingBindings only tests for nonzero, so 4 marks a pending pass like any other
			// nonzero value.
			dirtyFlags = (long) 4;
		}
		this.titleBar.invalidateAll(); 
		requestRebind(); 
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.titleBar.setLifecycleOwner(lifecycleOwner);
	}

	static {
		includedLayouts = new IncludedLayouts(3);
		// Tells mapBindings that the view at slot 0 includes a "common_title" layout, whose
		// binding goes in slot 1.
		includedLayouts.setIncludes(0, new String[]{"common_title"}, new int[]{1}, new int[]{2131558497});
		viewIndices = new SparseIntArray();
		viewIndices.put(2131362247, 2);
	}

	public TitledFrameBinding (View root) {
		// 3 slots are the root at 0, the included binding at 1, and the view from viewIndices at
		// 2.
		this(root, mapBindings(null, root, 3, includedLayouts, viewIndices));
	}

	// Views are looked up once and handed on to the base constructor
	private TitledFrameBinding (View root, Object[] views) {
		super(null, root, (CommonTitleBinding) views[1]);
		((LinearLayout) views[0]).setTag(null);
		// The included title binding points back to this binding
		if (titleBar != null) {
			setContainedBinding(titleBar);
		}
		setRootTag(root);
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
