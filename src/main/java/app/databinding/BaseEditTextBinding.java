/*
 * Holds an EditText and a TextView as final fields for subclasses that map the views. defaultFlag
 * goes to ViewDataBinding as its count of observed local fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class BaseEditTextBinding extends ViewDataBinding {

	public static final int defaultFlag = 0;

	public final EditText editText;

	public final TextView textView;

	public BaseEditTextBinding (Object activity, View root, EditText editText, TextView textView) {
		super(activity, root, defaultFlag);
		this.editText = editText;
		this.textView = textView;
	}
}
