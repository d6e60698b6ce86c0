/*
 * Abstract base for a layout with an included common title; the 1 passed to ViewDataBinding
 * reserves one observed local field.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class IncludeBinding extends ViewDataBinding {
    public final CommonTitleBinding titleInclude;

    public IncludeBinding(Object bindingComponent, View view, CommonTitleBinding titleInclude) {
        super(bindingComponent, view, 1);
        this.titleInclude = titleInclude;
    }
}
