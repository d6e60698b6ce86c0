/*
 * Holds an edit field, three text views and an included title binding, which subclasses such as
 * EditTitleBinding fill from a mapped layout.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class EditFormBinding extends ViewDataBinding {
    // Included layouts
    public final CommonTitleBinding titleBinding;
    
    // View fields
    public final TextView titleView;
    public final EditText editField;
    public final TextView subtitleView;
    public final TextView counterView;
    
    // Constructor
    public EditFormBinding(Object parentComponent, View root, EditText editField, CommonTitleBinding includedLayout, TextView titleView, TextView subtitleView, TextView counterView) {
        super(parentComponent, root, 1);
        // The parameter order differs from the field order: the edit field comes first, then the
        // include, then the title, subtitle and counter views.
        this.editField = editField;
        this.titleBinding = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.counterView = counterView;
    }
}
