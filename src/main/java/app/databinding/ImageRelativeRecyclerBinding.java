/*
 * Abstract base that keeps an image, a relative layout and a recycler view as final fields. Its
 * inflate() builds a bound view from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRelativeRecyclerBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding, so zero observed local fields are tracked.
     */
    public static final int DEFAULT_INDEX = 0;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;

    public ImageRelativeRecyclerBinding(Object bindingComponent, View view, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, DEFAULT_INDEX);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }

    /** Inflates fragment_my_trade_contract, whose binding the mapper builds as this type. */
    public static ImageRelativeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return is inferred as this type. With attachToRoot false, root only supplies
        // layout parameters and the view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_trade_contract, root, attachToRoot);
    }
}
