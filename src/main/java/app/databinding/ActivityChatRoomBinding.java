package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;

public
final class ActivityChatRoomBinding extends FragmentChatBinding {

	/**
	 * Maps view ids to slots 1 to 33. Slot 0 is left for the root.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131363012, 1);
		VIEWS_WITH_IDS.put(2131362909, 2);
		VIEWS_WITH_IDS.put(2131362902, 3);
		VIEWS_WITH_IDS.put(2131362546, 4);
		VIEWS_WITH_IDS.put(2131362330, 5);
		VIEWS_WITH_IDS.put(2131363355, 6);
		VIEWS_WITH_IDS.put(2131362622, 7);
		VIEWS_WITH_IDS.put(2131363443, 8);
		VIEWS_WITH_IDS.put(2131362413, 9);
		VIEWS_WITH_IDS.put(2131363006, 10);
		VIEWS_WITH_IDS.put(2131362994, 11);
		VIEWS_WITH_IDS.put(2131363122, 12);
		VIEWS_WITH_IDS.put(2131363080, 13);
		VIEWS_WITH_IDS.put(2131362463, 14);
		VIEWS_WITH_IDS.put(2131363553, 15);
		VIEWS_WITH_IDS.put(2131363028, 16);
		VIEWS_WITH_IDS.put(2131363265, 17);
		VIEWS_WITH_IDS.put(2131362729, 18);
		VIEWS_WITH_IDS.put(2131363149, 19);
		VIEWS_WITH_IDS.put(2131363651, 20);
		VIEWS_WITH_IDS.put(2131362361, 21);
		VIEWS_WITH_IDS.put(2131362666, 22);
		VIEWS_WITH_IDS.put(2131362989, 23);
		VIEWS_WITH_IDS.put(2131363018, 24);
		VIEWS_WITH_IDS.put(2131362641, 25);
		VIEWS_WITH_IDS.put(2131362469, 26);
		VIEWS_WITH_IDS.put(2131362470, 27);
		VIEWS_WITH_IDS.put(2131362117, 28);
		VIEWS_WITH_IDS.put(2131362386, 29);
		VIEWS_WITH_IDS.put(2131362542, 30);
		VIEWS_WITH_IDS.put(2131362471, 31);
		VIEWS_WITH_IDS.put(2131362488, 32);
		VIEWS_WITH_IDS.put(2131363405, 33);
	}

	/**
	 * Has no initializer, so this starts at 0. hasPendingBindings reports false until
	 * invalidateAll is called, and the constructor never calls it.
	 */
	public long dirtyFlags;

	/**
	 * Passes all 23 views straight to the parent in the parent's parameter order. The repeated
	 * ImageView, RelativeLayout and TextView types mean a misordered argument still compiles.
	 */
	public ActivityChatRoomBinding(
		Object object,
		View view,
		HiChatEditText editText,
		ImageView imageView,
		ImageView imageView2,
		ImageView imageView3,
		ImageView imageView4,
		ImageView imageView5,
		LinearLayout linearLayout,
		LinearLayout linearLayout2,
		ProgressBar progressBar,
		PlayerView playerView,
		RelativeLayout relativeLayout,
		RelativeLayout relativeLayout2,
		RelativeLayout relativeLayout3,
		RelativeLayout relativeLayout4,
		RelativeLayout relativeLayout5,
		RelativeLayout relativeLayout6,
		RecyclerView recyclerView,
		ScrollView scrollView,
		EmojiTextView textView,
		TextView textView2,
		TextView textView3,
		TextView textView4,
		TextView textView5
	) {
		super(object, view, editText, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, progressBar, playerView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, recyclerView, scrollView, textView, textView2, textView3, textView4, textView5);
	}

	/**
	 * No variables are bound, so executing only clears the dirty flag.
	 */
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
