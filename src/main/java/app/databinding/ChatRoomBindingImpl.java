/*
 * Concrete binding for the chat room layout. The public constructor maps the inflated tree into a
 * 98-slot array through sViewsWithIds, passes the typed views up to ChatRoomBinding, re-tags the
 * root and marks the binding dirty. The layout has no variables or expressions, so the only state
 * is mDirtyFlags. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the instance lock. setVariable and onFieldChange return fixed answers and change
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;

public final class ChatRoomBindingImpl
  extends ChatRoomBinding
{
  /**
   * Shared by all instances and filled once when the class loads. Its slot values run from 1 to
   * 97; slot 0 is not listed, and the constructor reads it as the root RelativeLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all 64 bits set, so hasPendingBindings returns true until executeBindings clears it. The constructor's invalidateAll
   * call replaces this with 1.
   */
  public long mDirtyFlags = -1L;
  
  // Maps view ids to their slot in the bindings array.
  static
  {
    // SparseIntArray.put replaces the value of a key already present, so listing one id twice
    // would keep only the later slot.
    sViewsWithIds.put(2131362546, 1);
    sViewsWithIds.put(2131362330, 2);
    sViewsWithIds.put(2131363017, 3);
    sViewsWithIds.put(2131363355, 4);
    sViewsWithIds.put(2131362332, 5);
    sViewsWithIds.put(2131362352, 6);
    sViewsWithIds.put(2131362326, 7);
    sViewsWithIds.put(2131363564, 8);
    sViewsWithIds.put(2131362627, 9);
    sViewsWithIds.put(2131362466, 10);
    sViewsWithIds.put(2131362340, 11);
    sViewsWithIds.put(2131362365, 12);
    sViewsWithIds.put(2131361956, 13);
    sViewsWithIds.put(2131363549, 14);
    sViewsWithIds.put(2131362473, 15);
    sViewsWithIds.put(2131363032, 16);
    sViewsWithIds.put(2131363543, 17);
    sViewsWithIds.put(2131363541, 18);
    sViewsWithIds.put(2131363071, 19);
    sViewsWithIds.put(2131362435, 20);
    sViewsWithIds.put(2131363163, 21);
    sViewsWithIds.put(2131363571, 22);
    sViewsWithIds.put(2131362436, 23);
    sViewsWithIds.put(2131362714, 24);
    sViewsWithIds.put(2131362570, 25);
    sViewsWithIds.put(2131363388, 26);
    sViewsWithIds.put(2131362579, 27);
    sViewsWithIds.put(2131362336, 28);
    sViewsWithIds.put(2131363404, 29);
    sViewsWithIds.put(2131362614, 30);
    sViewsWithIds.put(2131363460, 31);
    sViewsWithIds.put(2131362591, 32);
    sViewsWithIds.put(2131362593, 33);
    sViewsWithIds.put(2131362592, 34);
    sViewsWithIds.put(2131363122, 35);
    sViewsWithIds.put(2131363080, 36);
    sViewsWithIds.put(2131362463, 37);
    sViewsWithIds.put(2131363553, 38);
    sViewsWithIds.put(2131362989, 39);
    sViewsWithIds.put(2131363076, 40);
    sViewsWithIds.put(2131363077, 41);
    sViewsWithIds.put(2131363153, 42);
    sViewsWithIds.put(2131361958, 43);
    sViewsWithIds.put(2131363600, 44);
    sViewsWithIds.put(2131362459, 45);
    sViewsWithIds.put(2131363437, 46);
    sViewsWithIds.put(2131363165, 47);
    sViewsWithIds.put(2131363597, 48);
    sViewsWithIds.put(2131362350, 49);
    sViewsWithIds.put(2131363004, 50);
    sViewsWithIds.put(2131362382, 51);
    sViewsWithIds.put(2131363465, 52);
    sViewsWithIds.put(2131362349, 53);
    sViewsWithIds.put(2131362676, 54);
    sViewsWithIds.put(2131362736, 55);
    sViewsWithIds.put(2131363670, 56);
    sViewsWithIds.put(2131362901, 57);
    sViewsWithIds.put(2131362738, 58);
    sViewsWithIds.put(2131363671, 59);
    sViewsWithIds.put(2131362351, 60);
    sViewsWithIds.put(2131362566, 61);
    sViewsWithIds.put(2131362567, 62);
    sViewsWithIds.put(2131362568, 63);
    sViewsWithIds.put(2131363018, 64);
    sViewsWithIds.put(2131362641, 65);
    sViewsWithIds.put(2131362469, 66);
    sViewsWithIds.put(2131362470, 67);
    sViewsWithIds.put(2131362117, 68);
    sViewsWithIds.put(2131362386, 69);
    sViewsWithIds.put(2131362542, 70);
    sViewsWithIds.put(2131362453, 71);
    sViewsWithIds.put(2131362471, 72);
    sViewsWithIds.put(2131363075, 73);
    sViewsWithIds.put(2131362698, 74);
    sViewsWithIds.put(2131362327, 75);
    sViewsWithIds.put(2131362328, 76);
    sViewsWithIds.put(2131363402, 77);
    sViewsWithIds.put(2131362792, 78);
    sViewsWithIds.put(2131362467, 79);
    sViewsWithIds.put(2131362697, 80);
    sViewsWithIds.put(2131362481, 81);
    sViewsWithIds.put(2131362373, 82);
    sViewsWithIds.put(2131362737, 83);
    sViewsWithIds.put(2131362616, 84);
    sViewsWithIds.put(2131362705, 85);
    sViewsWithIds.put(2131362645, 86);
    sViewsWithIds.put(2131362706, 87);
    sViewsWithIds.put(2131363405, 88);
    sViewsWithIds.put(2131362640, 89);
    sViewsWithIds.put(2131362398, 90);
    sViewsWithIds.put(2131363501, 91);
    sViewsWithIds.put(2131362613, 92);
    sViewsWithIds.put(2131362424, 93);
    sViewsWithIds.put(2131363542, 94);
    sViewsWithIds.put(2131363019, 95);
    sViewsWithIds.put(2131363520, 96);
    sViewsWithIds.put(2131362390, 97);
  }
  
  /**
   * Builds the binding for a root that has already been inflated. The 98 is the array size and
   * must stay larger than the largest slot in sViewsWithIds, 97. The two nulls are the binding
   * component and the include table, since this layout has no includes.
   */
  public ChatRoomBindingImpl(View paramView)
  {
    this(paramView, mapBindings(null, paramView, 98, null, sViewsWithIds));
  }
  
  /**
   * Private, so the array always comes from mapBindings. Each entry is cast to the type the
   * matching parent parameter expects. A view of another class at a slot throws ClassCastException
   * here, while a null slot passes through as a null field.
   */
  private ChatRoomBindingImpl(View paramView, Object[] paramArrayOfObject)
  {
    super(null, paramView, (CardView)paramArrayOfObject[13], (CardView)paramArrayOfObject[43], (HiChatEditText)paramArrayOfObject[68], (ImageView)paramArrayOfObject[7], (ImageView)paramArrayOfObject[75], (ImageView)paramArrayOfObject[76], (ImageView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[28], (ImageView)paramArrayOfObject[11], (ImageView)paramArrayOfObject[53], (ImageView)paramArrayOfObject[49], (ImageView)paramArrayOfObject[60], (ImageView)paramArrayOfObject[6], (SimpleDraweeView)paramArrayOfObject[12], (ImageView)paramArrayOfObject[82], (ImageView)paramArrayOfObject[69], (ImageView)paramArrayOfObject[97], (ImageView)paramArrayOfObject[90], (ImageView)paramArrayOfObject[93], (ImageView)paramArrayOfObject[71], (ImageView)paramArrayOfObject[45], (ImageView)paramArrayOfObject[37], (ImageView)paramArrayOfObject[10], (ImageView)paramArrayOfObject[79], (ImageView)paramArrayOfObject[66], (ImageView)paramArrayOfObject[67], (ImageView)paramArrayOfObject[72], (ImageView)paramArrayOfObject[15], (ImageView)paramArrayOfObject[81], (LinearLayout)paramArrayOfObject[61], (LinearLayout)paramArrayOfObject[62], (LinearLayout)paramArrayOfObject[63], (LinearLayout)paramArrayOfObject[25], (LinearLayout)paramArrayOfObject[27], (LinearLayout)paramArrayOfObject[32], (LinearLayout)paramArrayOfObject[34], (LinearLayout)paramArrayOfObject[33], (RelativeLayout)paramArrayOfObject[92], (LinearLayout)paramArrayOfObject[30], (LinearLayout)paramArrayOfObject[84], (RelativeLayout)paramArrayOfObject[89], (LinearLayout)paramArrayOfObject[86], (LinearLayout)paramArrayOfObject[54], (LinearLayout)paramArrayOfObject[80], (LinearLayout)paramArrayOfObject[85], (LinearLayout)paramArrayOfObject[87], (LinearLayout)paramArrayOfObject[24], (RelativeLayout)paramArrayOfObject[55], (LinearLayout)paramArrayOfObject[83], (Chronometer)paramArrayOfObject[78], (ProgressBar)paramArrayOfObject[57], (RelativeLayout)paramArrayOfObject[50], (RelativeLayout)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[64], (RelativeLayout)paramArrayOfObject[95], (RelativeLayout)paramArrayOfObject[16], (RelativeLayout)paramArrayOfObject[19], (RelativeLayout)paramArrayOfObject[73], (RelativeLayout)paramArrayOfObject[40], (RelativeLayout)paramArrayOfObject[36], (RelativeLayout)paramArrayOfObject[0], (RecyclerView)paramArrayOfObject[35], (SimpleDraweeView)paramArrayOfObject[42], (SimpleDraweeView)paramArrayOfObject[21], (SimpleDraweeView)paramArrayOfObject[47], (EmojiTextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[26], (TextView)paramArrayOfObject[29], (TextView)paramArrayOfObject[88], (TextView)paramArrayOfObject[46], (EmojiTextView)paramArrayOfObject[52], (TextView)paramArrayOfObject[91], (TextView)paramArrayOfObject[96], (TextView)paramArrayOfObject[18], (TextView)paramArrayOfObject[94], (TextView)paramArrayOfObject[17], (EmojiTextView)paramArrayOfObject[14], (TextView)paramArrayOfObject[38], (TextView)paramArrayOfObject[8], (EmojiTextView)paramArrayOfObject[22], (EmojiTextView)paramArrayOfObject[48], (TextView)paramArrayOfObject[56], (TextView)paramArrayOfObject[59]);
    // Clears the tag the slot-0 view carried from inflation; setRootTag then stores this binding
    // on the root view so the binding can later be found from that view.
    this.relativeLayout13.setTag(null);
    setRootTag(paramView);
    // invalidateAll sets the flags to 1 before calling requestRebind, so a new binding starts dirty.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    // With nothing to evaluate, running the bindings only marks them clean; hasPendingBindings
    // then returns false until invalidateAll sets the flag again.
    synchronized (this)
    {
      // Cleared inside the lock, so a concurrent invalidateAll either lands before and is wiped
      // here, or lands after and leaves the binding dirty again.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // The lock covers only the read. Another thread calling invalidateAll or executeBindings can make the answer stale as
      // soon as it is returned.
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    // Reached whenever any flag bit is set, such as 1 after invalidateAll or -1 before the
    // constructor's first invalidateAll.
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, so every other bit is replaced by bit 0. requestRebind runs after the lock
      // is released.
      this.mDirtyFlags = 1L;
    }
    // Once the flag is set, requestRebind lets the data binding runtime schedule executeBindings,
    // which clears the flag again.
    requestRebind();
  }

    /**
     * Reports success for any id and value and stores nothing; this layout has no variables to
     * hold.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field, so a change notification never marks this binding dirty; with
     * 0 local fields passed to the base class, none are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
