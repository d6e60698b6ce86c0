package app.databinding;

import android.view.View;

public abstract class IncludeHolderBinding extends F0.j {
    public final CommonTitleBinding titleInclude;

    public IncludeHolderBinding(Object bindingComponent, View view, CommonTitleBinding titleInclude) {
        // As in IncludeBinding, 1 is passed where most bases pass 0.
        super(bindingComponent, 1, view);
        this.titleInclude = titleInclude;
    }
}
