package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FormDetailBinding extends DualLayoutBinding {

    /**
     * Maps view ids to slots 5 through 51; slots 0 to 4 have no id entry here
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
     * Starts at 0 and the constructor never calls Y, so X reports false until Y sets it
     */
    public long mDirtyFlags;

    /**
     * Passes both layouts straight to the superclass and keeps no fields of its own
     */
    public FormDetailBinding(@Nullable Object component, @NonNull View anchor, @Nullable LinearLayout primary, @Nullable LinearLayout secondary) {
        super(component, anchor, primary, secondary);
    }

    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X() {
        // The read is locked, so a write made under the same lock on another thread is seen
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        // Set under the lock, but b0 is called after the lock is released
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        b0();
    }
}
