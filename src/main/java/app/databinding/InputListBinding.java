/*
 * Abstract holder for an EditText, an ImageView, a RecyclerView and a TextView. A subclass looks
 * them up and passes them in, and the constructor stores them as final fields. It registers 0
 * observed local fields with ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class InputListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView clearButton;
    public final TextView emptyText;
    public final RecyclerView listView;
    public final EditText searchInput;

    public InputListBinding(Object component, View view, EditText searchInput, 
            ImageView clearButton, RecyclerView listView, TextView emptyText) {
        super(component, view, 0);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
