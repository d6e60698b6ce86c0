/*
 * Holds final references to a search screen's views: a search input, a clear icon, a suggestion
 * list and a title text. The constructor sets all four once and passes 0 observed local fields to
 * ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreateGroupMuteBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so reads of DEFAULT_FLAGS are not inlined as a constant 0.
     */
    public static final int DEFAULT_FLAGS;

    public final ImageView clearIcon;

    public final EditText searchInput;

    public final RecyclerView suggestionList;

    public final TextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Parameter order differs from field order: searchInput comes before clearIcon, so callers
     * must follow this signature, not the field list.
     */
    public FragmentCreateGroupMuteBinding(Object _bindingComponent, View _root, EditText searchInput, ImageView clearIcon, RecyclerView suggestionList, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.suggestionList = suggestionList;
        this.titleText = titleText;
    }




}
