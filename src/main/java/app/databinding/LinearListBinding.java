/*
 * Abstract binding base holding a container LinearLayout and a RecyclerView, supplied by a
 * subclass and tracked with no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearListBinding extends ViewDataBinding {
    public static final int sDefaultId = 0;
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerView;

    public LinearListBinding(Object component, View root, LinearLayout containerLayout, RecyclerView recyclerView) {
        super(component, root, 0);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }
}
