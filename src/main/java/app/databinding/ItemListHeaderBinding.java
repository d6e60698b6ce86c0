/*
 * Holds a list and its title text for a list header item. A subclass passes both in already found,
 * and they stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract
class ItemListHeaderBinding extends ViewDataBinding {

	public static final int LAYOUT_VERSION = 0;

	public final RecyclerView recyclerView;

	public final TextView titleText;

	public
	ItemListHeaderBinding(
		Object object,
		View view,
		RecyclerView recyclerView,
		TextView titleText
	) {
		super(object, view, 0);
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}
}
