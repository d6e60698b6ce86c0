/*
 * Holds seven views as public final fields, each set once in the constructor for a subclass to
 * pass in from its mapped views: an EditText, an ImageView, two TextViews, a LinearLayout, a
 * ProgressBar and a RecyclerView. bindingIndex is a static constant set to 0.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFormBindingBase extends ViewDataBinding {
    public final EditText queryEdit;
    public final ImageView clearView;
    public final TextView emptyView;
    public final LinearLayout resultsLayout;
    public final ProgressBar loadingBar;
    public final RecyclerView resultsList;
    public final TextView hintView;


    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    public SearchFormBindingBase(Object component, View root, EditText queryEdit, ImageView clearView,
            TextView emptyView, LinearLayout resultsLayout, ProgressBar loadingBar, RecyclerView resultsList,
            TextView hintView) {
        // The 0 declares no observable fields to ViewDataBinding. Each field below keeps its
        // argument, null included.
        super(component, root, 0);
        this.queryEdit = queryEdit;
        this.clearView = clearView;
        this.emptyView = emptyView;
        this.resultsLayout = resultsLayout;
        this.loadingBar = loadingBar;
        this.resultsList = resultsList;
        this.hintView = hintView;
    }

}
