/*
 * Binds a layout of a root and up to seven listed views, found in one mapBindings pass in create.
 * Six of them go to ProgressListBase, with the root RelativeLayout serving as listView. The only
 * state is one dirty flag guarded by this object's lock: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing any view.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiTextView;

public final class ProgressListItemBinding extends ProgressListBase {
  /**
   * Maps view ids to slots 1 through 7, with slot 0 left for the root.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor never calls invalidateAll, so hasPendingBindings reports clean until invalidateAll runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131362546, 1);
    VIEW_IDS.put(2131362330, 2);
    VIEW_IDS.put(2131363355, 3);
    VIEW_IDS.put(2131362715, 4);
    VIEW_IDS.put(2131362900, 5);
    VIEW_IDS.put(2131363127, 6);
    VIEW_IDS.put(2131363526, 7);
  }


  public ProgressListItemBinding(Object component, View root, ImageView imageView, ProgressBar progressBar,
                                 RelativeLayout listView, RecyclerView recyclerView,
                                 EmojiTextView textView, TextView textView2) {
    // Passes the views to the base class unchanged; the flag stays 0.
    super(component, root, imageView, progressBar, listView, recyclerView, textView, textView2);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
        // No data flows into views, so clearing the flag finishes the pass.
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 1 is the only bit used; it is set before requestRebind so the pass sees work pending.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  // Whether any dirty flag is set
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0L;
    }

  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false tells the base class no rebind is needed.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ProgressListItemBinding create(View view) {
        Object viewsWithIds = ProgressListItemBinding.VIEW_IDS;
        // 8 slots hold the root at 0 and the seven VIEW_IDS entries; null means no includes.
        Object[] bindings = mapBindings(null, view, 8, null, ProgressListItemBinding.VIEW_IDS);
        ImageView imageView2 = (ImageView) bindings[2];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
        ProgressBar progressBar5 = (ProgressBar) bindings[5];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
        EmojiTextView emojiTextView3 = (EmojiTextView) bindings[3];
        TextView textView7 = (TextView) bindings[7];
        // relativeLayout0, the root at slot 0, fills listView; the emoji text view from slot 3
        // becomes textView.
        ProgressListItemBinding binding = new ProgressListItemBinding(null, view, imageView2, progressBar5,
            relativeLayout0, recyclerView6, emojiTextView3, textView7);
        // All bits set first; invalidateAll below narrows the flag to 1.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding before the first pass is requested.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
