/*
 * Abstract binding base holding two MaterialCardViews and a title text view, supplied by a
 * subclass, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class MaterialCardsBinding extends ViewDataBinding {
    public static final int sDefaultId = 0;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final TextView titleView;

    /**
     * The first card argument becomes firstCard and the second becomes secondCard.
     */
    public MaterialCardsBinding(Object component, View root, MaterialCardView firstCard, MaterialCardView secondCard, TextView titleView) {
        super(component, root, 0);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleView = titleView;
    }
}
