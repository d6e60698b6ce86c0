package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class TitleIncludeBinding extends TitleIncludeBase {
  public static final Q2.m_2 INCLUDES;
  public static final SparseIntArray VIEW_IDS;

  /**
   * -1 sets every bit, so X is true from construction. The constructor's Y then sets it to 2.
   */
  public long mDirtyFlags = -1L;

  static {
    // Sized 3, the slot count passed to a0: the root at 0, the included title at 1, and one
    // VIEW_IDS entry at 2.
    INCLUDES = new Q2.m_2(3);
    INCLUDES.E(0, new String[]{"common_title"},
        new int[]{1},
        new int[]{2131558497});
    VIEW_IDS = new SparseIntArray();
    // Slot 2 gets no field in this class.
    VIEW_IDS.put(2131362247, 2);
  }


  public TitleIncludeBinding(View root) {
    this(root, F0.j.a0(root, 3, INCLUDES, VIEW_IDS));
  }

  private TitleIncludeBinding(View root, Object[] bindings) {
    super(null, root, (CommonTitleBinding) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The included title binding points back to this one
    if (this.commonTitle != null) {
        this.commonTitle.i = this;
    }
    d0(root);
    // Runs last, after the back-link is set.
    Y();
  }

  // Clears the dirty flags, then does the same for the included title
  @Override
  public final void U() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
    commonTitle.V();
  }

  // Marks this binding and the included title dirty
  @Override
  public final void Y() {
    synchronized (this) {
        mDirtyFlags = 2L;
    }
    commonTitle.Y();
    b0();
  }
  // Whether this binding or the included title is dirty
  @Override
  public final boolean X() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Queried after this lock is released, so the lock is never held while the include's X runs.
    if (commonTitle.X()) {
        return true;
    }
    return false;
  }
}
