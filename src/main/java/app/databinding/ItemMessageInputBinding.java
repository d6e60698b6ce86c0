/*
 * Concrete binding for a message input item layout that passes 21 views from a 25-slot tree into
 * BaseItemBinding. The public constructor maps the tree through viewIds, casts the selected slots
 * in the order the superclass expects, tags the root and calls invalidateAll. With no variables or
 * expressions, the rebind methods only set and clear dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public
final class ItemMessageInputBinding extends BaseItemBinding {

	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131363672, 1);
		viewIds.put(2131363392, 2);
		viewIds.put(2131363475, 3);
		viewIds.put(2131363586, 4);
		viewIds.put(2131363385, 5);
		viewIds.put(2131363389, 6);
		viewIds.put(2131362226, 7);
		viewIds.put(2131362144, 8);
		viewIds.put(2131362734, 9);
		viewIds.put(2131363719, 10);
		viewIds.put(2131362521, 11);
		viewIds.put(2131363720, 12);
		viewIds.put(2131362522, 13);
		viewIds.put(2131363721, 14);
		viewIds.put(2131362523, 15);
		viewIds.put(2131363722, 16);
		viewIds.put(2131362524, 17);
		viewIds.put(2131363723, 18);
		viewIds.put(2131362525, 19);
		viewIds.put(2131363724, 20);
		viewIds.put(2131362526, 21);
		viewIds.put(2131363472, 22);
		viewIds.put(2131363407, 23);
		viewIds.put(2131363408, 24);
	}

	public long dirtyFlags = -1L;

	public ItemMessageInputBinding(
		View view
	) {
		// mapBindings returns 25 slots. Slot 0 is the root LinearLayout, and slots 1 to 24 come
		// from viewIds, which maps each view id to its slot index.
		this(view, mapBindings(null, view, 25, null, viewIds));
	}

	private ItemMessageInputBinding(
		View view,
		Object[] objects
	) {
		// The six image views come from the odd slots 11 to 21, and the six plain views from the
		// even slots 10 to 20, each in ascending order. A slot that holds a different view type
		// fails its cast with ClassCastException.
		super(null, view,
			(EditText)objects[8],
			(FrameLayout)objects[7],
			(ImageView)objects[11],
			(ImageView)objects[13],
			(ImageView)objects[15],
			(ImageView)objects[17],
			(ImageView)objects[19],
			(ImageView)objects[21],
			(TextView)objects[6],
			(TextView)objects[2],
			(TextView)objects[23],
			(TextView)objects[24],
			(TextView)objects[22],
			(TextView)objects[3],
			(TextView)objects[4],
			(View)objects[10],
			(View)objects[12],
			(View)objects[14],
			(View)objects[16],
			(View)objects[18],
			(View)objects[20]);
		((LinearLayout)objects[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final
	void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final
	boolean hasPendingBindings() {
		synchronized (this) {
			boolean bl;
			bl = this.dirtyFlags != 0L;
			return bl;
		}
	}

	@Override
	public final
	void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
