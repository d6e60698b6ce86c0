package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class IncludeHolderBinding extends ViewDataBinding {
    public final ItemHeaderBinding2 titleInclude;

    public IncludeHolderBinding(Object bindingComponent, View view, ItemHeaderBinding2 titleInclude) {
        // As in IncludeBinding, 1 is passed where most bases pass 0.
        super(bindingComponent, view, 1);
        this.titleInclude = titleInclude;
    }
}
