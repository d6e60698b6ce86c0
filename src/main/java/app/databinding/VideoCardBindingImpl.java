/*
 * Builds a VideoCardBinding from an inflated view. mapBindings gathers 12 slots, and the private
 * constructor casts nine of them into the parent, clears the root's tag, tags the root with this
 * binding and calls invalidateAll(). The flag methods share dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class VideoCardBindingImpl extends VideoCardBinding {
  /**
   * The 11 entries fill slots 1 to 11, and the root in slot 0 makes 12.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363162, 1);
    VIEW_IDS.put(2131363546, 4);
    VIEW_IDS.put(2131362581, 5);
    VIEW_IDS.put(2131362595, 6);
    VIEW_IDS.put(2131362345, 7);
    VIEW_IDS.put(2131362479, 9);
    VIEW_IDS.put(2131361878, 11);
    VIEW_IDS.put(2131362341, 10);
    VIEW_IDS.put(2131362371, 3);
    VIEW_IDS.put(2131362914, 2);
    VIEW_IDS.put(2131362420, 8);
  }

  /**
   * -1L sets all 64 bits, so hasPendingBindings() reports dirty from construction. invalidateAll() then narrows it to 1, which
   * is still nonzero.
   */
  public long dirtyFlags = -1L;

  public VideoCardBindingImpl(View root) {
    this(null, root, mapBindings(null, root, 12, null, VIEW_IDS));
  }

  // bindings holds the views found under root, indexed as in VIEW_IDS; index 0 is root itself
  private VideoCardBindingImpl(Object bindingComponent, View root, Object[] bindings) {
    // By position: slot 11 becomes animationView, 10 thumbnailView, 7 playIcon, 3 avatarView, 8
    // badgeView, 9 closeButton, 2 videoView, 1 photoView and 4 titleView. A mismatched view type
    // throws ClassCastException.
    super(bindingComponent, root, (LottieAnimationView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[9], (TextureView) bindings[2], (SimpleDraweeView) bindings[1], (TextView) bindings[4]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root); 
    // Scheduled last so the rebind sees all fields set.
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
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
