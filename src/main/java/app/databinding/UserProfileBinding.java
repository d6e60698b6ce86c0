/*
 * Concrete PostCardBinding for a profile screen. The public constructor maps sixteen slots from
 * the root with sViewsWithIds and passes twelve of them to PostCardBinding by position. It casts
 * three more without keeping them, then tags the root and calls invalidateAll. The binding holds
 * no variables and observes nothing, so executeBindings only resets the dirty flags that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

public final class UserProfileBinding extends PostCardBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Keys are view IDs and values are slots. The private constructor casts by these slot numbers,
    // so they must change together.
    sViewsWithIds.put(2131362546, 1);
    sViewsWithIds.put(2131362330, 2);
    sViewsWithIds.put(2131363355, 3);
    sViewsWithIds.put(2131362462, 4);
    sViewsWithIds.put(2131362465, 5);
    sViewsWithIds.put(2131362139, 6);
    sViewsWithIds.put(2131362357, 7);
    sViewsWithIds.put(2131362607, 8);
    sViewsWithIds.put(2131363162, 9);
    sViewsWithIds.put(2131361956, 10);
    sViewsWithIds.put(2131363549, 11);
    sViewsWithIds.put(2131362473, 12);
    sViewsWithIds.put(2131363577, 13);
    sViewsWithIds.put(2131362674, 14);
    sViewsWithIds.put(2131361919, 15);
  }

  /**
   * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x1.
   */
  public long mDirtyFlags = -1L;

  public UserProfileBinding(View root) {
    // Sixteen slots: the root at 0 and the fifteen IDs above at 1 to 15.
    this(root, mapBindings(null, root, 16, null, sViewsWithIds));
  }

  private UserProfileBinding(View root, Object[] bindings) {
    // Maps to PostCardBinding's parameters: slot 15 titleText, 10 cardView, 6 commentEdit, 2
    // likeButton, 7 shareButton, 4 moreButton, 12 replyButton, 8 ratingLayout, 14 actionLayout, 9
    // avatarImage, 11 descriptionText and 13 nameText.
    super(null, root, (TextView) bindings[15], (CardView) bindings[10],
        (EditText) bindings[6], (ImageView) bindings[2], (ImageView) bindings[7],
        (ImageView) bindings[4], (ImageView) bindings[12], (LinearLayout) bindings[8],
        (LinearLayout) bindings[14], (SimpleDraweeView) bindings[9],
        (EmojiTextView) bindings[11], (EmojiTextView) bindings[13]);
    // Only type-checked; the base class keeps no fields for these views
    ImageView backButton = (ImageView) bindings[5];
    // Slots 5, 1 and 3 must still hold these view types, or the casts throw ClassCastException
    // before the root is tagged.
    ConstraintLayout profileLayout = (ConstraintLayout) bindings[1];
    TextView headerTitle = (TextView) bindings[3];
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Last step, after setRootTag, so requestRebind runs on a fully tagged binding and the flags
    // become 0x1.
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
