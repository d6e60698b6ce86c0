package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class GridFormFullBinding extends GridFormBinding {


    /**
     * 23 ids take slots 1 to 23; with the root at slot 0, an array built from this map needs 24
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0, so X() is false until the first Y().
     */
    public long mDirtyFlags;

    // view ids and their slots in the bindings array
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362403, 1);
        sViewsWithIds.put(2131362653, 2);
        sViewsWithIds.put(2131362419, 3);
        sViewsWithIds.put(2131363303, 4);
        sViewsWithIds.put(2131362659, 5);
        sViewsWithIds.put(2131361992, 6);
        sViewsWithIds.put(2131362465, 7);
        sViewsWithIds.put(2131362140, 8);
        sViewsWithIds.put(2131363610, 9);
        sViewsWithIds.put(2131363127, 10);
        sViewsWithIds.put(2131362387, 11);
        sViewsWithIds.put(2131363132, 12);
        sViewsWithIds.put(2131363266, 13);
        sViewsWithIds.put(2131362713, 14);
        sViewsWithIds.put(2131363390, 15);
        sViewsWithIds.put(2131362650, 16);
        sViewsWithIds.put(2131362274, 17);
        sViewsWithIds.put(2131362637, 18);
        sViewsWithIds.put(2131362272, 19);
        sViewsWithIds.put(2131362577, 20);
        sViewsWithIds.put(2131362271, 21);
        sViewsWithIds.put(2131362642, 22);
        sViewsWithIds.put(2131362273, 23);
    }

    /**
     * Forwards all nineteen views unchanged and in the same order to GridFormBinding.
     */
    public GridFormFullBinding(Object _bindingComponent, View root, EditText editText, GridLayout emojiGrid, GridLayout emojiGridBuddhist, GridLayout emojiGridComm, GridLayout emojiGridSymbol, TextView favEmojiText, ImageView imageView, LinearLayout layoutSym00, LinearLayout layoutSym01, LinearLayout layoutSym10, LinearLayout layoutSym11, LinearLayout layoutSym12, LinearLayout layoutSym20, LinearLayout layoutSym21, RecyclerView recentEmojiList, RelativeLayout rootViewEmojiPicker, TabLayout tabs, TextView textView2, TextView textView8) {
        super(_bindingComponent, root, editText, emojiGrid, emojiGridBuddhist, emojiGridComm, emojiGridSymbol, favEmojiText, imageView, layoutSym00, layoutSym01, layoutSym10, layoutSym11, layoutSym12, layoutSym20, layoutSym21, recentEmojiList, rootViewEmojiPicker, tabs, textView2, textView8);
    }




    /**
     * Resets to 0 under the same lock as X() and Y(), so a reset cannot interleave with a set or a
     * check.
     */
    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        b0();
    }
}
