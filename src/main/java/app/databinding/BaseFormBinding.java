/*
 * Keeps a label, value, hint and error TextView, an ImageView and an EditText as final references,
 * each set once by the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseFormBinding extends ViewDataBinding {

	public static final int defaultFlag = 0;

	public final TextView labelText;

	public final TextView valueText;

	public final TextView hintText;

	public final TextView errorText;

	public final ImageView imageView;

	public final EditText editText;

	/**
	 * Argument order differs from field order: editText and imageView come first, then the four
	 * TextViews, so positional callers must follow this list.
	 */
	public BaseFormBinding (Object activity, View root, EditText editText, ImageView imageView, TextView labelText, TextView valueText, TextView hintText, TextView errorText) {
		super(activity, root, defaultFlag);
		this.labelText = labelText;
		this.valueText = valueText;
		this.hintText = hintText;
		this.errorText = errorText;
		this.imageView = imageView;
		this.editText = editText;
	}
}
