package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class TitleBarContentBinding extends ViewDataBinding {

    public final ItemHeaderBinding2 titleBar;

    public TitleBarContentBinding(Object component, View view, ItemHeaderBinding2 titleBar) {
        // Passes 1 here, where the view-only bindings pass 0.
        super(component, view, 1);
        this.titleBar = titleBar;
    }
}
