package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditImageListBinding extends ChatInputBinding2  {

	public static final SparseIntArray viewIndices;

	/**
	 * Has no initializer, so it starts at 0 and X() returns false until Y() sets it.
	 */
	public long dirtyFlags;

	/**
	 * Takes its views ready-made, so no lookup runs and Y() is not called here.
	 */
	public EditImageListBinding (Object activity, View root, EditText editText, ImageView imageView, RecyclerView recyclerView) {
		super(activity, root, editText, imageView, recyclerView);
	}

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
		viewIndices.put(2131362465, 1);
		viewIndices.put(2131362138, 2);
		viewIndices.put(2131362357, 3);
		viewIndices.put(2131363127, 4);
	}
}
