/*
 * Maps a 24-slot view tree onto the fields of CardDetailBinding and drives rebinds for the one
 * embedded common_title layout. mapBindings fills the slot array using VIEWS_WITH_IDS and
 * INCLUDES. The private constructor casts selected slots into the superclass fields, registers the
 * included binding and marks everything dirty. executeBindings, hasPendingBindings and
 * invalidateAll each update this object's dirtyFlags under its lock and also act on the inherited
 * headerView binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public
final class ActivityStreamerHomeBindingImpl extends CardDetailBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;

	public static final IncludedLayouts INCLUDES;

	static {
		// Sized for all 24 slots. The entry for slot 0 says the root includes one layout,
		// common_title, whose binding goes into slot 1 and is created from the given layout id.
		INCLUDES = new IncludedLayouts(24);
		INCLUDES.setIncludes(0,
		new String[]{"common_title"},
		new int[]{1},
		new int[]{2131558497});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362756, 2);
		VIEWS_WITH_IDS.put(2131363236, 3);
		VIEWS_WITH_IDS.put(2131363727, 4);
		VIEWS_WITH_IDS.put(2131363241, 5);
		VIEWS_WITH_IDS.put(2131363240, 6);
		VIEWS_WITH_IDS.put(2131363245, 7);
		VIEWS_WITH_IDS.put(2131362240, 8);
		VIEWS_WITH_IDS.put(2131362239, 9);
		VIEWS_WITH_IDS.put(2131361868, 10);
		VIEWS_WITH_IDS.put(2131362241, 11);
		VIEWS_WITH_IDS.put(2131363187, 12);
		VIEWS_WITH_IDS.put(2131363188, 13);
		VIEWS_WITH_IDS.put(2131362074, 14);
		VIEWS_WITH_IDS.put(2131363249, 15);
		VIEWS_WITH_IDS.put(2131362071, 16);
		VIEWS_WITH_IDS.put(2131361972, 17);
		VIEWS_WITH_IDS.put(2131363243, 18);
		VIEWS_WITH_IDS.put(2131363242, 19);
		VIEWS_WITH_IDS.put(2131363250, 20);
		VIEWS_WITH_IDS.put(2131363251, 21);
		VIEWS_WITH_IDS.put(2131363253, 22);
		VIEWS_WITH_IDS.put(2131363252, 23);
	}

	public long dirtyFlags = -1L;

	public ActivityStreamerHomeBindingImpl(
		View view
	) {
		// mapBindings walks the inflated tree once. Slot 0 receives the root, slot 1 the included
		// binding, and slots 2 to 23 the views keyed in VIEWS_WITH_IDS.
		this(view, mapBindings(null, view, 24, INCLUDES, VIEWS_WITH_IDS));
	}

	private ActivityStreamerHomeBindingImpl(
		View view,
		Object[] objects
	) {
		super(null, view,
			(ImageView)objects[10],
			(MaterialCardView)objects[17],
			(MaterialCardView)objects[16],
			(CardView)objects[9],
			(TextView)objects[8],
			(TextView)objects[11],
			(CommonTitleBinding)objects[1],
			(NestedScrollView)objects[2],
			(MaterialCardView)objects[12],
			(SimpleDraweeView)objects[6],
			(TextView)objects[19],
			(CardView)objects[18],
			(TextView)objects[7],
			(MaterialCardView)objects[15],
			(CardView)objects[20],
			(RecyclerView)objects[23]);
		ViewDataBinding headerLayout = this.headerView;
		if (headerLayout != null) {
			// Registering the included binding as contained means its rebinds are driven through
			// this binding.
			setContainedBinding(headerLayout);
		}
		((ConstraintLayout)objects[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final
	void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
		executeBindingsOn(this.headerView);
	}

	@Override
	public final
	boolean hasPendingBindings() {
		boolean bl;
		synchronized (this) {
			boolean bl2;
			bl2 = this.dirtyFlags != 0L;
			if (bl2) return true;
		}
		// This is reached only when this binding has no pending work of its own. Pending work in
		// the included layout still makes the whole binding report as pending.
		if (this.headerView.hasPendingBindings()) return true;
		bl = false;
		return bl;
	}

	@Override
	public final
	void invalidateAll() {
		synchronized (this) {
			// Any nonzero value counts as pending, so 2 and the initial -1 both lead to a rebind.
			this.dirtyFlags = 2L;
		}
		this.headerView.invalidateAll();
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
