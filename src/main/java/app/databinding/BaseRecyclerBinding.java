package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

	public static final int defaultFlag = 0;

	public final TextView textView;

	public final RecyclerView recyclerView;

	/**
	 * RecyclerView comes first here, though the fields declare TextView first. Subclasses follow
	 * the parameter order.
	 */
	public BaseRecyclerBinding (Object activity, View root, RecyclerView recyclerView, TextView textView) {
		super(activity, root, defaultFlag);
		this.recyclerView = recyclerView;
		this.textView = textView;
	}
}
