/*
 * Builds a PhotoViewBinding from an inflated layout in the static create method. create runs
 * mapBindings over twelve slots keyed by viewIdMap, casts each slot to its view type and passes
 * the views to the constructor. It then sets dirtyFlags, clears the root's tag, attaches the
 * binding with setRootTag and calls invalidateAll. The three dirty-flag methods share dirtyFlags
 * under the object lock, and executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.py.hichat.util.ZoomableDraweeView;

public final class PhotoViewBindingImpl extends PhotoViewBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Defaults to 0, so a binding built with the constructor directly reports no pending bindings
    * until invalidateAll runs.
    */
   public long dirtyFlags;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131363095, 1);
      viewIdMap.put(2131363162, 2);
      viewIdMap.put(2131362439, 3);
      viewIdMap.put(2131362628, 4);
      viewIdMap.put(2131362732, 5);
      viewIdMap.put(2131361938, 6);
      viewIdMap.put(2131363546, 7);
      viewIdMap.put(2131363617, 8);
      viewIdMap.put(2131362321, 9);
      viewIdMap.put(2131362989, 10);
      viewIdMap.put(2131362374, 11);
   }

   public PhotoViewBindingImpl(Object bindingComponent, View root, ImageView bottomImage, ImageView leftImage, ImageView rightImage, ImageView topImage, LinearLayout layoutAction, RelativeLayout layoutBottom, RelativeLayout layoutMid, RelativeLayout layoutTop, RelativeLayout layoutTop2, ZoomableDraweeView surfaceV, TextView text, TextView tvExportName) {
      // Forwards the views unchanged, so the argument order must match PhotoViewBinding's
      // constructor.
      super(bindingComponent, root, bottomImage, leftImage, rightImage, topImage, layoutAction, layoutBottom, layoutMid, layoutTop, layoutTop2, surfaceV, text, tvExportName);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static PhotoViewBindingImpl create(View view) {
        Object viewsWithIds = PhotoViewBindingImpl.viewIdMap;
        // Twelve slots: the root in slot 0 and the eleven viewIdMap ids in slots 1 to 11.
        Object[] bindings = mapBindings(null, view, 12, null, PhotoViewBindingImpl.viewIdMap);
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView11 = (ImageView) bindings[11];
        ImageView imageView3 = (ImageView) bindings[3];
        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
        RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        // layoutTop is given slot 0, the root view itself, not a child looked up by id.
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        ZoomableDraweeView zoomableView2 = (ZoomableDraweeView) bindings[2];
        TextView textView7 = (TextView) bindings[7];
        TextView textView8 = (TextView) bindings[8];
        // Traced by slot: bottomImage is id 2131361938 from slot 6, leftImage id 2131362321 from
        // slot 9, rightImage id 2131362374 from slot 11, topImage id 2131362439 from slot 3,
        // surfaceV id 2131363162 from slot 2, and tvExportName id 2131363617 from slot 8.
        PhotoViewBindingImpl binding = new PhotoViewBindingImpl(null, view, imageView6, imageView9, imageView11,
            imageView3, linearLayout4, relativeLayout5, relativeLayout10, relativeLayout0, relativeLayout1,
            zoomableView2, textView7, textView8);
        // All 64 bits set, so every flag starts marked before setRootTag and invalidateAll run.
        binding.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Replaces the -1L with 1L and has ViewDataBinding schedule a rebind.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, and true is returned regardless.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can mark this binding dirty.
        return false;
    }
}
