/*
 * Holds an image view and a recycler list for a recommendation screen. A subclass supplies them
 * already found, they stay fixed after construction, and no observable field slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract
class FragmentRecommendBinding extends ViewDataBinding {

	public static final int LAYOUT_VERSION = 0;

	public final ImageView imageView;

	public final RecyclerView recyclerView;

	public
	FragmentRecommendBinding(
		Object object,
		View view,
		ImageView imageView,
		RecyclerView recyclerView
	) {
		super(object, view, 0);
		this.imageView = imageView;
		this.recyclerView = recyclerView;
	}
}
