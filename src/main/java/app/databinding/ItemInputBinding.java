/*
 * Holds an edit field, an icon and a list for an input item layout as fixed references supplied by
 * a subclass. It reserves no observable field slots and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract
class ItemInputBinding extends ViewDataBinding {

	public static final int LAYOUT_VERSION = 0;

	public final EditText inputEdit;

	public final ImageView iconImage;

	public final RecyclerView listView;

	public
	ItemInputBinding(
		Object object,
		View view,
		EditText inputEdit,
		ImageView iconImage,
		RecyclerView listView
	) {
		super(object, view, 0);
		this.inputEdit = inputEdit;
		this.iconImage = iconImage;
		this.listView = listView;
	}
}
