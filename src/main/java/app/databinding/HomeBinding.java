/*
 * Builds the view binding for a large layout whose slot 0 holds a RelativeLayout. create asks
 * mapBindings for 130 slots using VIEW_IDS and casts each slot it needs to its widget type. It
 * then passes a fixed selection of those slots, in MainPageBinding's parameter order, to the
 * constructor, which only forwards them. Finally it sets the dirty flag, clears one tag, attaches
 * the binding to the root and invalidates. The class has no variables, so the lock-guarded dirty
 * flag is the only state that executeBindings, hasPendingBindings and invalidateAll share.
 */
package app.databinding;

import android.widget.FrameLayout;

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

public final class HomeBinding extends MainPageBinding {
    /**
     * Maps each view id to its slot in the array create reads. Slots run from 1 to 129, and slot 0
     * has no entry.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so hasPendingBindings returns false until invalidateAll runs. The constructor never calls invalidateAll.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The first entry fills slot 1. SparseIntArray.put replaces the slot of a key that is
        // already present, so each id keeps only its last slot.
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
        // Slot 13 is the CardView that create passes as merge.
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
        // Slot 43 is the Banner passed first, as top. Slot 49, a few lines below, is the one
        // passed as top1.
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
        // Slot 103 must hold a HiChatEditText, because create casts it to that subclass and not to
        // a plain EditText.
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
        // This is the last and highest slot, 129, which is why create asks mapBindings for 130
        // slots.
        VIEW_IDS.put(2131362553, 129);
    }

    /**
     * Clears every pending flag under the lock. hasPendingBindings returns false afterwards until invalidateAll is called
     * again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that executeBindings and invalidateAll use, so it sees their writes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind once the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public HomeBinding(Object _bindingComponent, View _root, Banner top, Banner top1, ConstraintLayout constraintLayout, TextView textView, CardView merge, CardView merge1, HiChatEditText hiChatEditText, ImageView imageView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, SimpleDraweeView simpleDraweeView, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, SimpleDraweeView simpleDraweeView1, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29, ImageView imageView30, SimpleDraweeView simpleDraweeView2, KsgLikeView ksgLikeView, LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RelativeLayout relativeLayout, LinearLayout linearLayout6, LinearLayout linearLayout7, RelativeLayout relativeLayout1, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, RelativeLayout relativeLayout2, LinearLayout linearLayout15, Chronometer chronometer, ProgressBar progressBar, ProgressBar progressBar1, PlayerView playerView, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, LinearLayout linearLayout16, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, RelativeLayout relativeLayout12, RelativeLayout relativeLayout13, RelativeLayout relativeLayout14, RelativeLayout relativeLayout15, RelativeLayout relativeLayout16, RecyclerView recyclerView, RecyclerView recyclerView1, SimpleDraweeView simpleDraweeView3, SimpleDraweeView simpleDraweeView4, SimpleDraweeView simpleDraweeView5, SimpleDraweeView simpleDraweeView6, SimpleDraweeView simpleDraweeView7, SimpleDraweeView simpleDraweeView8, SimpleDraweeView simpleDraweeView9, SimpleDraweeView simpleDraweeView10, ScrollView scrollView, EmojiTextView emojiTextView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, EmojiTextView emojiTextView1, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, EmojiTextView emojiTextView2, TextView textView13, EmojiTextView emojiTextView3, EmojiTextView emojiTextView4, EmojiTextView emojiTextView5, TextView textView14, TextView textView15, TextView textView16, TextView textView17) {
        // Forwards every view to MainPageBinding in the same order. The parameter names give the
        // position in that list, not the slot in the mapped array.
        super(_bindingComponent, _root, top, top1, constraintLayout, textView, merge, merge1, hiChatEditText, imageView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, simpleDraweeView, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, simpleDraweeView1, imageView17, imageView18, imageView19, imageView20, imageView21, imageView22, imageView23, imageView24, imageView25, imageView26, imageView27, imageView28, imageView29, imageView30, simpleDraweeView2, ksgLikeView, linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, relativeLayout, linearLayout6, linearLayout7, relativeLayout1, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, relativeLayout2, linearLayout15, chronometer, progressBar, progressBar1, playerView, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, linearLayout16, relativeLayout8, relativeLayout9, relativeLayout10, relativeLayout11, relativeLayout12, relativeLayout13, relativeLayout14, relativeLayout15, relativeLayout16, recyclerView, recyclerView1, simpleDraweeView3, simpleDraweeView4, simpleDraweeView5, simpleDraweeView6, simpleDraweeView7, simpleDraweeView8, simpleDraweeView9, simpleDraweeView10, scrollView, emojiTextView, textView1, textView2, textView3, textView4, emojiTextView1, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, emojiTextView2, textView13, emojiTextView3, emojiTextView4, emojiTextView5, textView14, textView15, textView16, textView17);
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
    public static HomeBinding create(View view) {
        Object viewsWithIds = HomeBinding.VIEW_IDS;
        // 130 is one more than the highest slot in VIEW_IDS. Raising a slot above 129 needs this
        // count raised too.
        Object[] bindings = mapBindings(null, view, 130, null, HomeBinding.VIEW_IDS);
        // Each cast checks the widget type at its slot and throws ClassCastException if the layout
        // puts a different type there. The number in each local's name is its slot index.
        Banner banner43 = (Banner) bindings[43];
        Banner banner49 = (Banner) bindings[49];
        // Slot 42 goes to constraintLayout and slot 41 to the textView parameter.
        ConstraintLayout constraintLayout42 = (ConstraintLayout) bindings[42];
        TextView textView41 = (TextView) bindings[41];
        // Slot 13 becomes merge and slot 73 becomes merge1.
        CardView cardView13 = (CardView) bindings[13];
        CardView cardView73 = (CardView) bindings[73];
        HiChatEditText editText103 = (HiChatEditText) bindings[103];
        // Slots 110 and 111 go to the imageView and imageView1 parameters, the first two
        // ImageViews.
        ImageView imageView110 = (ImageView) bindings[110];
        ImageView imageView111 = (ImageView) bindings[111];
        // The local name is not the parameter name. imageView3 holds slot 3 but is passed as
        // imageView2, and imageView5 holds slot 5 but is passed as imageView3.
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView83 = (ImageView) bindings[83];
        ImageView imageView79 = (ImageView) bindings[79];
        ImageView imageView90 = (ImageView) bindings[90];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView59 = (ImageView) bindings[59];
        ImageView imageView67 = (ImageView) bindings[67];
        // Slot 12 fills simpleDraweeView, which sits between imageView9 (slot 67) and imageView10
        // (slot 117) in the parameter list.
        SimpleDraweeView draweeView12 = (SimpleDraweeView) bindings[12];
        ImageView imageView117 = (ImageView) bindings[117];
        ImageView imageView81 = (ImageView) bindings[81];
        ImageView imageView104 = (ImageView) bindings[104];
        ImageView imageView128 = (ImageView) bindings[128];
        ImageView imageView123 = (ImageView) bindings[123];
        ImageView imageView11 = (ImageView) bindings[11];
        ImageView imageView101 = (ImageView) bindings[101];
        ImageView imageView33 = (ImageView) bindings[33];
        // Slot 9 fills simpleDraweeView1, placed after imageView16 (slot 33).
        SimpleDraweeView draweeView9 = (SimpleDraweeView) bindings[9];
        ImageView imageView126 = (ImageView) bindings[126];
        ImageView imageView45 = (ImageView) bindings[45];
        ImageView imageView48 = (ImageView) bindings[48];
        ImageView imageView106 = (ImageView) bindings[106];
        ImageView imageView96 = (ImageView) bindings[96];
        ImageView imageView75 = (ImageView) bindings[75];
        ImageView imageView61 = (ImageView) bindings[61];
        ImageView imageView10 = (ImageView) bindings[10];
        ImageView imageView114 = (ImageView) bindings[114];
        ImageView imageView98 = (ImageView) bindings[98];
        ImageView imageView99 = (ImageView) bindings[99];
        ImageView imageView107 = (ImageView) bindings[107];
        ImageView imageView53 = (ImageView) bindings[53];
        ImageView imageView102 = (ImageView) bindings[102];
        ImageView imageView116 = (ImageView) bindings[116];
        ImageView imageView52 = (ImageView) bindings[52];
        ImageView imageView35 = (ImageView) bindings[35];
        // Slot 38 fills simpleDraweeView2, which comes after imageView30 (slot 35).
        SimpleDraweeView draweeView38 = (SimpleDraweeView) bindings[38];
        FrameLayout frameLayout105 = (FrameLayout) bindings[105];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
        // The like view sits at slot 129, the highest slot in the map.
        KsgLikeView likeView129 = (KsgLikeView) bindings[129];
        // Slots 91, 92 and 93 become linearLayout, linearLayout1 and linearLayout2. Slots 17, 19
        // and 18 then follow, in that order, as linearLayout3 to linearLayout5.
        LinearLayout linearLayout91 = (LinearLayout) bindings[91];
        LinearLayout linearLayout92 = (LinearLayout) bindings[92];
        LinearLayout linearLayout93 = (LinearLayout) bindings[93];
        ConstraintLayout constraintLayout56 = (ConstraintLayout) bindings[56];
        LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        LinearLayout linearLayout19 = (LinearLayout) bindings[19];
        LinearLayout linearLayout18 = (LinearLayout) bindings[18];
        // Slot 125 is passed as relativeLayout, which sits between linearLayout5 and linearLayout6
        // in the parameter list.
        RelativeLayout relativeLayout125 = (RelativeLayout) bindings[125];
        LinearLayout linearLayout119 = (LinearLayout) bindings[119];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        LinearLayout linearLayout50 = (LinearLayout) bindings[50];
        // Slot 122 becomes relativeLayout1, passed between linearLayout7 (slot 50) and
        // linearLayout8 (slot 97).
        RelativeLayout relativeLayout122 = (RelativeLayout) bindings[122];
        LinearLayout linearLayout97 = (LinearLayout) bindings[97];
        LinearLayout linearLayout100 = (LinearLayout) bindings[100];
        LinearLayout linearLayout120 = (LinearLayout) bindings[120];
        LinearLayout linearLayout84 = (LinearLayout) bindings[84];
        LinearLayout linearLayout115 = (LinearLayout) bindings[115];
        LinearLayout linearLayout109 = (LinearLayout) bindings[109];
        LinearLayout linearLayout95 = (LinearLayout) bindings[95];
        LinearLayout linearLayout64 = (LinearLayout) bindings[64];
        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        // Slot 85 becomes relativeLayout2, and slot 118 after it becomes linearLayout15.
        RelativeLayout relativeLayout85 = (RelativeLayout) bindings[85];
        LinearLayout linearLayout118 = (LinearLayout) bindings[118];
        LinearLayout linearLayout88 = (LinearLayout) bindings[88];
        // The chronometer from slot 113 comes next, then the progress bars in the order slot 87
        // and slot 31.
        Chronometer chronometer113 = (Chronometer) bindings[113];
        ProgressBar progressBar87 = (ProgressBar) bindings[87];
        ProgressBar progressBar31 = (ProgressBar) bindings[31];
        // Slot 30 is cast to the media3 PlayerView and passed as playerView.
        PlayerView playerView30 = (PlayerView) bindings[30];
        // Slots 55, 80, 36, 37 and 29 become relativeLayout3 to relativeLayout7 in that order.
        RelativeLayout relativeLayout55 = (RelativeLayout) bindings[55];
        LinearLayout linearLayout69 = (LinearLayout) bindings[69];
        RelativeLayout relativeLayout80 = (RelativeLayout) bindings[80];
        RelativeLayout relativeLayout36 = (RelativeLayout) bindings[36];
        RelativeLayout relativeLayout37 = (RelativeLayout) bindings[37];
        RelativeLayout relativeLayout29 = (RelativeLayout) bindings[29];
        // Slot 8 is a LinearLayout passed as linearLayout16, placed among the relative layouts
        // just after relativeLayout7.
        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        RelativeLayout relativeLayout94 = (RelativeLayout) bindings[94];
        // Slots 94, 20, 26, 15, 44, 108, 70 and 60 go in that order to relativeLayout8 through
        // relativeLayout15.
        RelativeLayout relativeLayout20 = (RelativeLayout) bindings[20];
        RelativeLayout relativeLayout26 = (RelativeLayout) bindings[26];
        RelativeLayout relativeLayout15 = (RelativeLayout) bindings[15];
        RelativeLayout relativeLayout44 = (RelativeLayout) bindings[44];
        RelativeLayout relativeLayout108 = (RelativeLayout) bindings[108];
        RelativeLayout relativeLayout70 = (RelativeLayout) bindings[70];
        RelativeLayout relativeLayout71 = (RelativeLayout) bindings[71];
        RelativeLayout relativeLayout60 = (RelativeLayout) bindings[60];
        // Slot 0 has no entry in VIEW_IDS. It is passed as relativeLayout16, the last relative
        // layout argument.
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        // Slot 51 goes first as recyclerView, then slot 68 as recyclerView1.
        RecyclerView recyclerView51 = (RecyclerView) bindings[51];
        RecyclerView recyclerView68 = (RecyclerView) bindings[68];
        SimpleDraweeView draweeView65 = (SimpleDraweeView) bindings[65];
        // Slots 57, 58, 72, 54, 25, 21, 46 and 77 fill simpleDraweeView3 to simpleDraweeView10 in
        // that order.
        SimpleDraweeView draweeView57 = (SimpleDraweeView) bindings[57];
        SimpleDraweeView draweeView58 = (SimpleDraweeView) bindings[58];
        SimpleDraweeView draweeView72 = (SimpleDraweeView) bindings[72];
        SimpleDraweeView draweeView54 = (SimpleDraweeView) bindings[54];
        SimpleDraweeView draweeView25 = (SimpleDraweeView) bindings[25];
        SimpleDraweeView draweeView21 = (SimpleDraweeView) bindings[21];
        SimpleDraweeView draweeView46 = (SimpleDraweeView) bindings[46];
        SimpleDraweeView draweeView77 = (SimpleDraweeView) bindings[77];
        // Slot 63 is passed as scrollView, just before the text views.
        ScrollView scrollView63 = (ScrollView) bindings[63];
        // EmojiTextView and TextView parameters are interleaved, so each slot's cast must match
        // the parameter it lands on. Slot 4 becomes emojiTextView.
        EmojiTextView emojiTextView4 = (EmojiTextView) bindings[4];
        TextView textView112 = (TextView) bindings[112];
        TextView textView121 = (TextView) bindings[121];
        TextView textView23 = (TextView) bindings[23];
        TextView textView76 = (TextView) bindings[76];
        TextView textView32 = (TextView) bindings[32];
        // Slot 82 becomes emojiTextView1, passed between textView4 (slot 32) and textView5 (slot
        // 39).
        EmojiTextView emojiTextView82 = (EmojiTextView) bindings[82];
        TextView textView39 = (TextView) bindings[39];
        TextView textView40 = (TextView) bindings[40];
        TextView textView124 = (TextView) bindings[124];
        TextView textView24 = (TextView) bindings[24];
        TextView textView28 = (TextView) bindings[28];
        TextView textView34 = (TextView) bindings[34];
        TextView textView16 = (TextView) bindings[16];
        TextView textView127 = (TextView) bindings[127];
        TextView textView22 = (TextView) bindings[22];
        // Slot 14 becomes emojiTextView2, passed between textView12 (slot 22) and textView13 (slot
        // 62).
        EmojiTextView emojiTextView14 = (EmojiTextView) bindings[14];
        TextView textView62 = (TextView) bindings[62];
        // Slots 47, 78 and 74 fill emojiTextView3, emojiTextView4 and emojiTextView5, which is not
        // slot order.
        EmojiTextView emojiTextView47 = (EmojiTextView) bindings[47];
        EmojiTextView emojiTextView78 = (EmojiTextView) bindings[78];
        EmojiTextView emojiTextView74 = (EmojiTextView) bindings[74];
        // Slots 27, 66, 86 and 89 become textView14 to textView17, the last four arguments.
        TextView textView27 = (TextView) bindings[27];
        TextView textView66 = (TextView) bindings[66];
        TextView textView86 = (TextView) bindings[86];
        TextView textView89 = (TextView) bindings[89];
        // Many adjacent parameters share a type, so arguments in the wrong order still compile and
        // only show up as wrong views at run time. The order here must track MainPageBinding's
        // constructor exactly.
        HomeBinding binding = new HomeBinding(null, view, banner43, banner49, constraintLayout42, textView41, cardView13,
            cardView73, editText103, imageView110, imageView111,
            imageView3, imageView5, imageView83, imageView79, imageView90, imageView6, imageView59, imageView67,
            draweeView12, imageView117, imageView104, imageView128,
            imageView123, imageView11, imageView101, imageView33, draweeView9, imageView126, imageView106, imageView96,
            imageView75, imageView61, imageView10,
            imageView114, imageView98, imageView99, imageView107, imageView102, imageView116, imageView52, imageView35,
            draweeView38, likeView129, linearLayout91,
            linearLayout92, linearLayout93, linearLayout17, linearLayout19, linearLayout18, relativeLayout125,
            linearLayout119, linearLayout50, relativeLayout122,
            linearLayout97, linearLayout100, linearLayout120, linearLayout84, linearLayout115, linearLayout95,
            linearLayout64, relativeLayout85, linearLayout118,
            chronometer113, progressBar87, progressBar31, playerView30, relativeLayout55, relativeLayout80,
            relativeLayout36, relativeLayout37, relativeLayout29, linearLayout8,
            relativeLayout94, relativeLayout20, relativeLayout26, relativeLayout15, relativeLayout44, relativeLayout108,
            relativeLayout70, relativeLayout60, relativeLayout0,
            recyclerView51, recyclerView68, draweeView57, draweeView58, draweeView72, draweeView54, draweeView25,
            draweeView21, draweeView46, draweeView77, scrollView63,
            emojiTextView4, textView121, textView23, textView76, textView32, emojiTextView82, textView39, textView40,
            textView124, textView24, textView34,
            textView16, textView127, textView22, emojiTextView14, textView62, emojiTextView47, emojiTextView78,
            emojiTextView74, textView27, textView66, textView86,
            textView89);
        // -1 marks every bit dirty. invalidateAll below writes 1, so hasPendingBindings is true
        // throughout until executeBindings clears it.
        binding.dirtyFlags = -1L;
        // Clears the tag on the superclass's rootLayout view before the binding is attached to the
        // root.
        binding.rootLayout.setTag(null);
        // In every inline case setRootTag and invalidateAll come last, after dirtyFlags, the root tag and any include
        // links have been set.
        binding.setRootTag(view);
        // Marks the binding dirty and calls requestRebind, so the first executeBindings sets the
        // flag back to 0.
        binding.invalidateAll();
        return binding;
    }
}
