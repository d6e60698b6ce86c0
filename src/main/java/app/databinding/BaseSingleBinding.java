package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

/**
 * Adds no state. It only forwards the parent component, local field count and root to ViewDataBinding.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class BaseSingleBinding extends ViewDataBinding {
    public BaseSingleBinding(Object parentComponent, int localFieldCount, View root) {
        super(parentComponent, root, localFieldCount);
    }
}
