package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBindingImpl extends ActivityMuteBinding {
  /**
   * Keys map to slots 1 to 9. Slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363355, 3);
    VIEW_IDS.put(2131362330, 2);
    VIEW_IDS.put(2131362378, 4);
    VIEW_IDS.put(2131362617, 8);
    VIEW_IDS.put(2131363594, 9);
    VIEW_IDS.put(2131363303, 6);
    VIEW_IDS.put(2131363422, 5);
    VIEW_IDS.put(2131363302, 7);
    VIEW_IDS.put(2131362546, 1);
  }

  /**
   * -1L has every bit set, so hasPendingBindings() is true from the start.
   */
  public long dirtyFlags = -1L;

  public TabPagerBindingImpl(View root) {
    // 10 covers slot 0 for the root plus slots 1 to 9. Slot 9 is the highest the constructor
    // reads.
    this(null, root, mapBindings(null, root, 10, null, VIEW_IDS));
  }

  // bindings holds the views found under root, indexed as in VIEW_IDS; index 0 is root itself
  private TabPagerBindingImpl(Object bindingComponent, View root, Object[] bindings) {
    // The root must be a LinearLayout and each slot the cast type, or a ClassCastException is
    // thrown. Argument order follows ActivityMuteBinding, e.g. backImage from slot 2.
    super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[8], (ViewPager2) bindings[7], (TabLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[9]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root); 
    invalidateAll(); 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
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
