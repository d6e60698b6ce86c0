/*
 * Holds a ConstraintLayout, an ImageView, a RecyclerView, a SwipeRefreshLayout and five TextViews
 * as final fields. Each is set once by the constructor for subclasses that map the views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseSwipeBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public final ImageView imageView;

	public final RecyclerView recyclerView;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView detailText;

	public final TextView actionText;

	public final TextView footerText;

	public final SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * swipeRefreshLayout is taken fourth, between recyclerView and the TextViews, though it is
	 * declared last; positional callers must follow this order.
	 */
	public BaseSwipeBinding (Object activity, View root, ConstraintLayout rootLayout, ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView titleText, TextView subtitleText, TextView detailText, TextView actionText, TextView footerText) {
		// 0 is the local field count, so no observable fields are watched.
		super(activity, root, 0);
		this.rootLayout = rootLayout;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.actionText = actionText;
		this.footerText = footerText;
		this.swipeRefreshLayout = swipeRefreshLayout;
	}
}
