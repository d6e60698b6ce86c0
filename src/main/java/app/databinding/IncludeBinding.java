package app.databinding;

import android.view.View;

public abstract class IncludeBinding extends F0.j {
    public final CommonTitleBinding titleInclude;

    public IncludeBinding(Object bindingComponent, View view, CommonTitleBinding titleInclude) {
        // Passes 1 here, where the non-include bases pass DEFAULT_INDEX of 0.
        super(bindingComponent, 1, view);
        this.titleInclude = titleInclude;
    }
}
