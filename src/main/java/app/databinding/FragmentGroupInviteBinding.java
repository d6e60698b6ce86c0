/*
 * Holds a text input, an image, a list and a text view of a layout; the constructor passes the
 * component and root to ViewDataBinding with no observed fields, then stores each view as given,
 * without null checks.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGroupInviteBinding extends ViewDataBinding {
    /**
     * Set in the static block rather than at its declaration, so it is read at run time instead of
     * being inlined.
     */
    public static final int LOCAL_FIELD_COUNT;
    // views
    public final EditText editText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameter order matches field order here; callers must keep it.
     */
    public FragmentGroupInviteBinding(Object bindingComponent, View root
        , EditText editText
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView textView
        ) {
        // Passes 0, matching LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
