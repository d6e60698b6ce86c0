package app.databinding;

import android.widget.ScrollView;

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
     * 0 by default, so hasPendingBindings() is false until invalidateAll() is called.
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
     * Clears every flag; hasPendingBindings() then stays false until the next invalidateAll().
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

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind() outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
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
    public static MessageInputEditorBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 6, null, MessageInputEditorBinding.sViewsWithIds);
        HiChatEditText editText = (HiChatEditText) bindings[2];
        ImageView imageView = (ImageView) bindings[1];
        TextView textView4 = (TextView) bindings[4];
        TextView textView3 = (TextView) bindings[3];
        TextView textView5 = (TextView) bindings[5];
        MessageInputEditorBinding binding = new MessageInputEditorBinding(null, view, editText, imageView,
                textView3, textView5);
        binding.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
