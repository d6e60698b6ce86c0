package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public
final class ItemFeedPostBinding extends ItemUserCardBinding {

	/**
	 * Maps view ids to slots 1 to 20. Slot 0 is left for the root.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;

	/**
	 * Has no initializer, so this starts at 0. Nothing reads as pending until invalidateAll runs,
	 * and the constructor does not call it.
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

	/**
	 * Takes the views ready-made and passes them to the parent unchanged and in the same order.
	 * Several arguments share a type, so their order must match the parent's.
	 */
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
}
