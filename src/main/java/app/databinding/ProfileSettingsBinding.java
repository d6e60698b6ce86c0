/*
 * Concrete ProfileTabsBinding for a profile screen with a search field, image buttons, an avatar,
 * a ViewPager2 and a TabLayout. The public constructor maps fourteen slots from the root using
 * sViewsWithIds and passes ten of them to the base constructor by position. It casts three more
 * without keeping them, then tags the root and calls invalidateAll. No variables or observed
 * fields exist, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public final class ProfileSettingsBinding extends ProfileTabsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // View ID to slot mapping. Each slot number here must match a cast in the private constructor.
    sViewsWithIds.put(2131362546, 1);
    sViewsWithIds.put(2131362338, 2);
    sViewsWithIds.put(2131363355, 3);
    sViewsWithIds.put(2131362366, 4);
    sViewsWithIds.put(2131363439, 5);
    sViewsWithIds.put(2131362316, 6);
    sViewsWithIds.put(2131361992, 7);
    sViewsWithIds.put(2131362465, 8);
    sViewsWithIds.put(2131362139, 9);
    sViewsWithIds.put(2131362357, 10);
    sViewsWithIds.put(2131363158, 11);
    sViewsWithIds.put(2131363303, 12);
    sViewsWithIds.put(2131363302, 13);
  }

  /**
   * Starts with all bits set. invalidateAll in the constructor overwrites this with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ProfileSettingsBinding(View root) {
    // Fourteen slots: the root at 0 and the thirteen IDs above at 1 to 13.
    this(root, mapBindings(null, root, 14, null, sViewsWithIds));
  }

  private ProfileSettingsBinding(View root, Object[] bindings) {
    // Arguments follow ProfileTabsBinding's parameter order, not slot order: slot 9 is searchEdit,
    // 6 backButton, 2 shareButton, 10 moreButton, 4 filterButton, 1 profileLayout, 11
    // profileAvatar, 13 viewPager, 12 tabLayout and 5 titleText.
    super(null, root, (EditText) bindings[9], (ImageView) bindings[6],
        (ImageView) bindings[2], (ImageView) bindings[10], (ImageView) bindings[4],
        (ConstraintLayout) bindings[1], (SimpleDraweeView) bindings[11],
        (ViewPager2) bindings[13], (TabLayout) bindings[12], (TextView) bindings[5]);
    // Only type-checked; the base class keeps no fields for these views
    ConstraintLayout headerLayout = (ConstraintLayout) bindings[7];
    // This local named backButton reads slot 8. The base class's backButton field comes from slot
    // 6.
    ImageView backButton = (ImageView) bindings[8];
    TextView headerTitle = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last, after setRootTag, so the rebind it schedules runs on a complete binding.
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
