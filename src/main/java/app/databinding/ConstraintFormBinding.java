/*
 * Binds a form layout whose two edit texts, three images and two labels are held by
 * FragmentBottomSetPasswordBinding. create() maps the view tree into 17 slots: the root at 0 and
 * the sixteen ids of viewIndexes at 1 to 16. It passes the chosen slots to the constructor, clears
 * the root's tag, ties the binding to the root and invalidates it. There are no variables or
 * observed fields, so dirtyFlags carries the pending state alone. invalidateAll() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it, each under the binding's monitor.
 */
package app.databinding;

import com.py.hichat.R;
import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintFormBinding extends FragmentBottomSetPasswordBinding {
    /**
     * Filled once by the static block and shared by every instance; create() hands it to
     * mapBindings() to resolve view ids into slots.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Default 0: hasPendingBindings() is false until invalidateAll() sets 1, and executeBindings() clears it again.
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.lineImage,1);
        viewIndexes.put(R.id.lineLayout,2);
        viewIndexes.put(R.id.emptyHint,3);
        viewIndexes.put(R.id.formCardImage,4);
        viewIndexes.put(R.id.lineImage2,5);
        viewIndexes.put(R.id.checkImage,6);
        viewIndexes.put(R.id.checkLayout,7);
        viewIndexes.put(R.id.checkText,8);
        viewIndexes.put(R.id.avatarImage,9);
        viewIndexes.put(R.id.descLayout,10);
        viewIndexes.put(R.id.descText,11);
        viewIndexes.put(R.id.infoText,12);
        viewIndexes.put(R.id.typeLayout,13);
        viewIndexes.put(R.id.typeImage,14);
        viewIndexes.put(R.id.typeText,15);
        viewIndexes.put(R.id.typeLabel,16);
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to write into the views, so clearing the flag ends
        // the rebind.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll() writes under, so a flag set on another
        // thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the synchronized block, so requestRebind() is not called under this monitor.
        requestRebind();
    }

    public ConstraintFormBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, EditText firstEditText, EditText secondEditText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, view, rootLayout, firstEditText, secondEditText, firstImage, secondImage, thirdImage, firstLabel, secondLabel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true whatever the id, and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ConstraintFormBinding create(View view) {
        // 17 slots: index 0 for the root and 1 to 16 for the ids put in viewIndexes.
        Object[] bindings = mapBindings(null, view, 17, null, ConstraintFormBinding.viewIndexes);
        ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
        View divider = (View) bindings[4];
        EditText editText13 = (EditText) bindings[13];
        EditText editText9 = (EditText) bindings[9];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView10 = (ImageView) bindings[10];
        TextView textView16 = (TextView) bindings[16];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        TextView textView15 = (TextView) bindings[15];
        TextView textView12 = (TextView) bindings[12];
        TextView textView3 = (TextView) bindings[3];
        TextView textView8 = (TextView) bindings[8];
        // The arguments follow the base constructor's order: rootLayout, the two edit texts, the
        // three images, then the two labels.
        ConstraintFormBinding binding = new ConstraintFormBinding(null, view, constraintLayout11, editText13,
                editText9, imageView2, imageView14, imageView10, textView16, textView15);
        // invalidateAll() below replaces this with 1L.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        binding.setRootTag(view);
        // Flags the new binding and requests its first rebind before the caller receives it.
        binding.invalidateAll();
        return binding;
    }
}
