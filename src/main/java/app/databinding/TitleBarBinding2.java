package app.databinding;

import android.view.View;

public abstract class TitleBarBinding2 extends F0.j {

    public final ItemHeaderBinding2 titleBar;

    public TitleBarBinding2(Object component, View view, ItemHeaderBinding2 titleBar) {
        // Passes 1 here, where the view-only bindings pass 0.
        super(component, 1, view);
        this.titleBar = titleBar;
    }
}
