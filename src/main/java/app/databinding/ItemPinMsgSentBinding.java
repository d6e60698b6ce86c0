/*
 * Turns an inflated item layout into a binding object. The create method maps the view tree into
 * 33 slots using VIEW_IDS, casts each slot to its view class, builds the binding around slots 2
 * and 1, clears view tags, binds the two included layouts and invalidates. No variables are
 * declared, so setVariable, onFieldChange and executeBindings touch no views. The only state is
 * dirtyFlags, which is read and written under the instance lock.
 */
package app.databinding;

import include.IncludedLayoutBinder;
import support.IncludedLayoutBinding;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Forwards two LinearLayouts to DualLayoutBinding. Its map covers indices 5 to 32.
 */
public final class ItemPinMsgSentBinding extends DualLayoutBinding {
    /**
     * The map is shared by every instance and filled once in the static block. The create method
     * passes it to mapBindings to put each view id at its slot.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so hasPendingBindings returns false until invalidateAll is called. The constructor never calls it.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        // Starts at index 5, so this map assigns nothing to indices 0 to 4.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362998, 5);
        VIEW_IDS.put(2131363538, 6);
        VIEW_IDS.put(2131363539, 7);
        VIEW_IDS.put(2131363028, 8);
        VIEW_IDS.put(2131363079, 9);
        VIEW_IDS.put(2131363099, 10);
        VIEW_IDS.put(2131363540, 11);
        VIEW_IDS.put(2131362472, 12);
        VIEW_IDS.put(2131363164, 13);
        VIEW_IDS.put(2131363596, 14);
        VIEW_IDS.put(2131363599, 15);
        VIEW_IDS.put(2131363165, 16);
        VIEW_IDS.put(2131363718, 17);
        VIEW_IDS.put(2131362397, 18);
        VIEW_IDS.put(2131362393, 19);
        VIEW_IDS.put(2131362634, 20);
        VIEW_IDS.put(2131363481, 21);
        VIEW_IDS.put(2131363641, 22);
        VIEW_IDS.put(2131363537, 23);
        VIEW_IDS.put(2131363373, 24);
        VIEW_IDS.put(2131363162, 25);
        VIEW_IDS.put(2131362692, 26);
        VIEW_IDS.put(2131362438, 27);
        VIEW_IDS.put(2131362792, 28);
        VIEW_IDS.put(2131363104, 29);
        VIEW_IDS.put(2131363168, 30);
        VIEW_IDS.put(2131363676, 31);
        // Index 32 is the highest slot, one below the 33 that create passes to mapBindings. An id
        // put at 33 or above would also need that count raised.
        VIEW_IDS.put(2131363572, 32);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no variables or expressions are bound
            // here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both -1 and 1 return true.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // This runs after the lock is released, so the rebind request never runs while holding it.
        requestRebind();
    }

    /**
     * Both layout arguments share a type. Swapping them still compiles, so their order must match
     * the superclass.
     */
    public ItemPinMsgSentBinding(Object bindingComponent, View root, LinearLayout linearLayout, LinearLayout linearLayout1) {
        super(bindingComponent, root, linearLayout, linearLayout1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored, so callers always get true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ItemPinMsgSentBinding create(View view) {
        // The array has slots 0 to 32, and ids in VIEW_IDS fill slots 5 to 32. For example, the
        // first entry lands in bindings[5] and is cast to RelativeLayout. Slots 0 to 4 are filled
        // without the map. A slot whose view is absent stays null, and a null passes any cast
        // here, while a view of another class throws ClassCastException.
        Object[] bindings = mapBindings(null, view, 33, null, ItemPinMsgSentBinding.VIEW_IDS);
        ImageView imageView19 = (ImageView) bindings[19];
        LinearLayout linearLayout18 = (LinearLayout) bindings[18];
        ImageView imageView27 = (ImageView) bindings[27];
        ImageView imageView12 = (ImageView) bindings[12];
        LinearLayout linearLayout20 = (LinearLayout) bindings[20];
        LinearLayout linearLayout26 = (LinearLayout) bindings[26];
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        Chronometer chronometer28 = (Chronometer) bindings[28];
        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
        RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeLayout29 = (RelativeLayout) bindings[29];
        SimpleDraweeView draweeView25 = (SimpleDraweeView) bindings[25];
        SimpleDraweeView draweeView13 = (SimpleDraweeView) bindings[13];
        SimpleDraweeView draweeView16 = (SimpleDraweeView) bindings[16];
        SimpleDraweeView draweeView30 = (SimpleDraweeView) bindings[30];
        TransformationLayout transformationLayout24 = (TransformationLayout) bindings[24];
        TextView textView21 = (TextView) bindings[21];
        EmojiTextView emojiTextView23 = (EmojiTextView) bindings[23];
        TextView textView6 = (TextView) bindings[6];
        TextView textView7 = (TextView) bindings[7];
        TextView textView11 = (TextView) bindings[11];
        TextView textView32 = (TextView) bindings[32];
        TextView textView14 = (TextView) bindings[14];
        TextView textView15 = (TextView) bindings[15];
        TextView textView22 = (TextView) bindings[22];
        TextView textView31 = (TextView) bindings[31];
        View childView17 = (View) bindings[17];
        // Slot 2 goes in as the first layout and slot 1 as the second.
        ItemPinMsgSentBinding binding = new ItemPinMsgSentBinding(null, view, linearLayout2, linearLayout1);
        // The invalidateAll call below replaces this with 1 before create returns.
        binding.dirtyFlags = -1L;
        linearLayout2.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 3 and 4 hold included layouts. Each is handed to its own binder, and a null slot
        // is skipped.
        Object includedView4 = bindings[4];
        if (includedView4 != null) {
          IncludedLayoutBinding.bind((View) includedView4);
        }
        Object includedView3 = bindings[3];
        if (includedView3 != null) {
          IncludedLayoutBinder.bind((View) includedView3);
        }
        linearLayout1.setTag(null);
        // This links the root view to this binding before the first rebind is requested.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
