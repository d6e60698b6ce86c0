package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a screen made of the common title and a frame for fragments (activity_notify_v2).
 */
public abstract class TitleIncludeBindingBase extends ViewDataBinding {
    public final CommonTitleBinding toolbar;

    public TitleIncludeBindingBase(Object bindingComponent, View root, CommonTitleBinding toolbar) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
    }
}
