/*
 * Builds the data binding for the group stream chat layout: create runs mapBindings over the
 * inflated tree with VIEWS_WITH_IDS to get a 34-slot array, casts slots to their view types and
 * hands 23 of them to the constructor, which forwards them to the final fields of
 * ActivityGroupStreamBinding. No variables are bound, so dirtyFlags is the only state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the lock on this.
 */
package app.databinding;

import com.facebook.drawee.view.SimpleDraweeView;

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

/**
 * Adds only the dirty flag and the id-to-slot table to the parent's view fields, and create is
 * what fills the views from an inflated layout.
 */
public
final class ActivityGroupStreamBindingImpl extends ActivityGroupStreamBinding {

	/**
	 * Maps view ids to slots 1 to 33. Slot 0 is left for the root.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;

	static {
		// Each key is a view id and each value an index in the array mapBindings returns, and
		// create casts those same indices, so changing a value here means changing the matching
		// cast there.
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
	public ActivityGroupStreamBindingImpl(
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
		// Does no work of its own, so every view field, including etChatMsg as a second reference
		// to the edit text, is set by the parent.
		super(object, view, editText, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, progressBar, playerView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, recyclerView, scrollView, textView, textView2, textView3, textView4, textView5);
	}

	/**
	 * No variables are bound, so executing only clears the dirty flag.
	 */
	@Override
	public final
	void executeBindings() {
		// Uses the same monitor as hasPendingBindings and invalidateAll, so a clear here cannot
		// interleave with a set there.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final
	boolean hasPendingBindings() {
		// Any nonzero value counts: 1 after invalidateAll, or -1 inside create between its direct
		// assignment and its call to invalidateAll.
		synchronized (this) {
			boolean bl;
			bl = this.dirtyFlags != 0L;
			return bl;
		}
	}

	/**
	 * The flag is set under the lock, but requestRebind is called only after the lock is released.
	 */
	@Override
	public final
	void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

    /**
     * Reports success for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field, so no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ActivityGroupStreamBindingImpl create(View view) {
        Object viewsWithIds = ActivityGroupStreamBindingImpl.VIEWS_WITH_IDS;
        // The slot count is 34, indices 0 to 33, with no includes. The highest index read is 33
        // (textView33).
        Object[] bindings = mapBindings(null, view, 34, null, ActivityGroupStreamBindingImpl.VIEWS_WITH_IDS);
        // Each local is named after its slot. A slot holding a view of another type throws
        // ClassCastException here, while an empty slot casts to null and is passed on as null.
        HiChatEditText editText28 = (HiChatEditText) bindings[28];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView21 = (ImageView) bindings[21];
        ImageView imageView29 = (ImageView) bindings[29];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView26 = (ImageView) bindings[26];
        ImageView imageView27 = (ImageView) bindings[27];
        ImageView imageView31 = (ImageView) bindings[31];
        ImageView imageView32 = (ImageView) bindings[32];
        LinearLayout linearLayout30 = (LinearLayout) bindings[30];
        RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        LinearLayout linearLayout25 = (LinearLayout) bindings[25];
        LinearLayout linearLayout22 = (LinearLayout) bindings[22];
        LinearLayout linearLayout18 = (LinearLayout) bindings[18];
        ProgressBar progressBar3 = (ProgressBar) bindings[3];
        PlayerView playerView2 = (PlayerView) bindings[2];
        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        RelativeLayout relativeLayout24 = (RelativeLayout) bindings[24];
        RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
        RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        RecyclerView recyclerView12 = (RecyclerView) bindings[12];
        SimpleDraweeView draweeView19 = (SimpleDraweeView) bindings[19];
        ScrollView scrollView17 = (ScrollView) bindings[17];
        EmojiTextView emojiTextView6 = (EmojiTextView) bindings[6];
        TextView textView33 = (TextView) bindings[33];
        TextView textView8 = (TextView) bindings[8];
        TextView textView15 = (TextView) bindings[15];
        TextView textView20 = (TextView) bindings[20];
        // Argument position, not local name, picks each field: slot 28 fills inputEdit and
        // etChatMsg, slot 29 fills sendImage, slot 11 fills rootLayout, slot 0 fills toolbarLayout
        // and slot 33 fills nameText.
        ActivityGroupStreamBindingImpl binding = new ActivityGroupStreamBindingImpl(null, view, editText28, imageView29, imageView9,
            imageView14, imageView31, imageView32, linearLayout22, linearLayout18, progressBar3, playerView2,
            relativeLayout11, relativeLayout10, relativeLayout24, relativeLayout16, relativeLayout13, relativeLayout0,
            recyclerView12, scrollView17, emojiTextView6, textView33, textView8, textView15, textView20);
        // All 64 bits set. Only some of the views read above go to the constructor, in its fixed
        // order.
        binding.dirtyFlags = -1L;
        // rootLayout was filled from slot 11 in the call above, so this clears that view's tag,
        // and it throws NullPointerException if slot 11 was empty.
        binding.rootLayout.setTag(null);
        // Tags the inflated root view with this binding.
        binding.setRootTag(view);
        // Replaces the -1 set above with 1 and requests a rebind, so create returns a binding that
        // reports pending work until executeBindings runs.
        binding.invalidateAll();
        return binding;
    }
}
