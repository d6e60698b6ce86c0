/*
 * Builds the concrete binding for the GridFormBinding layout. create(View) maps 24 slots from the
 * inflated root, casts slots to their view types, and passes 19 of them to the parent constructor
 * in the parent's parameter order. It then clears the root's layout tag, registers itself as the
 * root's binding and marks itself dirty. The remaining methods only track that dirty flag under
 * the instance lock, because the layout declares no variables or observed fields.
 */
package app.databinding;

import android.widget.ScrollView;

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


    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0, so hasPendingBindings() is false until the first invalidateAll().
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
     * Forwards every view unchanged. Unlike the bindings here that map their own views, this
     * constructor expects the views already found, which create(View) does.
     */
    public GridFormFullBinding(Object _bindingComponent, View root, EditText editText, GridLayout emojiGrid, GridLayout emojiGridBuddhist, GridLayout emojiGridComm, GridLayout emojiGridSymbol, TextView favEmojiText, ImageView imageView, LinearLayout layoutSym00, LinearLayout layoutSym01, LinearLayout layoutSym10, LinearLayout layoutSym11, LinearLayout layoutSym12, LinearLayout layoutSym20, LinearLayout layoutSym21, RecyclerView recentEmojiList, RelativeLayout rootViewEmojiPicker, TabLayout tabs, TextView textView2, TextView textView8) {
        super(_bindingComponent, root, editText, emojiGrid, emojiGridBuddhist, emojiGridComm, emojiGridSymbol, favEmojiText, imageView, layoutSym00, layoutSym01, layoutSym10, layoutSym11, layoutSym12, layoutSym20, layoutSym21, recentEmojiList, rootViewEmojiPicker, tabs, textView2, textView8);
    }




    /**
     * Resets to 0 under the same lock as hasPendingBindings() and invalidateAll(), so a reset cannot interleave with a set or a
     * check.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts any id by returning true and keeps nothing, so setting a variable has no effect on
     * the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false because no observable fields are registered, so no field change ever marks
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static GridFormFullBinding create(View view) {
        // There are 24 slots. Slot 0 is the root, and the LinearLayout cast below requires the
        // layout root to be a LinearLayout. Slots 1 to 23 hold the views whose ids are listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(null, view, 24, null, GridFormFullBinding.sViewsWithIds);
        final RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
        final EditText editText8 = (EditText) bindings[8];
        // The four grid arguments come from slots 21, 19, 23 and 17 in that order, so emojiGrid
        // gets slot 21 and emojiGridSymbol gets slot 17. The slot numbers, not the order of these
        // locals, decide which view each field receives.
        final GridLayout gridLayout21 = (GridLayout) bindings[21];
        final GridLayout gridLayout19 = (GridLayout) bindings[19];
        final GridLayout gridLayout23 = (GridLayout) bindings[23];
        final GridLayout gridLayout17 = (GridLayout) bindings[17];
        final TextView textView11 = (TextView) bindings[11];
        final TextView textView1 = (TextView) bindings[1];
        final ImageView imageView3 = (ImageView) bindings[3];
        final ImageView imageView7 = (ImageView) bindings[7];
        final LinearLayout linearLayout20 = (LinearLayout) bindings[20];
        final LinearLayout linearLayout18 = (LinearLayout) bindings[18];
        final LinearLayout linearLayout22 = (LinearLayout) bindings[22];
        final LinearLayout linearLayout16 = (LinearLayout) bindings[16];
        final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        final LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        final LinearLayout linearLayout14 = (LinearLayout) bindings[14];
        final RecyclerView recyclerView10 = (RecyclerView) bindings[10];
        final RelativeLayout relativeLayout12 = (RelativeLayout) bindings[12];
        final ScrollView scrollView13 = (ScrollView) bindings[13];
        final TabLayout tabLayout4 = (TabLayout) bindings[4];
        final TextView textView15 = (TextView) bindings[15];
        final TextView textView9 = (TextView) bindings[9];
        // Argument order follows the GridFormBinding constructor; for example textView2 receives
        // slot 15 and textView8 receives slot 9.
        final GridFormFullBinding binding = new GridFormFullBinding(null, view, editText8, gridLayout21, gridLayout19,
                gridLayout23, gridLayout17, textView11, imageView3, linearLayout20, linearLayout18, linearLayout22,
                linearLayout16, linearLayout2, linearLayout5, linearLayout14, recyclerView10, relativeLayout12,
                tabLayout4, textView15, textView9);
        // Set before invalidateAll(), which replaces -1 with 1, so the flag is nonzero when the
        // binding is returned.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so DataBindingUtil.getBinding(view) can return it
        // later.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
