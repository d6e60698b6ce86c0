/*
 * Holds two ImageViews, a LinearLayout, a RelativeLayout and a RecyclerView as final fields. A
 * static inflate goes through DataBindingUtil so the registered mapper builds the concrete
 * subclass. ListCardBinding maps its views by index and calls this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRelativeListBinding extends ViewDataBinding {

	public static final int defaultFlag = 0;

	public final ImageView firstImage;

	public final ImageView secondImage;

	public final LinearLayout listContainer;

	public final RelativeLayout relativeContainer;

	public final RecyclerView recyclerView;

	/**
	 * defaultFlag is ViewDataBinding's local field count; at 0, no observed fields are set up.
	 */
	public BaseRelativeListBinding (Object activity, View root, ImageView firstImage, ImageView secondImage, LinearLayout listContainer, RelativeLayout relativeContainer, RecyclerView recyclerView) {
		super(activity, root, defaultFlag);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.listContainer = listContainer;
		this.relativeContainer = relativeContainer;
		this.recyclerView = recyclerView;
	}

    /** Inflates fragment_trader_list, whose binding the mapper builds as this type. */
    public static BaseRelativeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; the result type is inferred,
        // so a binding of another type throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trader_list, root, attachToRoot);
    }
}
