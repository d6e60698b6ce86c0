package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabContentBinding extends TabPagerBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362546, 1);
    sViewsWithIds.put(2131362330, 2);
    sViewsWithIds.put(2131363355, 3);
    sViewsWithIds.put(2131363303, 4);
    sViewsWithIds.put(2131363302, 5);
  }

  /**
   * This is set after super(...) returns, so -1 overwrites any earlier value until the invalidateAll() call in
   * the constructor sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public TabContentBinding(View root) {
    // 6 is the highest index, 5, plus one. Keep it in step with sViewsWithIds.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private TabContentBinding(View root, Object[] bindings) {
    // bindings[5], the ViewPager2, comes before bindings[4], the TabLayout, because the superclass
    // takes the pager second.
    super(null, root, (ImageView) bindings[2], (ViewPager2) bindings[5], (TabLayout) bindings[4]);
    // views without a field of their own are only type-checked
    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
    TextView textView = (TextView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Clears the dirty flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  // True while any dirty flag is set.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // Sets the dirty flag, then hands over to requestRebind().
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
}
