/*
 * Binds a large layout through the static create method. mapBindings gathers the views into 52
 * slots and slots 1 and 2 go to the DualLayoutBinding parent. The tags of slots 0, 1 and 2 are
 * cleared, any included layouts present at slots 3 and 4 are bound, and the root is tagged with
 * this binding before invalidateAll marks it dirty and schedules a pass. The binding holds no
 * variables; its only state is a dirty flag that executeBindings resets to zero. The public
 * constructor only forwards to the parent, so code that builds the binding directly skips all of
 * that setup.
 */
package app.databinding;

import include.IncludedLayoutBinder;
import support.IncludedLayoutBinding;
import android.widget.Chronometer;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.custom_view.SmoothCheckBoxWithBg;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMsgSentBinding extends DualLayoutBinding {

    /**
     * Keys are view ids and values are slots 5 through 51. Slots 0 to 4 are not listed, so
     * mapBindings fills them another way, and create treats slots 3 and 4 as possibly empty.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362998, 5);
        sViewsWithIds.put(2131363538, 6);
        sViewsWithIds.put(2131363539, 7);
        sViewsWithIds.put(2131363029, 8);
        sViewsWithIds.put(2131361961, 9);
        sViewsWithIds.put(2131363028, 10);
        sViewsWithIds.put(2131363079, 11);
        sViewsWithIds.put(2131363540, 12);
        sViewsWithIds.put(2131362900, 13);
        sViewsWithIds.put(2131362468, 14);
        sViewsWithIds.put(2131362472, 15);
        sViewsWithIds.put(2131363164, 16);
        sViewsWithIds.put(2131361956, 17);
        sViewsWithIds.put(2131363549, 18);
        sViewsWithIds.put(2131362458, 19);
        sViewsWithIds.put(2131363596, 20);
        sViewsWithIds.put(2131363599, 21);
        sViewsWithIds.put(2131363165, 22);
        sViewsWithIds.put(2131363718, 23);
        sViewsWithIds.put(2131362397, 24);
        sViewsWithIds.put(2131362393, 25);
        sViewsWithIds.put(2131362634, 26);
        sViewsWithIds.put(2131363481, 27);
        sViewsWithIds.put(2131363641, 28);
        sViewsWithIds.put(2131363537, 29);
        sViewsWithIds.put(2131362591, 30);
        sViewsWithIds.put(2131362344, 31);
        sViewsWithIds.put(2131363420, 32);
        sViewsWithIds.put(2131363419, 33);
        sViewsWithIds.put(2131363373, 34);
        sViewsWithIds.put(2131363162, 35);
        sViewsWithIds.put(2131362265, 36);
        sViewsWithIds.put(2131362692, 37);
        sViewsWithIds.put(2131362438, 38);
        sViewsWithIds.put(2131362792, 39);
        sViewsWithIds.put(2131362672, 40);
        sViewsWithIds.put(2131363161, 41);
        sViewsWithIds.put(2131361957, 42);
        sViewsWithIds.put(2131363550, 43);
        sViewsWithIds.put(2131362428, 44);
        sViewsWithIds.put(2131363548, 45);
        sViewsWithIds.put(2131363547, 46);
        sViewsWithIds.put(2131363104, 47);
        sViewsWithIds.put(2131363168, 48);
        sViewsWithIds.put(2131363676, 49);
        sViewsWithIds.put(2131363572, 50);
        sViewsWithIds.put(2131362486, 51);
    }

    /**
     * Starts at 0 and the constructor never calls invalidateAll, so hasPendingBindings reports false until invalidateAll sets it
     */
    public long mDirtyFlags;

    /**
     * Stores nothing itself; primary and secondary go straight to DualLayoutBinding.
     */
    public ItemMsgSentBinding(@Nullable Object component, @NonNull View anchor, @Nullable LinearLayout primary, @Nullable LinearLayout secondary) {
        super(component, anchor, primary, secondary);
    }

    /**
     * Sets no view properties; a binding pass only returns the flag to zero, which ends the
     * pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, so both the -1 written in create and the 1 from
        // invalidateAll read as true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Set under the lock, but requestRebind is called after the lock is released
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before this call because the scheduled pass skips executeBindings when
        // hasPendingBindings reports false.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change asks for a rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ItemMsgSentBinding create(View view) {
        // The size 52 is one past 51, the highest slot in sViewsWithIds, so every index read below
        // is in range.
        Object[] bindings = mapBindings(null, view, 52, null, ItemMsgSentBinding.sViewsWithIds);
        // Each cast checks the view in its slot; a layout with another type there throws
        // ClassCastException before the binding exists.
        CardView cardView17 = (CardView) bindings[17];
        CardView cardView42 = (CardView) bindings[42];
        SmoothCheckBoxWithBg checkBox9 = (SmoothCheckBoxWithBg) bindings[9];
        GridLayout gridLayout36 = (GridLayout) bindings[36];
        ImageView imageView31 = (ImageView) bindings[31];
        ImageView imageView25 = (ImageView) bindings[25];
        LinearLayout linearLayout24 = (LinearLayout) bindings[24];
        ImageView imageView44 = (ImageView) bindings[44];
        ImageView imageView38 = (ImageView) bindings[38];
        ImageView imageView19 = (ImageView) bindings[19];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView15 = (ImageView) bindings[15];
        ImageView imageView51 = (ImageView) bindings[51];
        LinearLayout linearLayout30 = (LinearLayout) bindings[30];
        LinearLayout linearLayout26 = (LinearLayout) bindings[26];
        LinearLayout linearLayout40 = (LinearLayout) bindings[40];
        LinearLayout linearLayout37 = (LinearLayout) bindings[37];
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        Chronometer chronometer39 = (Chronometer) bindings[39];
        ProgressBar progressBar13 = (ProgressBar) bindings[13];
        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
        LinearLayout linearLayout11 = (LinearLayout) bindings[11];
        RelativeLayout relativeLayout47 = (RelativeLayout) bindings[47];
        SimpleDraweeView draweeView41 = (SimpleDraweeView) bindings[41];
        SimpleDraweeView draweeView35 = (SimpleDraweeView) bindings[35];
        SimpleDraweeView draweeView16 = (SimpleDraweeView) bindings[16];
        SimpleDraweeView draweeView22 = (SimpleDraweeView) bindings[22];
        SimpleDraweeView draweeView48 = (SimpleDraweeView) bindings[48];
        TransformationLayout transformationLayout34 = (TransformationLayout) bindings[34];
        TextView textView33 = (TextView) bindings[33];
        TextView textView32 = (TextView) bindings[32];
        TextView textView27 = (TextView) bindings[27];
        EmojiTextView emojiTextView29 = (EmojiTextView) bindings[29];
        TextView textView6 = (TextView) bindings[6];
        TextView textView7 = (TextView) bindings[7];
        TextView textView12 = (TextView) bindings[12];
        TextView textView46 = (TextView) bindings[46];
        TextView textView45 = (TextView) bindings[45];
        EmojiTextView emojiTextView18 = (EmojiTextView) bindings[18];
        EmojiTextView emojiTextView43 = (EmojiTextView) bindings[43];
        TextView textView50 = (TextView) bindings[50];
        TextView textView20 = (TextView) bindings[20];
        EmojiTextView emojiTextView21 = (EmojiTextView) bindings[21];
        TextView textView28 = (TextView) bindings[28];
        TextView textView49 = (TextView) bindings[49];
        View childView23 = (View) bindings[23];
        // Slot 2 becomes primary and slot 1 becomes secondary, the reverse of slot order.
        ItemMsgSentBinding binding = new ItemMsgSentBinding(null, view, linearLayout2, linearLayout1);
        // invalidateAll overwrites this with 1 at the end of create; both values are nonzero.
        binding.mDirtyFlags = -1L;
        // Slots 1 and 2, like slot 0, have their tags cleared: they have no entry in
        // sViewsWithIds, so mapBindings located them by tag.
        linearLayout2.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // included layouts are bound only when present
        Object includedView4 = bindings[4];
        if (includedView4 != null) {
          IncludedLayoutBinding.bind((View) includedView4);
        }
        // Index 3 goes to IncludedLayoutBinder and index 4 to IncludedLayoutBinding. Each null
        // check guards only its own index, so one include can be absent while the other is
        // still bound.
        Object includedView3 = bindings[3];
        if (includedView3 != null) {
          IncludedLayoutBinder.bind((View) includedView3);
        }
        // containerLayout is cleared after the included views, followed by setRootTag and then invalidateAll().
        // item_pin_msg_sent keeps the same order.
        linearLayout1.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
