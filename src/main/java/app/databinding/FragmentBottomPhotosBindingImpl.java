package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.facebook.drawee.view.SimpleDraweeView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.util.HiChatEditText;

public final class FragmentBottomPhotosBindingImpl extends FragmentBottomPhotosBinding {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * Starts at 0, and this constructor never calls invalidateAll, so hasPendingBindings returns false until invalidateAll is called.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      // Seventeen ids map to 1 to 17 with no gaps. A repeated id would replace its earlier index,
      // and by default get returns 0 for an absent id.
      ids.put(2131363070, 1);
      VIEW_IDS.put(2131362358, 2);
      VIEW_IDS.put(2131363568, 3);
      VIEW_IDS.put(2131363561, 4);
      VIEW_IDS.put(2131363130, 5);
      VIEW_IDS.put(2131362202, 6);
      VIEW_IDS.put(2131363265, 7);
      VIEW_IDS.put(2131362729, 8);
      VIEW_IDS.put(2131363149, 9);
      VIEW_IDS.put(2131363651, 10);
      VIEW_IDS.put(2131362361, 11);
      VIEW_IDS.put(2131363134, 12);
      VIEW_IDS.put(2131363018, 13);
      VIEW_IDS.put(2131362117, 14);
      VIEW_IDS.put(2131362386, 15);
      VIEW_IDS.put(2131362542, 16);
      VIEW_IDS.put(2131362471, 17);
   }

   public FragmentBottomPhotosBindingImpl(Object bindingComponent, View root, HiChatEditText inputText, ImageView emojiButton, ImageView attachButton, ImageView voiceButton, LinearLayout actionLayout, RecyclerView messageList, RecyclerView replyList, ScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView counterText) {
      // Forwarded unchanged in FragmentBottomPhotosBinding's order. The three ImageViews, two RecyclerViews
      // or three TextViews can each be swapped without a compile error.
      super(bindingComponent, root, inputText, emojiButton, attachButton, voiceButton, actionLayout, messageList, replyList, scrollContainer, titleText, subtitleText, counterText);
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
      // executeBindings, hasPendingBindings and invalidateAll all lock on this, so this write cannot interleave with them. requestRebind runs after the
      // lock is dropped, though, so executeBindings may reset the flag first.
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

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static FragmentBottomPhotosBindingImpl create(View view) {
        Object[] bindings = mapBindings(null, view, 18, null, FragmentBottomPhotosBindingImpl.VIEW_IDS);
        HiChatEditText editText = (HiChatEditText) bindings[14];
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[6];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView11 = (ImageView) bindings[11];
        ImageView imageView15 = (ImageView) bindings[15];
        ImageView imageView17 = (ImageView) bindings[17];
        FrameLayout frameLayout = (FrameLayout) bindings[16];
        LinearLayout linearLayout = (LinearLayout) bindings[8];
        RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        RecyclerView recyclerView12 = (RecyclerView) bindings[12];
        SimpleDraweeView draweeView = (SimpleDraweeView) bindings[9];
        ScrollView scrollView = (ScrollView) bindings[7];
        TextView textView4 = (TextView) bindings[4];
        TextView textView3 = (TextView) bindings[3];
        TextView textView10 = (TextView) bindings[10];
        FragmentBottomPhotosBindingImpl binding = new FragmentBottomPhotosBindingImpl(null, view, editText, imageView2, imageView15, imageView17,
                linearLayout, recyclerView5, recyclerView12, scrollView, textView4, textView3, textView10);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
