package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vanniktech.emoji.EmojiEditText;

import androidx.databinding.ViewDataBinding;

public final class FragmentEditContactBindingImpl extends EmojiEditBindingBase {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * The initializer runs only after the super constructor returns, and invalidateAll at the end of the
    * constructor replaces it with 1.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      // Indices start at 1 because bindings[0] is the root, read below as a RelativeLayout.
      ids.put(2131363655, 1);
      VIEW_IDS.put(2131362119, 2);
      VIEW_IDS.put(2131363449, 3);
      VIEW_IDS.put(2131363606, 4);
   }

   public FragmentEditContactBindingImpl(View root) {
      // 5 is the four mapped ids plus the root at index 0, matching bindings[0] to bindings[4]
      // below.
      this(root, mapBindings(null, root, 5, null, VIEW_IDS));
   }

   // Receives the views looked up once from the root
   private FragmentEditContactBindingImpl(View root, Object[] bindings) {
      // These casts throw ClassCastException if a view's type in the layout changes.
      super(null, root, (EmojiEditText)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
      TextView textView = (TextView)bindings[1];
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // invalidateAll runs last, after super and setRootTag, so the flags become 1 only once construction is otherwise
      // done.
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
