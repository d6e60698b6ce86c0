/*
 * Binds a layout whose root and up to 13 listed views are collected by mapBindings in create,
 * which passes ten of them to ChatInputBase. The only state is a dirty flag guarded by this
 * object's lock: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view. create tags the root with setRootTag before calling invalidateAll, so
 * a new binding is registered on its view and has one pass pending.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.util.HiChatEditText;

public final class ChatInputBinding extends ChatInputBase {
  /**
   * Each view id maps to a slot in the mapBindings array; slot 0 is the root, so the 13 entries
   * take slots 1 through 13.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor never calls invalidateAll, so hasPendingBindings reports clean until invalidateAll runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363123, 1);
    VIEW_IDS.put(2131362989, 2);
    VIEW_IDS.put(2131363018, 3);
    VIEW_IDS.put(2131362641, 4);
    VIEW_IDS.put(2131362469, 5);
    VIEW_IDS.put(2131362470, 6);
    VIEW_IDS.put(2131362117, 7);
    VIEW_IDS.put(2131362386, 8);
    VIEW_IDS.put(2131362542, 9);
    VIEW_IDS.put(2131362471, 10);
    VIEW_IDS.put(2131362737, 11);
    VIEW_IDS.put(2131362705, 12);
    VIEW_IDS.put(2131362645, 13);
  }


  public ChatInputBinding(Object component, View root, HiChatEditText hiChatEditText,
                          ImageView imageButton, ImageView imageButton2, ImageView imageButton3,
                          ImageView imageButton4, LinearLayout linearLayout34,
                          LinearLayout linearLayout35, LinearLayout linearLayout36, RelativeLayout listView,
                          RecyclerView recyclerView) {
    // Forwards every view to ChatInputBase unchanged; the flag stays at its starting 0.
    super(component, root, hiChatEditText, imageButton, imageButton2, imageButton3, imageButton4, linearLayout34, linearLayout35, linearLayout36, listView, recyclerView);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    // No view takes data, so clearing the flag under the shared lock finishes the pass.
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Set before requestRebind, so hasPendingBindings is already true when the scheduled pass
        // runs.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  // Whether any dirty flag is set
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        // The read holds the same lock as the writers, so it never sees a half-finished update
        // from another thread.
        return mDirtyFlags != 0L;
    }

  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted without storing the value; no binding code reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change causes a rebind; no fields are observed.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ChatInputBinding create(View view) {
        // 14 slots cover the root at 0 and the 13 VIEW_IDS entries; null means no included
        // layouts.
        final Object[] bindings = mapBindings(null, view, 14, null, ChatInputBinding.VIEW_IDS);
        final HiChatEditText editText7 = (HiChatEditText) bindings[7];
        final ImageView imageView8 = (ImageView) bindings[8];
        final ImageView imageView5 = (ImageView) bindings[5];
        final ImageView imageView6 = (ImageView) bindings[6];
        final ImageView imageView10 = (ImageView) bindings[10];
        final FrameLayout frameLayout9 = (FrameLayout) bindings[9];
        final LinearLayout linearLayout4 = (LinearLayout) bindings[4];
        final LinearLayout linearLayout13 = (LinearLayout) bindings[13];
        final LinearLayout linearLayout12 = (LinearLayout) bindings[12];
        final LinearLayout linearLayout11 = (LinearLayout) bindings[11];
        final RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        final RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
        final RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        // The root RelativeLayout from slot 0 fills the listView parameter.
        final ChatInputBinding binding = new ChatInputBinding(null, view, editText7, imageView8, imageView5,
                imageView6, imageView10, linearLayout13, linearLayout12, linearLayout11, relativeLayout0,
                recyclerView1);
        // All bits set first; invalidateAll below narrows the flag to 1.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so the library can find it from that view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
