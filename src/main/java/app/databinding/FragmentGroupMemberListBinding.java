/*
 * Abstract base holding a search field, a search icon and a recycler view. SearchListItemBinding
 * fills it with slots 2, 3 and 4 from its mapped layout. The constructor only stores the views and
 * reserves no observed-field slots.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class FragmentGroupMemberListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    // View fields
    public final EditText searchField;
    public final ImageView searchIcon;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }
    
    // Constructor
    public FragmentGroupMemberListBinding(Object parentComponent, View root, EditText searchField, ImageView searchIcon, RecyclerView recyclerView) {
        super(parentComponent, root, 0);
        this.searchField = searchField;
        this.searchIcon = searchIcon;
        this.recyclerView = recyclerView;
    }
}
