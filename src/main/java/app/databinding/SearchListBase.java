package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an EditText, an ImageView and a RecyclerView, each set once in the constructor and never
 * reassigned.
 */
public abstract class SearchListBase extends F0.j {
    public SearchListBase(Object component, View root,
                             EditText editText, ImageView imageView, RecyclerView recyclerView) {
        super(component, 0, root);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public final static int FLAG_NONE = 0;

    public final EditText editText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
}
