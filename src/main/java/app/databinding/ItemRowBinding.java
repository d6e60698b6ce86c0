package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemRowBinding extends PlainBaseBinding {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * Replaced with 1 by invalidateAll before the constructor returns.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      ids.put(2131362307, 1);
      VIEW_IDS.put(2131363458, 2);
      VIEW_IDS.put(2131363459, 3);
   }

   public ItemRowBinding(View root) {
      // 4 covers the root at index 0 plus the three mapped ids at 1 to 3.
      this(root, mapBindings(null, root, 4, null, VIEW_IDS));
   }

   // Receives the views looked up once from the root
   private ItemRowBinding(View root, Object[] bindings) {
      // Only null, 0 and root go to the super constructor. The views read below are never stored
      // in fields.
      super(null, 0, root);
      ImageView imageView = (ImageView)bindings[1];
      TextView textView = (TextView)bindings[2];
      TextView textView2 = (TextView)bindings[3];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // invalidateAll follows setRootTag, so the flags are raised only once construction is otherwise done.
      this.invalidateAll();
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   // Reports whether bindings are still pending
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and requests a rebind
   @Override
   public final void invalidateAll() {
      synchronized (this) {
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
