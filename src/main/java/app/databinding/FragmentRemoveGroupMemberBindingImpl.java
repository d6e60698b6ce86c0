/*
 * Concrete binding for a layout with a search field, an image view, a list and a text view, built
 * by passing the root view to the public constructor. That constructor maps the views into a
 * six-slot array keyed by sViewsWithIds, hands four of them to SearchListTextBase, tags the root
 * and calls invalidateAll. The binding holds no variables, so its dirty flags only move between
 * 0x1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentRemoveGroupMemberBindingImpl extends SearchListTextBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each view ID maps to its slot in the array that mapBindings returns. The private constructor
    // reads slots 1 to 5 by these numbers, so changing a slot here means changing the matching
    // cast too.
    sViewsWithIds.put(2131362465, 1);
    sViewsWithIds.put(2131362142, 2);
    sViewsWithIds.put(2131362357, 3);
    sViewsWithIds.put(2131363129, 4);
    sViewsWithIds.put(2131363524, 5);
  }

  /**
   * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x1 before it
   * returns.
   */
  public long mDirtyFlags = -1L;

  public FragmentRemoveGroupMemberBindingImpl(View root) {
    // Six slots: slot 0 for the root plus one for each of the five IDs. Delegating to the private
    // constructor lets the mapped array be used in the super call, which has to come first.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private FragmentRemoveGroupMemberBindingImpl(View root, Object[] bindings) {
    // Slots 2 to 5 go to the base class in order, as EditText, ImageView, RecyclerView and
    // TextView. A view of any other type in those slots throws ClassCastException here.
    super(null, root, (EditText) bindings[2], (ImageView) bindings[3],
        (RecyclerView) bindings[4], (TextView) bindings[5]);
    // Only type-checked; the base class keeps no field for this view
    ImageView backButton = (ImageView) bindings[1];
    ((RelativeLayout) bindings[0]).setTag(null);
    // Stores this binding as the root view's tag, so the library can find the binding from the
    // view later.
    setRootTag(root);
    // Runs last, after every field is set, because requestRebind schedules executeBindings on this
    // object.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
