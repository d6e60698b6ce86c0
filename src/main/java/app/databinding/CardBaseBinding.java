/*
 * Base for a card layout binding that keeps its FrameLayout container and CardView. getHomeIcon
 * gives a null default to subclasses that have no home button.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public static final int sIncludeId = 0;

    public final FrameLayout frameContainer;

    public final CardView cardView;

    public CardBaseBinding(Object bindingComponent, View root, FrameLayout frameContainer, CardView cardView) {
        super(bindingComponent, root, 0);
        this.frameContainer = frameContainer;
        this.cardView = cardView;
    }

    /** The web tab's home button: only home_allcan_fragment's binding (WebTabBinding) holds one. */
    public ImageView getHomeIcon() {
        // Returns null unless a subclass overrides it, so callers must check the result before
        // using it.
        return null;
    }
}
