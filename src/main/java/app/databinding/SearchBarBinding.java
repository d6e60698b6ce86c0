package app.databinding;

import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchBarBinding extends ListProgressBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362330, 1);
        sViewsWithIds.put(2131361992, 2);
        sViewsWithIds.put(2131362465, 3);
        sViewsWithIds.put(2131362140, 4);
        sViewsWithIds.put(2131363610, 5);
        sViewsWithIds.put(2131362659, 6);
        sViewsWithIds.put(2131363127, 7);
        sViewsWithIds.put(2131362900, 8);
        sViewsWithIds.put(2131362389, 9);
    }


    /**
     * Defaults to 0, and this constructor never calls invalidateAll(), so hasPendingBindings() stays false until invalidateAll() runs.
     */
    public long dirtyFlags;

    public SearchBarBinding(Object component, View root, EditText queryEdit, ImageView clearView, TextView emptyView,
            LinearLayout resultsLayout, ProgressBar loadingBar, RecyclerView resultsList, TextView hintView) {
        // Forwards all seven views unchanged, in parameter order.
        super(component, root, queryEdit, clearView, emptyView, resultsLayout, loadingBar, resultsList, hintView);
    }

    @Override
    public final void executeBindings() {
        // Clears the flags; after this, hasPendingBindings() returns false until invalidateAll() sets the flag again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind() runs, so any hasPendingBindings() call made from it already sees pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static SearchBarBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 10, null, SearchBarBinding.sViewsWithIds);
        // fragment_bottom_search_league_match and fragment_bottom_search_match read
        // the same slots with the same types. They still produce different binding
        // classes, so a change to one slot table must be made in both cases.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        EditText editText = (EditText) bindings[4];
        ImageView imageView1 = (ImageView) bindings[1];
        TextView textView9 = (TextView) bindings[9];
        ImageView imageView3 = (ImageView) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[8];
        RecyclerView recyclerView = (RecyclerView) bindings[7];
        TextView textView5 = (TextView) bindings[5];
        SearchBarBinding binding = new SearchBarBinding(null, view, editText, imageView1, textView9,
                linearLayout, progressBar, recyclerView, textView5);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
