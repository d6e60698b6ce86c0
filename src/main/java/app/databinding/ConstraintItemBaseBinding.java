/*
 * Abstract holder for a layout with a ConstraintLayout and three TextViews. A subclass resolves
 * the views and passes them in, and the constructor only stores them. It tracks no observable
 * fields, so the local field count given to ViewDataBinding is 0.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintItemBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    // views
    public final ConstraintLayout rootLayout;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ConstraintItemBaseBinding(Object bindingComponent, View root
        , ConstraintLayout rootLayout
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        ) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
