package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import F0.j;

/**
 * Holds a card and its label. Both are final and set once, in the constructor.
 */
public abstract class CardItemBinding3 extends j {
    public static final int DEFAULT_VALUE;
    public final CardView cardView;
    public final TextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardItemBinding3(Object _bindingComponent, View _root, CardView cardView, TextView labelView) {
        super(_bindingComponent, 0, _root);
        this.cardView = cardView;
        this.labelView = labelView;
    }
}
