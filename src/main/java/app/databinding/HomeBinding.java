package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kaisengao.likeview.like.KsgLikeView;
import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;
import com.youth.banner.Banner;

/**
 * Forwards one large set of views to MainPageBinding. Nothing is stored or cast here.
 */
public final class HomeBinding extends MainPageBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so X returns false until Y runs. The constructor never calls Y.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        // Maps 129 ids to the contiguous indices 1 to 129, leaving index 0 unassigned by this map.
        // SparseIntArray keeps keys sorted, so the order of the put calls does not matter: the
        // index comes only from the value. Putting an id a second time would replace its earlier
        // index rather than add a slot. Each index must stay aligned with the view the superclass
        // expects at that position.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362732, 1);
        VIEW_IDS.put(2131362546, 2);
        VIEW_IDS.put(2131362330, 3);
        VIEW_IDS.put(2131363355, 4);
        VIEW_IDS.put(2131362332, 5);
        VIEW_IDS.put(2131362352, 6);
        VIEW_IDS.put(2131362622, 7);
        VIEW_IDS.put(2131363017, 8);
        VIEW_IDS.put(2131362415, 9);
        VIEW_IDS.put(2131362466, 10);
        VIEW_IDS.put(2131362399, 11);
        VIEW_IDS.put(2131362365, 12);
        VIEW_IDS.put(2131361956, 13);
        VIEW_IDS.put(2131363549, 14);
        VIEW_IDS.put(2131363032, 15);
        VIEW_IDS.put(2131363541, 16);
        VIEW_IDS.put(2131362591, 17);
        VIEW_IDS.put(2131362593, 18);
        VIEW_IDS.put(2131362592, 19);
        VIEW_IDS.put(2131363021, 20);
        VIEW_IDS.put(2131363162, 21);
        VIEW_IDS.put(2131363546, 22);
        VIEW_IDS.put(2131363418, 23);
        VIEW_IDS.put(2131363522, 24);
        VIEW_IDS.put(2131363160, 25);
        VIEW_IDS.put(2131363024, 26);
        VIEW_IDS.put(2131363647, 27);
        VIEW_IDS.put(2131363526, 28);
        VIEW_IDS.put(2131363012, 29);
        VIEW_IDS.put(2131362909, 30);
        VIEW_IDS.put(2131362902, 31);
        VIEW_IDS.put(2131363443, 32);
        VIEW_IDS.put(2131362413, 33);
        VIEW_IDS.put(2131363534, 34);
        VIEW_IDS.put(2131362488, 35);
        VIEW_IDS.put(2131363006, 36);
        VIEW_IDS.put(2131363008, 37);
        VIEW_IDS.put(2131362516, 38);
        VIEW_IDS.put(2131363489, 39);
        VIEW_IDS.put(2131363494, 40);
        VIEW_IDS.put(2131361928, 41);
        VIEW_IDS.put(2131361898, 42);
        VIEW_IDS.put(2131361896, 43);
        VIEW_IDS.put(2131363071, 44);
        VIEW_IDS.put(2131362435, 45);
        VIEW_IDS.put(2131363163, 46);
        VIEW_IDS.put(2131363571, 47);
        VIEW_IDS.put(2131362436, 48);
        VIEW_IDS.put(2131361897, 49);
        VIEW_IDS.put(2131362629, 50);
        VIEW_IDS.put(2131363122, 51);
        VIEW_IDS.put(2131362483, 52);
        VIEW_IDS.put(2131362476, 53);
        VIEW_IDS.put(2131363157, 54);
        VIEW_IDS.put(2131362986, 55);
        VIEW_IDS.put(2131362576, 56);
        VIEW_IDS.put(2131363151, 57);
        VIEW_IDS.put(2131363152, 58);
        VIEW_IDS.put(2131362359, 59);
        VIEW_IDS.put(2131363080, 60);
        VIEW_IDS.put(2131362463, 61);
        VIEW_IDS.put(2131363553, 62);
        VIEW_IDS.put(2131363265, 63);
        VIEW_IDS.put(2131362729, 64);
        VIEW_IDS.put(2131363149, 65);
        VIEW_IDS.put(2131363651, 66);
        VIEW_IDS.put(2131362361, 67);
        VIEW_IDS.put(2131363134, 68);
        VIEW_IDS.put(2131362989, 69);
        VIEW_IDS.put(2131363076, 70);
        VIEW_IDS.put(2131363077, 71);
        VIEW_IDS.put(2131363153, 72);
        VIEW_IDS.put(2131361958, 73);
        VIEW_IDS.put(2131363600, 74);
        VIEW_IDS.put(2131362459, 75);
        VIEW_IDS.put(2131363437, 76);
        VIEW_IDS.put(2131363165, 77);
        VIEW_IDS.put(2131363597, 78);
        VIEW_IDS.put(2131362350, 79);
        VIEW_IDS.put(2131363004, 80);
        VIEW_IDS.put(2131362382, 81);
        VIEW_IDS.put(2131363465, 82);
        VIEW_IDS.put(2131362349, 83);
        VIEW_IDS.put(2131362676, 84);
        VIEW_IDS.put(2131362736, 85);
        VIEW_IDS.put(2131363670, 86);
        VIEW_IDS.put(2131362901, 87);
        VIEW_IDS.put(2131362738, 88);
        VIEW_IDS.put(2131363671, 89);
        VIEW_IDS.put(2131362351, 90);
        VIEW_IDS.put(2131362566, 91);
        VIEW_IDS.put(2131362567, 92);
        VIEW_IDS.put(2131362568, 93);
        VIEW_IDS.put(2131363018, 94);
        VIEW_IDS.put(2131362699, 95);
        VIEW_IDS.put(2131362457, 96);
        VIEW_IDS.put(2131362641, 97);
        VIEW_IDS.put(2131362469, 98);
        VIEW_IDS.put(2131362470, 99);
        VIEW_IDS.put(2131362644, 100);
        VIEW_IDS.put(2131362401, 101);
        VIEW_IDS.put(2131362477, 102);
        VIEW_IDS.put(2131362117, 103);
        VIEW_IDS.put(2131362386, 104);
        VIEW_IDS.put(2131362542, 105);
        VIEW_IDS.put(2131362453, 106);
        VIEW_IDS.put(2131362471, 107);
        VIEW_IDS.put(2131363075, 108);
        VIEW_IDS.put(2131362698, 109);
        VIEW_IDS.put(2131362327, 110);
        VIEW_IDS.put(2131362328, 111);
        VIEW_IDS.put(2131363402, 112);
        VIEW_IDS.put(2131362792, 113);
        VIEW_IDS.put(2131362467, 114);
        VIEW_IDS.put(2131362697, 115);
        VIEW_IDS.put(2131362481, 116);
        VIEW_IDS.put(2131362373, 117);
        VIEW_IDS.put(2131362737, 118);
        VIEW_IDS.put(2131362616, 119);
        VIEW_IDS.put(2131362645, 120);
        VIEW_IDS.put(2131363405, 121);
        VIEW_IDS.put(2131362640, 122);
        VIEW_IDS.put(2131362398, 123);
        VIEW_IDS.put(2131363501, 124);
        VIEW_IDS.put(2131362613, 125);
        VIEW_IDS.put(2131362424, 126);
        VIEW_IDS.put(2131363542, 127);
        VIEW_IDS.put(2131362390, 128);
        VIEW_IDS.put(2131362553, 129);
    }

    /**
     * Clears every pending flag under the lock. X returns false afterwards until Y is called
     * again.
     */
    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that U and Y use, so it sees their writes.
     */
    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then calls b0 once the lock is released.
     */
    @Override
    public final void Y() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        b0();
    }

    /**
     * Arguments pass straight through in the same order. Many neighbours share a type, such as the
     * runs of ImageView, RelativeLayout and TextView. Two of them swapped here would still compile
     * and would silently bind the wrong view, so the order must match the superclass parameter
     * list exactly.
     */
    public HomeBinding(Object _bindingComponent, View _root, Banner top, Banner top1, ConstraintLayout constraintLayout, TextView textView, CardView merge, CardView merge1, HiChatEditText hiChatEditText, ImageView imageView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, SimpleDraweeView simpleDraweeView, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, SimpleDraweeView simpleDraweeView1, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29, ImageView imageView30, SimpleDraweeView simpleDraweeView2, KsgLikeView ksgLikeView, LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RelativeLayout relativeLayout, LinearLayout linearLayout6, LinearLayout linearLayout7, RelativeLayout relativeLayout1, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, RelativeLayout relativeLayout2, LinearLayout linearLayout15, Chronometer chronometer, ProgressBar progressBar, ProgressBar progressBar1, PlayerView playerView, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, LinearLayout linearLayout16, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, RelativeLayout relativeLayout12, RelativeLayout relativeLayout13, RelativeLayout relativeLayout14, RelativeLayout relativeLayout15, RelativeLayout relativeLayout16, RecyclerView recyclerView, RecyclerView recyclerView1, SimpleDraweeView simpleDraweeView3, SimpleDraweeView simpleDraweeView4, SimpleDraweeView simpleDraweeView5, SimpleDraweeView simpleDraweeView6, SimpleDraweeView simpleDraweeView7, SimpleDraweeView simpleDraweeView8, SimpleDraweeView simpleDraweeView9, SimpleDraweeView simpleDraweeView10, ScrollView scrollView, EmojiTextView emojiTextView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, EmojiTextView emojiTextView1, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, EmojiTextView emojiTextView2, TextView textView13, EmojiTextView emojiTextView3, EmojiTextView emojiTextView4, EmojiTextView emojiTextView5, TextView textView14, TextView textView15, TextView textView16, TextView textView17) {
        super(_bindingComponent, _root, top, top1, constraintLayout, textView, merge, merge1, hiChatEditText, imageView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, simpleDraweeView, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, simpleDraweeView1, imageView17, imageView18, imageView19, imageView20, imageView21, imageView22, imageView23, imageView24, imageView25, imageView26, imageView27, imageView28, imageView29, imageView30, simpleDraweeView2, ksgLikeView, linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, relativeLayout, linearLayout6, linearLayout7, relativeLayout1, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, relativeLayout2, linearLayout15, chronometer, progressBar, progressBar1, playerView, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, linearLayout16, relativeLayout8, relativeLayout9, relativeLayout10, relativeLayout11, relativeLayout12, relativeLayout13, relativeLayout14, relativeLayout15, relativeLayout16, recyclerView, recyclerView1, simpleDraweeView3, simpleDraweeView4, simpleDraweeView5, simpleDraweeView6, simpleDraweeView7, simpleDraweeView8, simpleDraweeView9, simpleDraweeView10, scrollView, emojiTextView, textView1, textView2, textView3, textView4, emojiTextView1, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, emojiTextView2, textView13, emojiTextView3, emojiTextView4, emojiTextView5, textView14, textView15, textView16, textView17);
    }
}
