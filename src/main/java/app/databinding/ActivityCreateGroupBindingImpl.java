package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * The initializer runs only after the super constructor returns, and invalidateAll at the end of the
    * constructor overwrites it with 1.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      // Eight ids map to 1 to 8. bindings[0] is the root LinearLayout and is not in the map.
      ids.put(2131362546, 1);
      VIEW_IDS.put(2131362330, 2);
      VIEW_IDS.put(2131363355, 3);
      VIEW_IDS.put(2131362318, 4);
      VIEW_IDS.put(2131362320, 5);
      VIEW_IDS.put(2131363612, 6);
      VIEW_IDS.put(2131362380, 7);
      VIEW_IDS.put(2131362247, 8);
   }

   public ActivityCreateGroupBindingImpl(View root) {
      // 9 is the eight mapped ids plus the root at index 0.
      this(root, mapBindings(null, root, 9, null, VIEW_IDS));
   }

   // Receives the views looked up once from the root
   private ActivityCreateGroupBindingImpl(View root, Object[] bindings) {
      // Arguments do not follow index order: [4] is imageLeft, [5] imageCenter, [2] imageRight,
      // [3] titleText, [6] subtitleText.
      super(null, root, (ImageView)bindings[4], (ImageView)bindings[5], (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[6]);
      FrameLayout frameLayout = (FrameLayout)bindings[8];
      ImageView imageView = (ImageView)bindings[7];
      ConstraintLayout constraintLayout = (ConstraintLayout)bindings[1];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // invalidateAll comes last, after the views are stored and setRootTag has run.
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
