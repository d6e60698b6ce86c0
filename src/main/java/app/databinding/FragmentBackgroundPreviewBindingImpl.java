/*
 * Creates and runs the binding for the background preview layout. create maps the inflated tree
 * into five slots, builds the instance from them, tags the root and marks the binding dirty, which
 * leaves it ready for use. The public constructor on its own only stores references. The rebind
 * methods only maintain dirtyFlags, because no variables or expressions are evaluated.
 */
package app.databinding;

import android.widget.ImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public
final class FragmentBackgroundPreviewBindingImpl extends FragmentBackgroundPreviewBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131363302, 1);
		VIEWS_WITH_IDS.put(2131363565, 2);
		VIEWS_WITH_IDS.put(2131362486, 3);
		VIEWS_WITH_IDS.put(2131363607, 4);
	}

	/**
	 * Starts at zero because it has no initializer. create sets it to -1, invalidateAll then sets
	 * it to 1, and executeBindings clears it.
	 */
	public long dirtyFlags;

	public FragmentBackgroundPreviewBindingImpl(
		Object object,
		View view,
		RelativeLayout rootLayout,
		ViewPager viewPager,
		TextView textView,
		TextView textView2
	) {
		super(object, view, rootLayout, viewPager, textView, textView2);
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
    public static FragmentBackgroundPreviewBindingImpl create(View view) {
        // Slot 0 is the root view itself, and slots 1 to 4 come from VIEWS_WITH_IDS. For example,
        // the view mapped to 2 becomes titleText and the view mapped to 4 becomes subtitleText.
        Object[] bindings = mapBindings(null, view, 5, null, FragmentBackgroundPreviewBindingImpl.VIEWS_WITH_IDS);
        ImageView imageView = (ImageView) bindings[3];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        ViewPager viewPager = (ViewPager) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        FragmentBackgroundPreviewBindingImpl binding = new FragmentBackgroundPreviewBindingImpl(null, view, rootLayout, viewPager, textView2, textView4);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
