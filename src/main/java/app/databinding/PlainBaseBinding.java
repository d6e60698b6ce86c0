/*
 * Base with no view fields; it passes the root and the local field count to ViewDataBinding in
 * that order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding extends ViewDataBinding {

    public PlainBaseBinding(Object bindingComponent, int localFieldCount, View root) {
        super(bindingComponent, root, localFieldCount);
    }

}
