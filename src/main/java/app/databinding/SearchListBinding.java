/*
 * Abstract base for a binding that keeps a search text field, an image, a list and a label in
 * public final fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    public final EditText editText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public static final int BINDING_COUNT = 0;

    public SearchListBinding(Object obj, View view, EditText editText, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        // Zero local fields, matching BINDING_COUNT. The four views are stored in the order they
        // are passed: edit text, image, list, label.
        super(obj, view, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
