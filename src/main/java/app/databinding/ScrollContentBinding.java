/*
 * Builds a view binding for a layout with 33 mapped slots and a LinearLayout at slot 0. Slots 3 to
 * 32 come from VIEW_IDS, and create casts most of them to check their widget types. Only the
 * LinearLayout at slot 1 reaches MessageContainerBinding. When slot 2 holds a view, that view is
 * passed to IncludedLayoutBinding.bind. create then clears the tags on slots 0 and 1, attaches the
 * binding to the root and invalidates, with the dirty flag guarded by the object's lock.
 */
package app.databinding;

import support.IncludedLayoutBinding;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public final class ScrollContentBinding extends MessageContainerBinding {
    /**
     * Id entries start at slot 3. Slots 0 to 2 have no id, and create reads them as the root
     * LinearLayout, the LinearLayout passed to the superclass and an included view.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so hasPendingBindings returns false until invalidateAll runs. This class's constructor never calls invalidateAll.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The first id entry fills slot 3, which create casts to RelativeLayout.
        sparseIntArray.put(2131362998, 3);
        VIEW_IDS.put(2131363538, 4);
        VIEW_IDS.put(2131363539, 5);
        VIEW_IDS.put(2131362669, 6);
        VIEW_IDS.put(2131363079, 7);
        VIEW_IDS.put(2131362486, 8);
        VIEW_IDS.put(2131362700, 9);
        VIEW_IDS.put(2131363164, 10);
        VIEW_IDS.put(2131363596, 11);
        VIEW_IDS.put(2131363599, 12);
        VIEW_IDS.put(2131363165, 13);
        VIEW_IDS.put(2131363718, 14);
        VIEW_IDS.put(2131362397, 15);
        VIEW_IDS.put(2131362393, 16);
        VIEW_IDS.put(2131362634, 17);
        VIEW_IDS.put(2131363481, 18);
        VIEW_IDS.put(2131363641, 19);
        VIEW_IDS.put(2131363537, 20);
        VIEW_IDS.put(2131363373, 21);
        VIEW_IDS.put(2131363162, 22);
        VIEW_IDS.put(2131362692, 23);
        VIEW_IDS.put(2131362438, 24);
        VIEW_IDS.put(2131362792, 25);
        VIEW_IDS.put(2131363104, 26);
        VIEW_IDS.put(2131363168, 27);
        VIEW_IDS.put(2131363676, 28);
        VIEW_IDS.put(2131363572, 29);
        VIEW_IDS.put(2131363099, 30);
        VIEW_IDS.put(2131362485, 31);
        // Slot 32 is the highest, which is why create requests 33 slots.
        VIEW_IDS.put(2131363540, 32);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Only forwards to the superclass. It neither reads VIEW_IDS nor calls invalidateAll.
     */
    public ScrollContentBinding(Object bindingComponent, View root, ViewGroup viewGroup) {
        // create passes slot 1 here as the ViewGroup.
        super(bindingComponent, root, viewGroup);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ScrollContentBinding create(View view) {
        // 33 slots is one more than the largest index in VIEW_IDS. Slots 1 and 2, which have no
        // id, are still in range.
        Object[] bindings = mapBindings(null, view, 33, null, ScrollContentBinding.VIEW_IDS);
        // Each cast throws ClassCastException if the layout puts a different widget type at that
        // slot, so type changes in the layout surface here.
        ImageView imageView16 = (ImageView) bindings[16];
        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
        ImageView imageView24 = (ImageView) bindings[24];
        ImageView imageView31 = (ImageView) bindings[31];
        ImageView imageView8 = (ImageView) bindings[8];
        LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
        // Slot 25 must be a Chronometer and slot 21, further down, a TransformationLayout.
        Chronometer chronometer25 = (Chronometer) bindings[25];
        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
        RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
        RelativeLayout relativeLayout30 = (RelativeLayout) bindings[30];
        RelativeLayout relativeLayout26 = (RelativeLayout) bindings[26];
        SimpleDraweeView draweeView22 = (SimpleDraweeView) bindings[22];
        SimpleDraweeView draweeView10 = (SimpleDraweeView) bindings[10];
        SimpleDraweeView draweeView13 = (SimpleDraweeView) bindings[13];
        SimpleDraweeView draweeView27 = (SimpleDraweeView) bindings[27];
        TransformationLayout transformationLayout21 = (TransformationLayout) bindings[21];
        TextView textView18 = (TextView) bindings[18];
        EmojiTextView emojiTextView20 = (EmojiTextView) bindings[20];
        TextView textView4 = (TextView) bindings[4];
        TextView textView5 = (TextView) bindings[5];
        TextView textView32 = (TextView) bindings[32];
        TextView textView29 = (TextView) bindings[29];
        TextView textView11 = (TextView) bindings[11];
        TextView textView12 = (TextView) bindings[12];
        TextView textView19 = (TextView) bindings[19];
        TextView textView28 = (TextView) bindings[28];
        // Slot 14 is cast only to View, so any widget type there passes the check.
        View childView14 = (View) bindings[14];
        // Only slot 1 is handed to the constructor, as the ViewGroup.
        ScrollContentBinding binding = new ScrollContentBinding(null, view, linearLayout1);
        // -1 marks all bits dirty. invalidateAll below changes it to 1, so pending work is
        // reported until executeBindings clears it.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 2 may be null, and the check skips the bind call in that case.
        Object includedView2 = bindings[2];
        if (includedView2 != null) {
          IncludedLayoutBinding.bind((View) includedView2);
        }
        // Clears the tag on slot 1, as was done for slot 0, before the binding is attached to the
        // root.
        linearLayout1.setTag(null);
        // Attaches this binding to the root view's tag once both tags are cleared. invalidateAll
        // then requests the rebind.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
