package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public final class ScrollContentBinding extends ContainerBinding2 {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so X returns false until Y runs. This class's constructor never calls Y.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        // Indices start at 3, so this map assigns nothing to indices 0 to 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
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
        VIEW_IDS.put(2131363540, 32);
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

    /**
     * Sets the flag to 1 under the lock, then calls b0 outside it.
     */
    @Override
    public final void Y() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        b0();
    }

    /**
     * Only forwards to the superclass. It neither reads VIEW_IDS nor calls Y.
     */
    public ScrollContentBinding(Object bindingComponent, View root, ViewGroup viewGroup) {
        super(bindingComponent, root, viewGroup);
    }
}
