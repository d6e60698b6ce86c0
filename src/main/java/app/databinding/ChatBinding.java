package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.util.HiChatEditText;

public final class ChatBinding extends ChatInputBinding3 {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * Starts at 0, and this constructor never calls Y, so X returns false until Y is called.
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

   public ChatBinding(Object bindingComponent, View root, HiChatEditText inputText, ImageView emojiButton, ImageView attachButton, ImageView voiceButton, LinearLayout actionLayout, RecyclerView messageList, RecyclerView replyList, ScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView counterText) {
      // Forwarded unchanged in ChatInputBinding3's order. The three ImageViews, two RecyclerViews
      // or three TextViews can each be swapped without a compile error.
      super(bindingComponent, root, inputText, emojiButton, attachButton, voiceButton, actionLayout, messageList, replyList, scrollContainer, titleText, subtitleText, counterText);
   }

   // Clears the dirty flags
   @Override
   public final void U() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   // Reports whether bindings are still pending
   @Override
   public final boolean X() {
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and requests a rebind
   @Override
   public final void Y() {
      // U, X and Y all lock on this, so this write cannot interleave with them. b0 runs after the
      // lock is dropped, though, so U may reset the flag first.
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      b0();
   }
}
