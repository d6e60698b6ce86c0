/*
 * Pairs a RecyclerView with a TextView and offers a static inflate through DataBindingUtil, so the
 * registered mapper picks the concrete subclass.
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

public abstract class BaseRecyclerBinding extends ViewDataBinding {

	public static final int defaultFlag = 0;

	public final TextView textView;

	public final RecyclerView recyclerView;

	public BaseRecyclerBinding (Object activity, View root, RecyclerView recyclerView, TextView textView) {
		super(activity, root, defaultFlag);
		this.recyclerView = recyclerView;
		this.textView = textView;
	}

    /** Inflates fragment_contacts_list, whose binding the mapper builds as this type. */
    public static BaseRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to BaseRecyclerBinding by inference, so a binding of another
        // type throws ClassCastException here; with attachToRoot false, root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contacts_list, root, attachToRoot);
    }
}
