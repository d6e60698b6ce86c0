package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class BaseEditTextBinding extends F0.j {

	public static final int defaultFlag = 0;

	public final EditText editText;

	public final TextView textView;

	/**
	 * An EditText is also a TextView, so the compiler does not catch the two arguments being
	 * swapped.
	 */
	public BaseEditTextBinding (Object activity, View root, EditText editText, TextView textView) {
		super(activity, defaultFlag, root);
		this.editText = editText;
		this.textView = textView;
	}
}
