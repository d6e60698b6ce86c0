package app.databinding;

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
 * Never calls Y in its constructor. mDirtyFlags starts at 0, so X reports nothing pending until Y
 * is called.
 */
public final class ChatInputFragmentBinding extends ChatInputBaseBinding {

    /**
     * 28 keys fill slots 1 to 28, so an array built from this map needs at least 29 entries.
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
     * Nineteen views in the base constructor's order. avatarImage, progressBar and emojiText sit
     * among same-typed neighbours there.
     */
    public ChatInputFragmentBinding(Object bindingComponent, View root, CardView cardRoot, HiChatEditText editText,
            ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
            SimpleDraweeView avatarImage, ImageView imageFifth, ImageView imageSixth, ImageView imageSeventh,
            RelativeLayout layoutFirst, ProgressBar progressBar, RelativeLayout layoutSecond, RecyclerView messageList,
            TextView textFirst, EmojiTextView emojiText, TextView textSecond, TextView textThird,
            TextView textFourth) {
        // Pure pass-through, so a misordered pair of the same type compiles silently.
        super(bindingComponent, root, cardRoot, editText, imageFirst, imageSecond, imageThird, imageFourth,
                avatarImage, imageFifth, imageSixth, imageSeventh, layoutFirst, progressBar, layoutSecond,
                messageList, textFirst, emojiText, textSecond, textThird, textFourth);
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void Y() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        b0();
    }

    // whether a rebind is still pending
    @Override
    public final boolean X() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void U() {
        // Without the lock, a write to a non-volatile long need not be atomic in Java; the shared
        // monitor keeps X from seeing half a value.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
