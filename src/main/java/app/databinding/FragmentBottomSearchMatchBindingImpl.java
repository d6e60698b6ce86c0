/*
 * Binds a search layout whose query edit, clear image, texts, results layout, progress bar and
 * results list are held by SearchFormBindingBase. create() maps the view tree into 10 slots, the
 * root plus nine ids, and passes seven of them to the constructor. It then clears the root's tag,
 * registers the binding on the root and invalidates it. No variables or observables are bound, so
 * invalidateAll(), hasPendingBindings() and executeBindings() only set, read and clear one flag
 * under the binding's lock.
 */
package app.databinding;

import com.py.hichat.R;
import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views arrive already resolved through the constructor; dirtyFlags holds the pending state that
 * hasPendingBindings() reads.
 */
public final class FragmentBottomSearchMatchBindingImpl extends SearchFormBindingBase {
    /**
     * The nine ids take slots 1 to 9, and mapBindings() uses this table to place each tagged view.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings() reports false until invalidateAll() runs; this constructor never calls invalidateAll().
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.queryEdit,1);
        viewIndexes.put(R.id.clearImage,2);
        viewIndexes.put(R.id.titleView,3);
        viewIndexes.put(R.id.emptyText,4);
        viewIndexes.put(R.id.resultsLayout,5);
        viewIndexes.put(R.id.contentView,6);
        viewIndexes.put(R.id.progress,7);
        viewIndexes.put(R.id.resultsList,8);
        viewIndexes.put(R.id.emptyIndexText,9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing dirtyFlags completes the rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1L is the single bit this binding uses.
            dirtyFlags = 1L;
        }
        // Called after the lock is released; the base class schedules when executeBindings() runs.
        requestRebind();
    }

    public FragmentBottomSearchMatchBindingImpl(Object bindingComponent, View view, EditText queryEdit, ImageView clearImage, TextView emptyText, LinearLayout resultsLayout, ProgressBar progress, RecyclerView resultsList, TextView emptyIndexText) {
        super(bindingComponent, view, queryEdit, clearImage, emptyText, resultsLayout, progress, resultsList, emptyIndexText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here causes a rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static FragmentBottomSearchMatchBindingImpl create(View view) {
        // 10 slots are the root at 0 plus the nine ids.
        Object[] bindings = mapBindings(null, view, 10, null, FragmentBottomSearchMatchBindingImpl.viewIndexes);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        EditText editText = (EditText) bindings[4];
        ImageView imageView1 = (ImageView) bindings[1];
        TextView textView9 = (TextView) bindings[9];
        ImageView imageView3 = (ImageView) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[8];
        RecyclerView recyclerView = (RecyclerView) bindings[7];
        TextView textView5 = (TextView) bindings[5];
        // The arguments follow the base constructor's order: query edit, clear image, empty text,
        // results layout, progress bar, results list, then index text.
        FragmentBottomSearchMatchBindingImpl binding = new FragmentBottomSearchMatchBindingImpl(null, view, editText, imageView1, textView9,
                linearLayout, progressBar, recyclerView, textView5);
        // Replaced by 1L when invalidateAll() runs below.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from the view.
        binding.setRootTag(view);
        // Called last so the binding is complete before its first rebind.
        binding.invalidateAll();
        return binding;
    }
}
