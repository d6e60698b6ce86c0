/*
 * Abstract base that keeps the included title binding as a final field and passes 1 to
 * ViewDataBinding as the observed local field count.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class IncludeHolderBinding extends ViewDataBinding {
    public final CommonTitleBinding titleInclude;

    public IncludeHolderBinding(Object bindingComponent, View view, CommonTitleBinding titleInclude) {
        super(bindingComponent, view, 1);
        this.titleInclude = titleInclude;
    }
}
