package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.py.hichat.R;

public final class SearchInputBinding3 extends MessageInputBinding2 {

    /**
     * Slots 1 to 4 hold the edit field and the three text views. Slot 0 is not in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_chat, 1);
        sViewsWithIds.put(R.id.txt_more, 2);
        sViewsWithIds.put(R.id.txt_send, 3);
        sViewsWithIds.put(R.id.txt_menu, 4);
    }
    /**
     * The flag is set to 1 under the lock, and b0 then runs outside it.
     */
    @Override
    public final void Y() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        b0();
    }

    @Override
    public final boolean X() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void U() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Views are passed through unchanged to the superclass.
     */
    public SearchInputBinding3(Object owner, View root, com.py.hichat.util.HiChatEditText editChat,
        android.widget.TextView txtMore, android.widget.TextView txtSend, android.widget.TextView
        txtMenu) {
      super(owner, root, editChat, txtMore, txtSend, txtMenu);
    }
}
