package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Forwards two LinearLayouts to DualLayoutBinding. Its map covers indices 5 to 32.
 */
public final class DrawerBinding extends DualLayoutBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so X returns false until Y is called. The constructor never calls it.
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
        VIEW_IDS.put(2131363572, 32);
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        b0();
    }

    /**
     * Both layout arguments share a type. Swapping them still compiles, so their order must match
     * the superclass.
     */
    public DrawerBinding(Object bindingComponent, View root, LinearLayout linearLayout, LinearLayout linearLayout1) {
        super(bindingComponent, root, linearLayout, linearLayout1);
    }
}
