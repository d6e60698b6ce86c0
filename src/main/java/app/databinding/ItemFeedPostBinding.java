/*
 * Concrete binding for a feed post item layout that fills the ItemUserCardBinding fields from a
 * 21-slot view tree. create is the entry point that does the full setup. mapBindings collects the
 * root and the 20 id-mapped views, and eleven of them go to the superclass constructor. create
 * then sets dirtyFlags to -1, clears the root's tag, stores this binding on the root and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. The public constructor alone
 * only stores references. With no variables, the rebind methods only track dirtyFlags.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public
final class ItemFeedPostBinding extends ItemUserCardBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;

	/**
	 * Has no initializer, so it reads zero until create sets it. invalidateAll then sets it to 1,
	 * and executeBindings clears it to 0.
	 */
	public long dirtyFlags;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131363248, 1);
		VIEWS_WITH_IDS.put(2131363247, 2);
		VIEWS_WITH_IDS.put(2131361996, 3);
		VIEWS_WITH_IDS.put(2131363726, 4);
		VIEWS_WITH_IDS.put(2131363241, 5);
		VIEWS_WITH_IDS.put(2131363240, 6);
		VIEWS_WITH_IDS.put(2131362260, 7);
		VIEWS_WITH_IDS.put(2131363186, 8);
		VIEWS_WITH_IDS.put(2131363245, 9);
		VIEWS_WITH_IDS.put(2131361971, 10);
		VIEWS_WITH_IDS.put(2131363239, 11);
		VIEWS_WITH_IDS.put(2131362563, 12);
		VIEWS_WITH_IDS.put(2131362559, 13);
		VIEWS_WITH_IDS.put(2131362564, 14);
		VIEWS_WITH_IDS.put(2131362950, 15);
		VIEWS_WITH_IDS.put(2131362951, 16);
		VIEWS_WITH_IDS.put(2131362952, 17);
		VIEWS_WITH_IDS.put(2131362113, 18);
		VIEWS_WITH_IDS.put(2131361886, 19);
		VIEWS_WITH_IDS.put(2131362293, 20);
	}

	public ItemFeedPostBinding(
		Object object,
		View view,
		TextView textView,
		TextView textView2,
		ConstraintLayout constraintLayout,
		TextView textView3,
		ImageView imageView,
		SimpleDraweeView simpleDraweeView,
		ConstraintLayout constraintLayout2,
		ConstraintLayout constraintLayout3,
		SimpleDraweeView simpleDraweeView2,
		TextView textView4,
		SimpleDraweeView simpleDraweeView3
	) {
		super(object, view, textView, textView2, constraintLayout, textView3, imageView, simpleDraweeView, constraintLayout2, constraintLayout3, simpleDraweeView2, textView4, simpleDraweeView3);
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
    public static ItemFeedPostBinding create(View view) {
        // Slot 0 is the root, and slots 1 to 20 are filled from VIEWS_WITH_IDS. Each slot is cast
        // to the type expected at that position, so a view of a different type fails here with
        // ClassCastException.
        Object[] bindings = mapBindings(null, view, 21, null, ItemFeedPostBinding.VIEWS_WITH_IDS);
        TextView textView19 = (TextView) bindings[19];
        TextView textView10 = (TextView) bindings[10];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        TextView textView18 = (TextView) bindings[18];
        Guideline guideline7 = (Guideline) bindings[7];
        ImageView imageView20 = (ImageView) bindings[20];
        SimpleDraweeView draweeView13 = (SimpleDraweeView) bindings[13];
        ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
        TextView textView14 = (TextView) bindings[14];
        ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
        ImageView imageView16 = (ImageView) bindings[16];
        TextView textView17 = (TextView) bindings[17];
        View childView8 = (View) bindings[8];
        ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
        SimpleDraweeView draweeView6 = (SimpleDraweeView) bindings[6];
        CardView cardView5 = (CardView) bindings[5];
        TextView textView9 = (TextView) bindings[9];
        SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
        CardView cardView1 = (CardView) bindings[1];
        Guideline guideline4 = (Guideline) bindings[4];
        // Arguments follow the superclass parameter order. For example, slot 19 becomes nameText,
        // slot 10 timeText, slot 3 contentLayout and slot 2 badgeImage.
        ItemFeedPostBinding binding = new ItemFeedPostBinding(null, view, textView19, textView10,
            constraintLayout3, textView18, imageView20, draweeView13, constraintLayout12, constraintLayout15,
            draweeView6, textView9, draweeView2);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
