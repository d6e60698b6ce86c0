/*
 * Holds the views of a contact search screen: a search box, a clear icon, a result list and an
 * empty-state text. inflate goes through DataBindingUtil, so the object returned is whatever
 * binding the mapper creates for that layout, with its views already set.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract
class FragmentBroadcastContactBinding extends ViewDataBinding {

	public static final int LAYOUT_VERSION = 0;

	public final EditText searchEdit;

	public final ImageView clearImage;

	public final RecyclerView resultList;

	public final TextView emptyText;

	public
	FragmentBroadcastContactBinding(
		Object object,
		View view,
		EditText searchEdit,
		ImageView clearImage,
		RecyclerView resultList,
		TextView emptyText
	) {
		super(object, view, 0);
		this.searchEdit = searchEdit;
		this.resultList = resultList;
		this.clearImage = clearImage;
		this.emptyText = emptyText;
	}

    /** Inflates fragment_broadcast_contact, whose binding the mapper builds as this type. */
    public static FragmentBroadcastContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, when attachToRoot is false the parent is used only for layout
        // parameters, and the new root is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_broadcast_contact, root, attachToRoot);
    }
}
