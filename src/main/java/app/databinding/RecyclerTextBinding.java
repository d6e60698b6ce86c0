/*
 * Abstract holder for a RecyclerView and a title TextView, with a static inflate method that goes
 * through DataBindingUtil so the mapper picks the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final RecyclerView recyclerView;
    public final TextView titleText;

    public RecyclerTextBinding(Object component, View view, RecyclerView recyclerView, TextView titleText) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /** Inflates fragment_stranger_list, whose binding the mapper builds as this type. */
    public static RecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns whatever binding the mapper creates for this layout, and
        // generic inference casts it to RecyclerTextBinding; a mapper that produced another type
        // would throw ClassCastException here. When attachToRoot is true, the inflated view is
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stranger_list, root, attachToRoot);
    }
}
