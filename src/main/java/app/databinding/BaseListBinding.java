/*
 * Holds two ImageViews, a LinearLayout, a RecyclerView and three TextViews as final fields.
 * Subclasses map the views and pass them in once through the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

	public final ImageView firstImage;

	public final ImageView secondImage;

	public final LinearLayout listContainer;

	public final RecyclerView recyclerView;

	public final TextView subtitleText;

	public final TextView titleText;

	public final TextView footerText;

	public BaseListBinding (Object activity, View root, ImageView firstImage, ImageView secondImage, LinearLayout listContainer, RecyclerView recyclerView, TextView subtitleText, TextView titleText, TextView footerText) {
		// The literal 0 is ViewDataBinding's local field count, so no observable fields are
		// tracked and no observer slots are made.
		super(activity, root, 0);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.listContainer = listContainer;
		this.recyclerView = recyclerView;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
		this.footerText = footerText;
	}
}
