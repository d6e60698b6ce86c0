package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a single ConstraintLayout, set once in the constructor and never reassigned.
 */
public abstract class ConstraintBase extends F0.j {
    public ConstraintBase(Object component, View root, ConstraintLayout constraintLayout) {
        super(component, 0, root);
        this.constraintLayout = constraintLayout;
    }

    public final static int FLAG_NONE = 0;

    public final ConstraintLayout constraintLayout;
}
