/*
 * Binds a layout of a root and up to five listed views, all collected in one mapBindings pass in
 * create. Four of them go to ImageTextItemBase, with the root LinearLayout serving as
 * profileLayout. The only state is one dirty flag behind this object's lock, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vanniktech.emoji.EmojiTextView;

public final class ImageTextItemBinding extends ImageTextItemBase {
  /**
   * Maps view ids to slots 1 through 5; slot 0 is the root.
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
    VIEW_IDS.put(2131363527, 4);
    VIEW_IDS.put(2131362247, 5);
  }


  public ImageTextItemBinding(Object component, View root, ImageView imageView,
                              LinearLayout profileLayout, EmojiTextView emojiTextView,
                              TextView textView) {
    // Stores the views via the base constructor; the flag is left at 0.
    super(component, root, imageView, profileLayout, emojiTextView, textView);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
        // No view is bound to data, so clearing the flag completes the pass.
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Set before requestRebind so the pass it schedules finds work pending.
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
        // Any id is accepted and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no field change triggers a rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ImageTextItemBinding create(View view) {
        Object viewsWithIds = ImageTextItemBinding.VIEW_IDS;
        // 6 slots hold the root at 0 plus the five VIEW_IDS entries; null means no includes.
        Object[] bindings = mapBindings(null, view, 6, null, ImageTextItemBinding.VIEW_IDS);
        FrameLayout frameLayout5 = (FrameLayout) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        EmojiTextView emojiTextView3 = (EmojiTextView) bindings[3];
        TextView textView4 = (TextView) bindings[4];
        // linearLayout0, the root from slot 0, is passed as profileLayout.
        ImageTextItemBinding binding = new ImageTextItemBinding(null, view, imageView2, linearLayout0, emojiTextView3,
            textView4);
        // All bits set first; invalidateAll below narrows the flag to 1.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding before invalidateAll requests the first pass.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
