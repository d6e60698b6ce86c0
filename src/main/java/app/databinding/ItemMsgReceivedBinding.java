/*
 * Binds a received-message list item whose view tree fills forty-five slots. The constructor
 * gathers them with mapBindings and passes the LinearLayouts in slots 2 and 1 to
 * DualLayoutBinding. It then type-checks the other tagged views and runs helper setup on the views
 * in slots 4 and 3 when they exist. linearLayout1 and linearLayout2 are inherited fields, read
 * only after super() returns. Pending state is one mDirtyFlags word under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.custom_view.SmoothCheckBoxWithBg;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

import androidx.databinding.ViewDataBinding;
import app.network.IncludedLayoutBinding;
import app.view.NestedLayoutBinding;

public final class ItemMsgReceivedBinding extends DualLayoutBinding {

    /**
     * Gives ids only to slots 5 to 44, so mapBindings must fill slots 0 to 4 from the views' own
     * tags.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
  
    /**
     * Starts at -1, so hasPendingBindings reports true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    static {
        sViewIdMap.put(2131362998, 5);
        sViewIdMap.put(2131363538, 6);
        sViewIdMap.put(2131363539, 7);
        sViewIdMap.put(2131362669, 8);
        sViewIdMap.put(2131361961, 9);
        sViewIdMap.put(2131363079, 10);
        sViewIdMap.put(2131362486, 11);
        sViewIdMap.put(2131363164, 12);
        sViewIdMap.put(2131363596, 13);
        sViewIdMap.put(2131363599, 14);
        sViewIdMap.put(2131363165, 15);
        sViewIdMap.put(2131363718, 16);
        sViewIdMap.put(2131362397, 17);
        sViewIdMap.put(2131362393, 18);
        sViewIdMap.put(2131362634, 19);
        sViewIdMap.put(2131363481, 20);
        sViewIdMap.put(2131363641, 21);
        sViewIdMap.put(2131363537, 22);
        sViewIdMap.put(2131363373, 23);
        sViewIdMap.put(2131363162, 24);
        sViewIdMap.put(2131362265, 25);
        sViewIdMap.put(2131362591, 26);
        sViewIdMap.put(2131362344, 27);
        sViewIdMap.put(2131363420, 28);
        sViewIdMap.put(2131363419, 29);
        sViewIdMap.put(2131362692, 30);
        sViewIdMap.put(2131362438, 31);
        sViewIdMap.put(2131362792, 32);
        sViewIdMap.put(2131362672, 33);
        sViewIdMap.put(2131363161, 34);
        sViewIdMap.put(2131361957, 35);
        sViewIdMap.put(2131363550, 36);
        sViewIdMap.put(2131362428, 37);
        sViewIdMap.put(2131363548, 38);
        sViewIdMap.put(2131363547, 39);
        sViewIdMap.put(2131363104, 40);
        sViewIdMap.put(2131363168, 41);
        sViewIdMap.put(2131363676, 42);
        sViewIdMap.put(2131363572, 43);
        sViewIdMap.put(2131363540, 44);
    }

    
    public ItemMsgReceivedBinding(View root) {
        // Uses forty-five slots, indexed 0 to 44. For example, the view whose id maps to 22 ends
        // up in bindings[22] and is checked as an EmojiTextView below.
        this(root, mapBindings(null, root, 45, null, sViewIdMap));
    }

    private ItemMsgReceivedBinding(View root, Object[] bindings) {
        super(null, root,
                ((LinearLayout) bindings[2]),
                ((LinearLayout) bindings[1]));
        // Tagged views that are only type-checked, not stored.
        CardView cardAt35 = (CardView) bindings[35];
        // A null slot passes any of these casts; only a present view of the wrong type throws
        // ClassCastException, which stops construction.
        SmoothCheckBoxWithBg checkBoxAt9 = (SmoothCheckBoxWithBg) bindings[9];
        GridLayout gridAt25 = (GridLayout) bindings[25];
        ImageView imageAt27 = (ImageView) bindings[27];
        ImageView imageAt18 = (ImageView) bindings[18];
        LinearLayout layoutAt17 = (LinearLayout) bindings[17];
        ImageView imageAt37 = (ImageView) bindings[37];
        ImageView imageAt31 = (ImageView) bindings[31];
        ImageView imageAt11 = (ImageView) bindings[11];
        LinearLayout layoutAt26 = (LinearLayout) bindings[26];
        LinearLayout layoutAt19 = (LinearLayout) bindings[19];
        LinearLayout layoutAt8 = (LinearLayout) bindings[8];
        LinearLayout layoutAt33 = (LinearLayout) bindings[33];
        LinearLayout layoutAt30 = (LinearLayout) bindings[30];
        Chronometer chronometerAt32 = (Chronometer) bindings[32];
        RelativeLayout relativeAt5 = (RelativeLayout) bindings[5];
        RelativeLayout relativeAt10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeAt40 = (RelativeLayout) bindings[40];
        SimpleDraweeView draweeAt34 = (SimpleDraweeView) bindings[34];
        SimpleDraweeView draweeAt24 = (SimpleDraweeView) bindings[24];
        SimpleDraweeView draweeAt12 = (SimpleDraweeView) bindings[12];
        SimpleDraweeView draweeAt15 = (SimpleDraweeView) bindings[15];
        SimpleDraweeView draweeAt41 = (SimpleDraweeView) bindings[41];
        TransformationLayout transformationAt23 = (TransformationLayout) bindings[23];
        TextView textAt29 = (TextView) bindings[29];
        TextView textAt28 = (TextView) bindings[28];
        TextView textAt20 = (TextView) bindings[20];
        EmojiTextView emojiTextAt22 = (EmojiTextView) bindings[22];
        TextView textAt6 = (TextView) bindings[6];
        TextView textAt7 = (TextView) bindings[7];
        TextView textAt44 = (TextView) bindings[44];
        TextView textAt39 = (TextView) bindings[39];
        TextView textAt38 = (TextView) bindings[38];
        EmojiTextView emojiTextAt36 = (EmojiTextView) bindings[36];
        TextView textAt43 = (TextView) bindings[43];
        TextView textAt13 = (TextView) bindings[13];
        EmojiTextView emojiTextAt14 = (EmojiTextView) bindings[14];
        TextView textAt21 = (TextView) bindings[21];
        TextView textAt42 = (TextView) bindings[42];
        // Casts to plain View, so any widget in slot 16 passes.
        View viewAt16 = (View) bindings[16];
        // Reads an inherited field; this relies on the super call above having already run.
        linearLayout1.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        // Passes the view in slot 4, if the layout has one, to IncludedLayoutBinding.attach; a
        // null slot skips the call.
        Object view = bindings[4];
        if (view != null){
            IncludedLayoutBinding.attach((View)view);
        }
        // The same variable is reused for slot 3. NestedLayoutBinding.apply is skipped when that slot
        // is null.
        view = bindings[3];
        if (view != null){
            NestedLayoutBinding.apply((View)view);
        }

        // Clears the tag on the second inherited layout as well, so neither base view keeps a tag
        // that was read during mapping.
        linearLayout2.setTag(null);
        // Stores this binding on the item root once all the tags above are cleared.
        setRootTag(root);
        // Runs last: it marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Has nothing to write into the views, so clearing the flag is the whole rebind;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 1, replacing the initial -1; any nonzero value marks work as pending.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and discards the value, so setting a variable never changes
        // the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registers no observable fields, so no change can ever request a rebind.
        return false;
    }
}
