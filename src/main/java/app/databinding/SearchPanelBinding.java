package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.base.ViewBinding;

/**
 * Same shape as SearchBaseBinding: input, close icon, list and no-result text. Each field is final
 * and is assigned only here.
 */
public abstract class SearchPanelBinding extends ViewBinding {

    public static final int sIncludeId = 0;

    public final EditText searchField;

    public final ImageView closeIcon;

    public final RecyclerView itemList;

    public final TextView noResultText;

    public SearchPanelBinding(Object bindingComponent, View root, EditText searchField, ImageView closeIcon, RecyclerView itemList, TextView noResultText) {
        // No local fields are declared, so the count passed up is 0.
        super(bindingComponent, 0, root);
        this.searchField = searchField;
        this.closeIcon = closeIcon;
        this.itemList = itemList;
        this.noResultText = noResultText;
    }
}
