/*
 * Keeps a card and its label as final fields for a subclass to fill through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemProgramTypeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView cardView;
    public final TextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemProgramTypeBinding(Object _bindingComponent, View _root, CardView cardView, TextView labelView) {
        // No observable local fields, so ViewDataBinding sets up no listeners.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.labelView = labelView;
    }
}
