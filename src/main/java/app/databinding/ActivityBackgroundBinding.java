/*
 * Abstract layout binding whose only field is a nested CommonTitleBinding; a subclass passes it to
 * the constructor and it is stored once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class ActivityBackgroundBinding extends ViewDataBinding {

    public final CommonTitleBinding titleBar;

    public ActivityBackgroundBinding(Object component, View view, CommonTitleBinding titleBar) {
        // Passes 1 here, where the view-only bindings pass 0.
        super(component, view, 1);
        this.titleBar = titleBar;
    }
}
