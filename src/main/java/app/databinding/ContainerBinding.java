/*
 * Abstract base with no view fields; its constructor reorders its arguments into ViewDataBinding's
 * order of component, root view, then count.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class ContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public ContainerBinding(Object bindingComponent, int custom, View view) {
        super(bindingComponent, view, custom);
    }
}
