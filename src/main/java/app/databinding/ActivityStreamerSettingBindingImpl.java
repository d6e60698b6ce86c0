package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActivityStreamerSettingBindingImpl extends DialogInputBinding {
  public static final IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEW_IDS;

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings clears it. The constructor's invalidateAll then
   * narrows it to 2.
   */
  public long mDirtyFlags = -1L;

  static {
    // Sized 5, the same slot count passed to mapBindings below.
    INCLUDES = new IncludedLayouts(5);
    // Parallel arrays with one entry per include. The 1 is the slot later cast to
    // CommonTitleBinding.
    INCLUDES.setIncludes(0, new String[]{"common_title"},
        new int[]{1},
        new int[]{2131558497});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131362120, 2);
    VIEW_IDS.put(2131363441, 3);
    VIEW_IDS.put(2131361933, 4);
  }


  public ActivityStreamerSettingBindingImpl(View root) {
    // 5 slots: 0 is the root, 1 is the included title, and 2 to 4 are the values in VIEW_IDS.
    this(root, mapBindings(null, root, 5, INCLUDES, VIEW_IDS));
  }

  private ActivityStreamerSettingBindingImpl(View root, Object[] bindings) {
    super(null, root, (Button) bindings[4], (EditText) bindings[2], (CommonTitleBinding) bindings[1],
        (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The included title binding points back to this one
    if (this.titleInclude != null) {
        setContainedBinding(titleInclude);
    }
    setRootTag(root);
    // Runs last, after the back-link is set. It sets this binding's flags before the included
    // title's.
    invalidateAll();
  }

  // Clears the dirty flags, then does the same for the included title
  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
    executeBindingsOn(titleInclude);
  }

  // Marks this binding and the included title dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 2L;
    }
    titleInclude.invalidateAll();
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
    // The include is queried after this lock is released, so the lock is never held while the
    // include's hasPendingBindings runs.
    if (titleInclude.hasPendingBindings()) {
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
