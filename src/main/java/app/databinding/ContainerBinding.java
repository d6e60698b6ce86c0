package app.databinding;

import android.view.View;

public abstract class ContainerBinding extends F0.j {
    public static final int DEFAULT_INDEX = 0;

    public ContainerBinding(Object bindingComponent, int custom, View view) {
        // Forwards the caller's custom value, where sibling bases pass DEFAULT_INDEX.
        super(bindingComponent, custom, view);
    }
}
