/*
 * Looks up the search row and word list from a root view by the ids in viewsWithIds and keeps them
 * in final fields. The public constructor maps the views once into a five-slot array. The private
 * one casts each slot, tags the root and calls invalidateAll, which sets the single dirty flag to
 * 1 and requests a rebind. executeBindings later clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.qy.hailiao.R;

/**
 * Binding for fragment_create_group_words: the search row and the word list.
 */
public final class FragmentCreateGroupWordsBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.imgSearchIcon, 1);
        viewsWithIds.put(R.id.etSearchMember, 2);
        viewsWithIds.put(R.id.imgClear, 3);
        viewsWithIds.put(R.id.rvMemberList, 4);
    }
    public final ImageView searchIcon;
    public final EditText searchEdit;
    /**
     * Holds the same EditText as searchEdit, so both names reach one view.
     */
    public final EditText inputField;
    public final ImageView clearImage;
    public final RecyclerView wordList;
    /**
     * Starts at -1 but becomes 1 when the constructor calls invalidateAll. executeBindings zeroes
     * it and hasPendingBindings reads it.
     */
    public long dirtyFlags = -1L;

    public FragmentCreateGroupWordsBinding(View root) {
        // Size 5 covers slot 0 for the root plus slots 1 to 4 from viewsWithIds. Adding a higher
        // slot to the map means raising this count.
        this(root, mapBindings(null, root, 5, null, viewsWithIds));
    }

    private FragmentCreateGroupWordsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.searchIcon = (ImageView) bindings[1];
        this.searchEdit = (EditText) bindings[2];
        // The banned-words step (GroupWordFragment) and its click listeners read the search box as inputField.
        this.inputField = this.searchEdit;
        this.clearImage = (ImageView) bindings[3];
        this.wordList = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
