/*
 * Supplies the concrete FragmentBottomGroupLinkBroadcastBinding for a layout whose root is a
 * ScrollView holding an edit field and three text views. create maps the views into a 5-slot
 * array, passes four of them to the constructor and ends by marking the binding pending. After
 * that, invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * binding's lock.
 */
package app.databinding;

import android.widget.ScrollView;
import android.widget.TextView;
import com.py.hichat.util.HiChatEditText;

import android.util.SparseIntArray;
import android.view.View;

import com.py.hichat.R;

public final class FragmentBottomGroupLinkBroadcastBindingImpl extends FragmentBottomGroupLinkBroadcastBinding {

    /**
     * Slots 1 to 4 hold the edit field and the three text views by id; slot 0 is the ScrollView
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Left at 0 by the constructor; only create sets it to -1 and then, through invalidateAll, to
     * 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_chat, 1);
        sViewsWithIds.put(R.id.txt_more, 2);
        sViewsWithIds.put(R.id.txt_send, 3);
        sViewsWithIds.put(R.id.txt_menu, 4);
    }
    /**
     * The flag is set to 1 under the lock, and requestRebind then runs outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is all this does, since no variables are stored.
            mDirtyFlags = 0;
        }
    }
    public FragmentBottomGroupLinkBroadcastBindingImpl(Object owner, View root, com.py.hichat.util.HiChatEditText editChat,
        android.widget.TextView txtMore, android.widget.TextView txtSend, android.widget.TextView
        txtMenu) {
      super(owner, root, editChat, txtMore, txtSend, txtMenu);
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
    public static FragmentBottomGroupLinkBroadcastBindingImpl create(View view) {
        Object[] bindings = mapBindings(null, view, 5, null, FragmentBottomGroupLinkBroadcastBindingImpl.sViewsWithIds);
        HiChatEditText editText = (HiChatEditText) bindings[1];
        TextView textView3 = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        // Views bind by position: textView3 from slot 3 goes to txtMore, and textView2 from slot 2
        // goes to txtSend.
        FragmentBottomGroupLinkBroadcastBindingImpl binding = new FragmentBottomGroupLinkBroadcastBindingImpl(null, view, editText, textView3, textView2, textView4);
        // -1 stays pending until invalidateAll replaces it with 1. The binding is still local to
        // create, so no lock is taken.
        binding.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
