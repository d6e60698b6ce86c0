/*
 * Binds a layout directly on ViewDataBinding, declaring its own twelve final view fields rather
 * than inheriting them. create() has mapBindings fill 28 slots, casts them and picks twelve for
 * the constructor. It then stores the binding on the root under a keyed tag and calls
 * invalidateAll(). dirtyFlags links invalidateAll(), hasPendingBindings() and executeBindings(),
 * all guarded by the object's lock, and executeBindings() only clears it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ProfileHeaderBindingImpl extends ViewDataBinding {
  public final TextView titleText;
  /**
   * Holds the root view itself, since create() passes slot 0.
   */
  public final ConstraintLayout contentLayout;
  public final ImageView avatarImage;
  public final SimpleDraweeView bannerImage;
  public final TextView subtitleText;
  public final TextView dateText;
  public final TextView priceText;
  public final TextView ratingText;
  public final TextView followersText;
  public final TextView postsText;
  public final TextView bioText;
  public final TextView linkText;

  /**
   * The 27 entries map to slots 1 through 27, each once; slot 0 is the root, giving the 28 slots
   * create() requests.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363492, 10);
    VIEW_IDS.put(2131363493, 9);
    VIEW_IDS.put(2131363490, 16);
    VIEW_IDS.put(2131363491, 15);
    VIEW_IDS.put(2131363484, 12);
    VIEW_IDS.put(2131363483, 13);
    VIEW_IDS.put(2131363486, 20);
    VIEW_IDS.put(2131363485, 21);
    VIEW_IDS.put(2131363488, 26);
    VIEW_IDS.put(2131363487, 27);
    VIEW_IDS.put(2131363636, 24);
    VIEW_IDS.put(2131363637, 23);
    VIEW_IDS.put(2131361988, 8);
    VIEW_IDS.put(2131361987, 14);
    VIEW_IDS.put(2131361984, 19);
    VIEW_IDS.put(2131361985, 25);
    VIEW_IDS.put(2131361990, 17);
    VIEW_IDS.put(2131361986, 7);
    VIEW_IDS.put(2131361994, 22);
    VIEW_IDS.put(2131361983, 11);
    VIEW_IDS.put(2131361935, 6);
    VIEW_IDS.put(2131363661, 3);
    VIEW_IDS.put(2131363717, 18);
    VIEW_IDS.put(2131361980, 2);
    VIEW_IDS.put(2131363644, 4);
    VIEW_IDS.put(2131362503, 1);
    VIEW_IDS.put(2131362367, 5);
  }

  /**
   * Starts at 0, so hasPendingBindings() reports false until invalidateAll() is called. Any nonzero value means pending.
   */
  public long dirtyFlags;

  /**
   * Assigns each parameter to the field of the same name. Several parameters are TextViews, so
   * argument order must match exactly.
   */
  public ProfileHeaderBindingImpl(Object _bindingComponent, View root, TextView titleText,
      ConstraintLayout contentLayout, ImageView avatarImage, SimpleDraweeView bannerImage,
      TextView subtitleText, TextView dateText, TextView priceText, TextView ratingText,
      TextView followersText, TextView postsText, TextView bioText, TextView linkText) {
    // 0 means the base class registers no observable field listeners.
    super(_bindingComponent, root, 0);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.followersText = followersText;
    this.postsText = postsText;
    this.bioText = bioText;
    this.linkText = linkText;
  }

  /**
   * Marks the binding dirty under the lock, then calls requestRebind() after releasing it. invalidateAll() itself does
   * not hold the lock while requestRebind() runs.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll() and executeBindings() use. A plain long may be written in two
   * 32-bit halves, so the lock keeps these reads whole.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Clears every bit. After this, hasPendingBindings() returns false until invalidateAll() runs again.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false tells the base class that a field change needs no rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ProfileHeaderBindingImpl create(View view) {
        // mapBindings walks the tree under view and places each matched view in its slot;
        // unmatched slots stay null.
        Object[] bindings = mapBindings(null, view, 28, null, ProfileHeaderBindingImpl.VIEW_IDS);
        TextView textView6 = (TextView) bindings[6];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
        ConstraintLayout constraintLayout19 = (ConstraintLayout) bindings[19];
        ConstraintLayout constraintLayout25 = (ConstraintLayout) bindings[25];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
        ConstraintLayout constraintLayout14 = (ConstraintLayout) bindings[14];
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
        ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
        // Slot 0 is the root, which becomes contentLayout. A root that is not a ConstraintLayout
        // throws ClassCastException here.
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        ConstraintLayout constraintLayout22 = (ConstraintLayout) bindings[22];
        ImageView imageView5 = (ImageView) bindings[5];
        SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
        TextView textView13 = (TextView) bindings[13];
        TextView textView12 = (TextView) bindings[12];
        TextView textView21 = (TextView) bindings[21];
        TextView textView20 = (TextView) bindings[20];
        TextView textView27 = (TextView) bindings[27];
        TextView textView26 = (TextView) bindings[26];
        TextView textView16 = (TextView) bindings[16];
        TextView textView15 = (TextView) bindings[15];
        TextView textView10 = (TextView) bindings[10];
        TextView textView9 = (TextView) bindings[9];
        TextView textView24 = (TextView) bindings[24];
        TextView textView23 = (TextView) bindings[23];
        TextView textView4 = (TextView) bindings[4];
        TextView textView3 = (TextView) bindings[3];
        View childView18 = (View) bindings[18];
        // Slots map to parameters by position: slot 6 becomes titleText, 13 subtitleText, 21
        // dateText, 27 priceText, 16 ratingText, 10 followersText, 24 postsText, 4 bioText, 3
        // linkText, 5 avatarImage and 1 bannerImage.
        ProfileHeaderBindingImpl binding = new ProfileHeaderBindingImpl(null, view, textView6, constraintLayout0,
            imageView5, draweeView1, textView13, textView21, textView27, textView16, textView10, textView24,
            textView4, textView3);
        // invalidateAll() below replaces -1 with 1. Both are nonzero, so hasPendingBindings()
        // returns true either way.
        binding.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root under a keyed tag instead of through setRootTag(), so
        // View.getTag with that same key returns it.
        view.setTag(2131362048, binding);
        // Comes last so the rebind it schedules sees a fully built, tagged binding.
        binding.invalidateAll();
        return binding;
    }
}
