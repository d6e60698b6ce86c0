/*
 * Abstract binding base for a container, a title text view and a list, supplied already located by
 * a subclass and tracked with no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextRecyclerBinding extends ViewDataBinding {
    public static final int sDefaultId = 0;
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Parameter order is container, title, then list, which differs from the field order. A
     * subclass must pass the title before the RecyclerView.
     */
    public LinearTextRecyclerBinding(Object component, View root, LinearLayout containerLayout, TextView titleView, RecyclerView recyclerView) {
        super(component, root, 0);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
