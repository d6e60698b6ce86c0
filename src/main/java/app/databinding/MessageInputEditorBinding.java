package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.py.hichat.util.HiChatEditText;

/**
 * Fields come from the caller, not from sViewsWithIds; the map is only filled in the static block.
 */
public final class MessageInputEditorBinding extends MessageInputBinding {


    public static final SparseIntArray sViewsWithIds;

    /**
     * 0 by default, so X() is false until Y() is called.
     */
    public long mDirtyFlags;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362358, 1);
        sViewsWithIds.put(2131362122, 2);
        sViewsWithIds.put(2131363471, 3);
        sViewsWithIds.put(2131363422, 4);
        sViewsWithIds.put(2131363614, 5);
    }

    public MessageInputEditorBinding(Object _bindingComponent, View root, HiChatEditText messageInput, ImageView sendIcon, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, root, messageInput, sendIcon, subtitleText, titleText);
    }




    /**
     * Clears every flag; X() then stays false until the next Y().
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

    /**
     * Sets the flag to 1 under the lock, then calls b0() outside it.
     */
    @Override
    public final void Y() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        b0();
    }
}
