/*
 * Exposes one RecyclerView as a final field, set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // Passes zero observable fields to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
