/*
 * Holds an edit field, an image view, a RecyclerView and a text view as final fields, each set
 * once by the constructor, for a binding that registers no observed fields with its base.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListTextBase extends ViewDataBinding {
    public SearchListTextBase(Object component, View root,
                             EditText editText, ImageView imageView,
                             RecyclerView recyclerView, TextView textView) {
        // No observed local fields are requested from the base class.
        super(component, root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public final static int FLAG_NONE = 0;

    public final EditText editText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;
}
