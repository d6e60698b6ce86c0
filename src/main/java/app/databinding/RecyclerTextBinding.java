package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a RecyclerView and a title TextView, both final and set once by the constructor.
 */
public abstract class RecyclerTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final RecyclerView recyclerView;
    public final TextView titleText;

    public RecyclerTextBinding(Object component, View view, RecyclerView recyclerView, TextView titleText) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
