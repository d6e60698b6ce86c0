/*
 * Holds the views of an input dialog as fixed references passed in by a subclass. These include
 * the binding of an embedded common title layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract
class DialogInputBinding extends ViewDataBinding {

	public final TextView messageText;

	public final Button confirmButton;

	public final EditText inputEdit;

	public final CommonTitleBinding titleInclude;

	public
	DialogInputBinding(
		Object object,
		View view,
		Button confirmButton,
		EditText inputEdit,
		CommonTitleBinding titleInclude,
		TextView messageText
	) {
		// Reserves one observable field slot in the base class for change tracking.
		super(object, view, 1);
		this.messageText = messageText;
		this.confirmButton = confirmButton;
		this.inputEdit = inputEdit;
		this.titleInclude = titleInclude;
	}
}
