/*
 * Holds the icon, list and label views of the private-chat background sheet, which create finds
 * once through the data-binding view map. The layout binds no variables, so the only state is
 * dirtyFlags. invalidateAll raises it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_bottom_private_chat_background: an icon, the background list and a label.
 */
public final class PrivateChatBackgroundBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public long dirtyFlags;

    public PrivateChatBackgroundBinding(Object bindingComponent, View root, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions to push into the views, so a bind only clears
            // the pending flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from invalidateAll until the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored, since no view reads a variable.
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
    public static PrivateChatBackgroundBinding create(View view) {
        // There are four slots: slot 0 is the root LinearLayout and slots 1 to 3 are the image,
        // list and label, so the casts below must follow the indexes in the layout's tags.
        Object[] bindings = mapBindings(null, view, 4, null, PrivateChatBackgroundBinding.viewsWithIds);
        ImageView imageView = (ImageView) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        TextView textView = (TextView) bindings[3];
        PrivateChatBackgroundBinding binding = new PrivateChatBackgroundBinding(null, view, imageView,
                recyclerView, textView);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag, where the data-binding library looks it up
        // for that view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
