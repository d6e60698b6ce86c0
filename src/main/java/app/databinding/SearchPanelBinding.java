/*
 * Abstract binding for a search panel. A subclass constructor supplies its text field, close icon,
 * list and no-result text once, and the fields stay fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchPanelBinding extends ViewDataBinding {

    public static final int sIncludeId = 0;

    public final EditText searchField;

    public final ImageView closeIcon;

    public final RecyclerView itemList;

    public final TextView noResultText;

    public SearchPanelBinding(Object bindingComponent, View root, EditText searchField, ImageView closeIcon, RecyclerView itemList, TextView noResultText) {
        // Declares zero observable local fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.searchField = searchField;
        this.closeIcon = closeIcon;
        this.itemList = itemList;
        this.noResultText = noResultText;
    }
}
