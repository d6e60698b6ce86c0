package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import F0.j;

public abstract class LinearTextRecyclerBinding extends j {
    public static final int sDefaultId = 0;
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Parameter order is container, title, then recycler, which differs from the field declaration
     * order.
     */
    public LinearTextRecyclerBinding(Object component, View root, LinearLayout containerLayout, TextView titleView, RecyclerView recyclerView) {
        super(component, 0, root);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
