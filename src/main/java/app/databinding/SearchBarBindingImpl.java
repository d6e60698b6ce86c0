/*
 * Builds a FragmentAssistantListBinding from an inflated layout whose root is a LinearLayout.
 * create maps nine slots through viewIdMap and casts six of them into the constructor. It then
 * sets dirtyFlags, clears the root's tag, attaches the binding with setRootTag and calls
 * invalidateAll. A binding built only through the constructor keeps dirtyFlags at 0 and is not
 * attached to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Concrete FragmentAssistantListBinding that adds dirty-flag tracking. Its constructor takes views directly.
 */
public final class SearchBarBindingImpl extends FragmentAssistantListBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Read and written only inside synchronized blocks on this object.
    */
   public long dirtyFlags;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131363655, 1);
      viewIdMap.put(2131362358, 2);
      viewIdMap.put(2131362465, 3);
      viewIdMap.put(2131362139, 4);
      viewIdMap.put(2131362357, 5);
      viewIdMap.put(2131363609, 6);
      viewIdMap.put(2131363127, 7);
      viewIdMap.put(2131362620, 8);
   }

   public SearchBarBindingImpl(Object bindingComponent, View root, EditText backCamera, ImageView cameraLabel, ImageView flipCamera, LinearLayout footerLayout, RecyclerView listView, TextView pickerLabel) {
      super(bindingComponent, root, backCamera, cameraLabel, flipCamera, footerLayout, listView, pickerLabel);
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
    public static SearchBarBindingImpl create(View view) {
        // Nine slots: the root at 0 and the eight viewIdMap ids at 1 to 8.
        Object[] bindings = mapBindings(null, view, 9, null, SearchBarBindingImpl.viewIdMap);
        EditText editText = (EditText) bindings[4];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView3 = (ImageView) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[8];
        RecyclerView recyclerView = (RecyclerView) bindings[7];
        TextView textView6 = (TextView) bindings[6];
        TextView textView1 = (TextView) bindings[1];
        // Slot-to-parameter trace: backCamera gets the EditText of id 2131362139 from slot 4,
        // cameraLabel id 2131362357 from slot 5, flipCamera id 2131362358 from slot 2,
        // footerLayout id 2131362620 from slot 8, listView id 2131363127 from slot 7, and
        // pickerLabel id 2131363609 from slot 6.
        SearchBarBindingImpl binding = new SearchBarBindingImpl(null, view, editText, imageView5, imageView2,
                linearLayout, recyclerView, textView6);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root was cast to LinearLayout just above, so a layout with another root type fails
        // with ClassCastException before the binding is attached.
        binding.setRootTag(view);
        // Overwrites -1L with 1L and schedules the rebind.
        binding.invalidateAll();
        return binding;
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
