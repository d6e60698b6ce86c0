/*
 * Gives code typed, final references to the views of a chat room layout, so they can be used
 * without a lookup by id. ChatRoomBindingImpl walks the inflated tree with mapBindings, casts
 * entries of the resulting 98-slot array and passes 84 of them to this constructor. The
 * constructor stores each view in the field at the same position. Field values are fixed at
 * construction and no observable fields are tracked, so nothing here changes afterwards. The
 * slot-to-field mapping exists only in the order of the Impl's arguments and this constructor's
 * parameters, so the two must be edited together.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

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

public abstract class ChatRoomBinding
  extends ViewDataBinding
{
  /**
   * Filled from slot 13 of the bindings array that ChatRoomBindingImpl builds; cardViewFooter,
   * below, comes from slot 43.
   */
  public final CardView cardViewHeader;
  public final CardView cardViewFooter;
  /**
   * The app's own edit text type, taken from slot 68; the cast in ChatRoomBindingImpl throws
   * ClassCastException if the view at that slot is of another type.
   */
  public final HiChatEditText chatInput;
  /**
   * Slot 7. It takes the first ImageView parameter, so the numbered image fields run one behind
   * their parameters: paramImageView2 fills imageView1 and paramImageView26 fills imageView25.
   */
  public final ImageView confirmImage;
  /**
   * Slots for imageView1 to imageView10, in order: 75, 76, 2, 5, 28, 11, 53, 49, 60, 6.
   */
  public final ImageView imageView1;
  public final ImageView imageView2;
  public final ImageView imageView3;
  public final ImageView imageView4;
  public final ImageView imageView5;
  public final ImageView imageView6;
  public final ImageView imageView7;
  public final ImageView imageView8;
  public final ImageView imageView9;
  public final ImageView imageView10;
  /**
   * Slot 12. Its parameter sits between paramImageView11 and paramImageView12, which splits the
   * run of ImageView parameters in the constructor at this point.
   */
  public final SimpleDraweeView avatarImage;
  /**
   * Slots for imageView11 to imageView25, in order: 82, 69, 97, 90, 93, 71, 45, 37, 10, 79, 66,
   * 67, 72, 15, 81.
   */
  public final ImageView imageView11;
  public final ImageView imageView12;
  public final ImageView imageView13;
  public final ImageView imageView14;
  public final ImageView imageView15;
  public final ImageView imageView16;
  public final ImageView imageView17;
  public final ImageView imageView18;
  public final ImageView imageView19;
  public final ImageView imageView20;
  public final ImageView imageView21;
  public final ImageView imageView22;
  public final ImageView imageView23;
  public final ImageView imageView24;
  public final ImageView imageView25;
  /**
   * linearLayout1 to linearLayout3 come from the adjacent slots 61, 62 and 63, but the other
   * LinearLayout fields are scattered: for example, linearLayout4 comes from slot 25 and
   * linearLayout16 from slot 24. Field numbers therefore do not follow slot order.
   */
  public final LinearLayout linearLayout1;
  public final LinearLayout linearLayout2;
  public final LinearLayout linearLayout3;
  public final LinearLayout linearLayout4;
  public final LinearLayout linearLayout5;
  public final LinearLayout linearLayout6;
  public final LinearLayout linearLayout7;
  public final LinearLayout linearLayout8;
  /**
   * Slot 92. RelativeLayout and LinearLayout fields share one run of constructor parameters, so
   * relativeLayout2 and relativeLayout3, from slots 89 and 55, also sit between LinearLayout
   * fields.
   */
  public final RelativeLayout relativeLayout1;
  public final LinearLayout linearLayout9;
  public final LinearLayout linearLayout10;
  public final RelativeLayout relativeLayout2;
  public final LinearLayout linearLayout11;
  public final LinearLayout linearLayout12;
  public final LinearLayout linearLayout13;
  public final LinearLayout linearLayout14;
  public final LinearLayout linearLayout15;
  public final LinearLayout linearLayout16;
  public final RelativeLayout relativeLayout3;
  public final LinearLayout linearLayout17;
  /**
   * Slot 78; progressBar below comes from slot 57.
   */
  public final Chronometer chronometer;
  public final ProgressBar progressBar;
  /**
   * relativeLayout4 to relativeLayout12 come from slots 50, 3, 64, 95, 16, 19, 73, 40 and 36.
   */
  public final RelativeLayout relativeLayout4;
  public final RelativeLayout relativeLayout5;
  public final RelativeLayout relativeLayout6;
  public final RelativeLayout relativeLayout7;
  public final RelativeLayout relativeLayout8;
  public final RelativeLayout relativeLayout9;
  public final RelativeLayout relativeLayout10;
  public final RelativeLayout relativeLayout11;
  public final RelativeLayout relativeLayout12;
  /**
   * Slot 0, the root view. ChatRoomBindingImpl clears this view's tag right after construction and
   * then calls setRootTag on the root it was given.
   */
  public final RelativeLayout relativeLayout13;
  /**
   * Slot 35.
   */
  public final RecyclerView recyclerView;
  /**
   * avatarImage1 to avatarImage3 come from slots 42, 21 and 47.
   */
  public final SimpleDraweeView avatarImage1;
  public final SimpleDraweeView avatarImage2;
  public final SimpleDraweeView avatarImage3;
  /**
   * Slot 4. EmojiTextView and TextView fields alternate within one parameter run; the other emoji
   * views come from slots 52, 14, 22 and 48.
   */
  public final EmojiTextView emojiTextView1;
  /**
   * Slots for textView1 to textView13, in order: 26, 29, 88, 46, 91, 96, 18, 94, 17, 38, 8, 56,
   * 59.
   */
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final EmojiTextView emojiTextView2;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;
  public final TextView textView8;
  public final TextView textView9;
  public final EmojiTextView emojiTextView3;
  public final TextView textView10;
  public final TextView textView11;
  public final EmojiTextView emojiTextView4;
  public final EmojiTextView emojiTextView5;
  public final TextView textView12;
  public final TextView textView13;
  
  /**
   * Receives the binding component, the root view and the 84 views in a fixed order, and assigns
   * each to its field. Many parameters share a type, so swapping two of them still compiles but
   * puts views into the wrong fields. Any change here needs the same change to the argument list
   * in ChatRoomBindingImpl.
   */
  public ChatRoomBinding(Object paramObject, View paramView, CardView paramCardView1, CardView paramCardView2, HiChatEditText paramHiChatEditText, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, ImageView paramImageView6, ImageView paramImageView7, ImageView paramImageView8, ImageView paramImageView9, ImageView paramImageView10, ImageView paramImageView11, SimpleDraweeView paramSimpleDraweeView, ImageView paramImageView12, ImageView paramImageView13, ImageView paramImageView14, ImageView paramImageView15, ImageView paramImageView16, ImageView paramImageView17, ImageView paramImageView18, ImageView paramImageView19, ImageView paramImageView20, ImageView paramImageView21, ImageView paramImageView22, ImageView paramImageView23, ImageView paramImageView24, ImageView paramImageView25, ImageView paramImageView26, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, LinearLayout paramLinearLayout4, LinearLayout paramLinearLayout5, LinearLayout paramLinearLayout6, LinearLayout paramLinearLayout7, LinearLayout paramLinearLayout8, RelativeLayout paramRelativeLayout1, LinearLayout paramLinearLayout9, LinearLayout paramLinearLayout10, RelativeLayout paramRelativeLayout2, LinearLayout paramLinearLayout11, LinearLayout paramLinearLayout12, LinearLayout paramLinearLayout13, LinearLayout paramLinearLayout14, LinearLayout paramLinearLayout15, LinearLayout paramLinearLayout16, RelativeLayout paramRelativeLayout3, LinearLayout paramLinearLayout17, Chronometer paramChronometer, ProgressBar paramProgressBar, RelativeLayout paramRelativeLayout4, RelativeLayout paramRelativeLayout5, RelativeLayout paramRelativeLayout6, RelativeLayout paramRelativeLayout7, RelativeLayout paramRelativeLayout8, RelativeLayout paramRelativeLayout9, RelativeLayout paramRelativeLayout10, RelativeLayout paramRelativeLayout11, RelativeLayout paramRelativeLayout12, RelativeLayout paramRelativeLayout13, RecyclerView paramRecyclerView, SimpleDraweeView paramSimpleDraweeView1, SimpleDraweeView paramSimpleDraweeView2, SimpleDraweeView paramSimpleDraweeView3, EmojiTextView paramEmojiTextView1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, EmojiTextView paramEmojiTextView2, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, EmojiTextView paramEmojiTextView3, TextView paramTextView10, TextView paramTextView11, EmojiTextView paramEmojiTextView4, EmojiTextView paramEmojiTextView5, TextView paramTextView12, TextView paramTextView13)
  {
    // The 0 is the count of local observable fields the base class tracks; none are used, which
    // matches onFieldChange in ChatRoomBindingImpl returning false for every field.
    super(paramObject, paramView, 0);
    this.cardViewHeader = paramCardView1;
    this.cardViewFooter = paramCardView2;
    this.chatInput = paramHiChatEditText;
    this.confirmImage = paramImageView1;
    this.imageView1 = paramImageView2;
    this.imageView2 = paramImageView3;
    this.imageView3 = paramImageView4;
    this.imageView4 = paramImageView5;
    this.imageView5 = paramImageView6;
    this.imageView6 = paramImageView7;
    this.imageView7 = paramImageView8;
    this.imageView8 = paramImageView9;
    this.imageView9 = paramImageView10;
    this.imageView10 = paramImageView11;
    this.avatarImage = paramSimpleDraweeView;
    this.imageView11 = paramImageView12;
    this.imageView12 = paramImageView13;
    this.imageView13 = paramImageView14;
    this.imageView14 = paramImageView15;
    this.imageView15 = paramImageView16;
    this.imageView16 = paramImageView17;
    this.imageView17 = paramImageView18;
    this.imageView18 = paramImageView19;
    this.imageView19 = paramImageView20;
    this.imageView20 = paramImageView21;
    this.imageView21 = paramImageView22;
    this.imageView22 = paramImageView23;
    this.imageView23 = paramImageView24;
    this.imageView24 = paramImageView25;
    this.imageView25 = paramImageView26;
    this.linearLayout1 = paramLinearLayout1;
    this.linearLayout2 = paramLinearLayout2;
    this.linearLayout3 = paramLinearLayout3;
    this.linearLayout4 = paramLinearLayout4;
    this.linearLayout5 = paramLinearLayout5;
    this.linearLayout6 = paramLinearLayout6;
    this.linearLayout7 = paramLinearLayout7;
    this.linearLayout8 = paramLinearLayout8;
    this.relativeLayout1 = paramRelativeLayout1;
    this.linearLayout9 = paramLinearLayout9;
    this.linearLayout10 = paramLinearLayout10;
    this.relativeLayout2 = paramRelativeLayout2;
    this.linearLayout11 = paramLinearLayout11;
    this.linearLayout12 = paramLinearLayout12;
    this.linearLayout13 = paramLinearLayout13;
    this.linearLayout14 = paramLinearLayout14;
    this.linearLayout15 = paramLinearLayout15;
    this.linearLayout16 = paramLinearLayout16;
    this.relativeLayout3 = paramRelativeLayout3;
    this.linearLayout17 = paramLinearLayout17;
    this.chronometer = paramChronometer;
    this.progressBar = paramProgressBar;
    this.relativeLayout4 = paramRelativeLayout4;
    this.relativeLayout5 = paramRelativeLayout5;
    this.relativeLayout6 = paramRelativeLayout6;
    this.relativeLayout7 = paramRelativeLayout7;
    this.relativeLayout8 = paramRelativeLayout8;
    this.relativeLayout9 = paramRelativeLayout9;
    this.relativeLayout10 = paramRelativeLayout10;
    this.relativeLayout11 = paramRelativeLayout11;
    this.relativeLayout12 = paramRelativeLayout12;
    this.relativeLayout13 = paramRelativeLayout13;
    this.recyclerView = paramRecyclerView;
    this.avatarImage1 = paramSimpleDraweeView1;
    this.avatarImage2 = paramSimpleDraweeView2;
    this.avatarImage3 = paramSimpleDraweeView3;
    this.emojiTextView1 = paramEmojiTextView1;
    this.textView1 = paramTextView1;
    this.textView2 = paramTextView2;
    this.textView3 = paramTextView3;
    this.textView4 = paramTextView4;
    this.emojiTextView2 = paramEmojiTextView2;
    this.textView5 = paramTextView5;
    this.textView6 = paramTextView6;
    this.textView7 = paramTextView7;
    this.textView8 = paramTextView8;
    this.textView9 = paramTextView9;
    this.emojiTextView3 = paramEmojiTextView3;
    this.textView10 = paramTextView10;
    this.textView11 = paramTextView11;
    this.emojiTextView4 = paramEmojiTextView4;
    this.emojiTextView5 = paramEmojiTextView5;
    this.textView12 = paramTextView12;
    this.textView13 = paramTextView13;
  }
}
