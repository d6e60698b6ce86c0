/*
 * Concrete binding for the chat layout. A static table maps view ids to binding slots, and create
 * walks the inflated tree with it and casts each slot into the typed fields of
 * ChatInputBaseBinding. A single long, mDirtyFlags, records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, all under the object's monitor. No variables or observed fields are bound, so
 * executeBindings applies nothing to the views. create runs its steps in a fixed order: map,
 * construct, retag the root, then invalidate.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Never calls invalidateAll in its constructor. mDirtyFlags starts at 0, so hasPendingBindings reports nothing pending until invalidateAll
 * is called.
 */
public final class ChatInputFragmentBinding extends ChatInputBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so entries run from 1 to 28.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363097, 1);
        sViewsWithIds.put(2131362330, 2);
        sViewsWithIds.put(2131363016, 3);
        sViewsWithIds.put(2131362365, 4);
        sViewsWithIds.put(2131361956, 5);
        sViewsWithIds.put(2131363549, 6);
        sViewsWithIds.put(2131362473, 7);
        sViewsWithIds.put(2131363546, 8);
        sViewsWithIds.put(2131362352, 9);
        sViewsWithIds.put(2131362326, 10);
        sViewsWithIds.put(2131362358, 11);
        sViewsWithIds.put(2131363122, 12);
        sViewsWithIds.put(2131363080, 13);
        sViewsWithIds.put(2131362463, 14);
        sViewsWithIds.put(2131363553, 15);
        sViewsWithIds.put(2131362736, 16);
        sViewsWithIds.put(2131363670, 17);
        sViewsWithIds.put(2131362901, 18);
        sViewsWithIds.put(2131362738, 19);
        sViewsWithIds.put(2131363671, 20);
        sViewsWithIds.put(2131362351, 21);
        sViewsWithIds.put(2131363018, 22);
        sViewsWithIds.put(2131362641, 23);
        sViewsWithIds.put(2131362470, 24);
        sViewsWithIds.put(2131362117, 25);
        sViewsWithIds.put(2131362386, 26);
        sViewsWithIds.put(2131362542, 27);
        sViewsWithIds.put(2131362471, 28);
    }

    /**
     * Views arrive already resolved, and the constructor only forwards them. Root tagging and the
     * first invalidate happen in create, so a caller using this constructor directly gets neither.
     */
    public ChatInputFragmentBinding(Object bindingComponent, View root, CardView cardRoot, HiChatEditText editText,
            ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
            SimpleDraweeView avatarImage, ImageView imageFifth, ImageView imageSixth, ImageView imageSeventh,
            RelativeLayout layoutFirst, ProgressBar progressBar, RelativeLayout layoutSecond, RecyclerView messageList,
            TextView textFirst, EmojiTextView emojiText, TextView textSecond, TextView textThird,
            TextView textFourth) {
        super(bindingComponent, root, cardRoot, editText, imageFirst, imageSecond, imageThird, imageFourth,
                avatarImage, imageFifth, imageSixth, imageSeventh, layoutFirst, progressBar, layoutSecond,
                messageList, textFirst, emojiText, textSecond, textThird, textFourth);
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the monitor is released, so ViewDataBinding's scheduling does not happen
        // while this binding's lock is held.
        requestRebind();
    }

    // whether a rebind is still pending
    @Override
    public final boolean hasPendingBindings() {
        // Read under the same monitor that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        // Without the lock, a write to a non-volatile long need not be atomic in Java; the shared
        // monitor keeps hasPendingBindings from seeing half a value.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing, so any setVariable call reports
        // success without changing the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // requested.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ChatInputFragmentBinding create(View view) {
        // 29 is one more than the highest slot, 28, in sViewsWithIds, because slot 0 holds the
        // root. Views whose ids are not in the table get no slot in the array.
        Object[] bindings = mapBindings(null, view, 29, null, ChatInputFragmentBinding.sViewsWithIds);
        // Each cast must match the view type the layout has at that slot, or it throws
        // ClassCastException here. For example, slot 5 must be a CardView, and it becomes
        // cardRoot.
        CardView cardView = (CardView) bindings[5];
        HiChatEditText editText = (HiChatEditText) bindings[25];
        ImageView imageView10 = (ImageView) bindings[10];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView21 = (ImageView) bindings[21];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView11 = (ImageView) bindings[11];
        SimpleDraweeView draweeView = (SimpleDraweeView) bindings[4];
        ImageView imageView26 = (ImageView) bindings[26];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView24 = (ImageView) bindings[24];
        ImageView imageView28 = (ImageView) bindings[28];
        ImageView imageView7 = (ImageView) bindings[7];
        FrameLayout frameLayout = (FrameLayout) bindings[27];
        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
        LinearLayout linearLayout19 = (LinearLayout) bindings[19];
        ProgressBar progressBar = (ProgressBar) bindings[18];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
        RelativeLayout relativeLayout22 = (RelativeLayout) bindings[22];
        RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[12];
        TextView textView8 = (TextView) bindings[8];
        EmojiTextView emojiTextView = (EmojiTextView) bindings[6];
        TextView textView15 = (TextView) bindings[15];
        TextView textView17 = (TextView) bindings[17];
        TextView textView20 = (TextView) bindings[20];
        // Arguments follow ChatInputBaseBinding's parameter order, not slot order. Slot 16 goes to
        // layoutFirst, slot 13 to layoutSecond and slot 8 to textFirst.
        ChatInputFragmentBinding binding = new ChatInputFragmentBinding(null, view, cardView, editText,
                imageView2, imageView21, imageView9, imageView11, draweeView, imageView14, imageView24,
                imageView28, relativeLayout16, progressBar, relativeLayout13, recyclerView, textView8,
                emojiTextView, textView15, textView17, textView20);
        // -1L sets all 64 bits, the same value the Impl classes give mDirtyFlags in their
        // initializers. invalidateAll below then sets it to 0x1, and both values read as pending.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Runs after the root's plain tag was cleared and attaches this binding to the root view,
        // which is how DataBindingUtil.getBinding finds it later.
        binding.setRootTag(view);
        // Schedules the first bind pass. Until executeBindings runs, hasPendingBindings returns
        // true.
        binding.invalidateAll();
        // Returned with mDirtyFlags at 0x1 and a bind already requested.
        return binding;
    }
}
