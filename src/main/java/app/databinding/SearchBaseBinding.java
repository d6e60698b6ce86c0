/*
 * Base for a search layout binding. A subclass constructor supplies its four views once, and they
 * stay fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public static final int sIncludeId = 0;

    public final EditText searchInput;

    public final ImageView clearButton;

    public final RecyclerView resultList;

    public final TextView emptyText;

    public SearchBaseBinding(Object bindingComponent, View root, EditText searchInput, ImageView clearButton, RecyclerView resultList, TextView emptyText) {
        // Registers no observable local fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }
}
