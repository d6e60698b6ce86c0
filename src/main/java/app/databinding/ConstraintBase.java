/*
 * Keeps one ConstraintLayout as a final field for a binding that tells its base class it observes
 * no fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBase extends ViewDataBinding {
    public ConstraintBase(Object component, View root, ConstraintLayout constraintLayout) {
        super(component, root, 0);
        this.constraintLayout = constraintLayout;
    }

    public final static int FLAG_NONE = 0;

    public final ConstraintLayout constraintLayout;
}
