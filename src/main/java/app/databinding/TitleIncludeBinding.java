package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class TitleIncludeBinding extends TitleIncludeBase {
  public static final IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEW_IDS;

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction. The constructor's invalidateAll then sets it to 2.
   */
  public long mDirtyFlags = -1L;

  static {
    // Sized 3, the slot count passed to mapBindings: the root at 0, the included title at 1, and one
    // VIEW_IDS entry at 2.
    INCLUDES = new IncludedLayouts(3);
    INCLUDES.setIncludes(0, new String[]{"common_title"},
        new int[]{1},
        new int[]{2131558497});
    VIEW_IDS = new SparseIntArray();
    // Slot 2 gets no field in this class.
    VIEW_IDS.put(2131362247, 2);
  }


  public TitleIncludeBinding(View root) {
    this(root, mapBindings(null, root, 3, INCLUDES, VIEW_IDS));
  }

  private TitleIncludeBinding(View root, Object[] bindings) {
    super(null, root, (CommonTitleBinding) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The included title binding points back to this one
    if (this.commonTitle != null) {
        setContainedBinding(commonTitle);
    }
    setRootTag(root);
    // Runs last, after the back-link is set.
    invalidateAll();
  }

  // Clears the dirty flags, then does the same for the included title
  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
    executeBindingsOn(commonTitle);
  }

  // Marks this binding and the included title dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 2L;
    }
    commonTitle.invalidateAll();
    requestRebind();
  }
  // Whether this binding or the included title is dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Queried after this lock is released, so the lock is never held while the include's hasPendingBindings runs.
    if (commonTitle.hasPendingBindings()) {
        return true;
    }
    return false;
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
