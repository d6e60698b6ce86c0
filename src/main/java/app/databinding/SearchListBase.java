/*
 * Holds an edit field, an image view and a RecyclerView as final fields, each set once by the
 * constructor, for a binding that observes no fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBase extends ViewDataBinding {
    public SearchListBase(Object component, View root,
                             EditText editText, ImageView imageView, RecyclerView recyclerView) {
        // The 0 is the observed-field count passed to ViewDataBinding.
        super(component, root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public final static int FLAG_NONE = 0;

    public final EditText editText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
}
