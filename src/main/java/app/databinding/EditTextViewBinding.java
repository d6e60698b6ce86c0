package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class EditTextViewBinding extends BaseEditTextBinding  {

	public static final SparseIntArray viewIndices;

	/**
	 * Has no initializer, so X() is false until Y() runs. The constructor does not call it.
	 */
	public long dirtyFlags;

	@Override
	public final void U() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean X() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void Y() {
		synchronized (this) {
			dirtyFlags = (long) 1;
		}
		b0(); 
	}

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(2131362124, 1);
		viewIndices.put(2131363608, 2);
	}

	/**
	 * Views arrive ready-made, so no lookup happens here.
	 */
	public EditTextViewBinding (Object activity, View root, EditText editText, TextView textView) {
		super(activity, root, editText, textView);
	}
}
