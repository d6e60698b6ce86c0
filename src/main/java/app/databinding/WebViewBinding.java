/*
 * Binds a layout of a root and up to four listed views: the public constructor runs mapBindings,
 * and the private one passes slots 2, 3 and 4 to WebViewBase, clears the root's tag, tags the root
 * with this binding and calls invalidateAll. State is one dirty flag behind this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WebViewBinding extends WebViewBase {
  public static final SparseIntArray VIEW_IDS;

  /**
   * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131362546, 1);
    VIEW_IDS.put(2131361938, 2);
    VIEW_IDS.put(2131363355, 3);
    VIEW_IDS.put(2131363766, 4);
  }


  public WebViewBinding(View root) {
    // 5 slots hold the root at 0 and the four VIEW_IDS entries; null means no includes.
    this(root, mapBindings(null, root, 5, null, VIEW_IDS));
  }

  private WebViewBinding(View root, Object[] bindings) {
    // Slot 1 is collected by mapBindings but is not passed to the base class.
    super(null, root, (ImageView) bindings[2], (TextView) bindings[3], (WebView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after setRootTag, so the binding is already on its root when the first pass is
    // requested.
    invalidateAll();
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
        // No view takes data, so clearing the flag is the whole pass.
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Set before requestRebind, so the scheduled pass sees work pending.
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
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no field change triggers a rebind.
        return false;
    }
}
