package com.qy.hailiao;

import F0.b_2;
import F0.j;

import databinding.AboutBinding;
import app.databinding.ActivityChatRoomBinding;
import app.databinding.ActivityDetailBinding;
import app.databinding.AvatarBindingImpl;
import app.databinding.CardItemBinding2;
import app.databinding.CardListBinding;
import app.databinding.ChatRoomBindingImpl;
import app.databinding.FeedItemBinding;
import databinding.FeedbackDetailBinding;
import app.databinding.FrameBinding2;
import app.databinding.FrameConstraintBinding;
import app.databinding.FrameContainerBinding;
import databinding.GroupInfoBinding;
import databinding.HeaderBarBinding;
import app.databinding.HomeBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.ImageListBinding;
import app.databinding.ImagePagerBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ImageViewerBinding;
import app.databinding.IncludeTitleHolderBinding;
import databinding.IncludedPanelBinding;
import app.databinding.ItemCardBinding2;
import app.databinding.ItemMediaBinding;
import databinding.LanguageBinding;
import app.databinding.MainContentBinding;
import app.databinding.PagerBinding;
import app.databinding.PhotoViewBindingImpl;
import databinding.PictureListBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.ProgressListItemBinding;
import app.databinding.RecyclerTitleIncludeBinding;
import app.databinding.ScannerBinding;
import app.databinding.SearchBarBinding3;
import app.databinding.SearchBarIncludeBinding;
import app.databinding.SettingsBinding3;
import app.databinding.SettingsScreenBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.TabContentBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TabbedListBindingImpl;
import app.databinding.TabsBinding;
import app.databinding.TitleSwitchBinding;
import app.databinding.TitledFrameBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarIncludeBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.UserProfileBinding;
import app.databinding.VideoAvatarBinding;
import app.databinding.ViewPagerFragmentBinding;
import app.databinding.WebImagesBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.kaisengao.likeview.like.KsgLikeView;
import com.py.hichat.util.HiChatEditText;
import com.py.hichat.util.ZoomableDraweeView;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;
import com.willy.ratingbar.RotationRatingBar;
import com.youth.banner.Banner;

/**
 * Maps the LAYOUT_ constants to binding objects for the activity layouts. Each case first checks
 * the tag and then builds a binding for the given view. The short cases pass the view to a
 * one-argument constructor. The long cases build the binding inline from the array that j.a0
 * returns.
 */
public class DataBinderMapperImpl extends b_2 {
  /**
   * The LAYOUT_ constants run from 1 to 50 with no gaps. They are switch case labels, so each must
   * stay a compile-time constant and distinct, or the switch will not compile.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDCONTACT = 2;

  private static final int LAYOUT_ACTIVITYAPPLIST = 3;

  private static final int LAYOUT_ACTIVITYAPPSDETAIL = 4;

  private static final int LAYOUT_ACTIVITYBACKGROUND = 5;

  private static final int LAYOUT_ACTIVITYBLOCKLIST = 6;

  private static final int LAYOUT_ACTIVITYBROADCAST = 7;

  private static final int LAYOUT_ACTIVITYCALLIN = 8;

  private static final int LAYOUT_ACTIVITYCALLOUT = 9;

  private static final int LAYOUT_ACTIVITYCHATPAGE = 10;

  private static final int LAYOUT_ACTIVITYCONTACTINFO = 11;

  private static final int LAYOUT_ACTIVITYCONTACTS = 12;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 13;

  private static final int LAYOUT_ACTIVITYDELACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYEDITINFO = 15;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 16;

  private static final int LAYOUT_ACTIVITYFEEDBACKADD = 17;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 18;

  private static final int LAYOUT_ACTIVITYFORUM = 19;

  private static final int LAYOUT_ACTIVITYGROUPCHATPAGE = 20;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 21;

  private static final int LAYOUT_ACTIVITYGROUPJOIN = 22;

  private static final int LAYOUT_ACTIVITYGROUPMEMBER = 23;

  private static final int LAYOUT_ACTIVITYGROUPPERMISSION = 24;

  private static final int LAYOUT_ACTIVITYGROUPSTREAM = 25;

  private static final int LAYOUT_ACTIVITYGROUPSTREAMSETTING = 26;

  private static final int LAYOUT_ACTIVITYGROUPSTREAMSETTINGV2 = 27;

  private static final int LAYOUT_ACTIVITYGUESTENTRANCE = 28;

  private static final int LAYOUT_ACTIVITYIMAGE = 29;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 30;

  private static final int LAYOUT_ACTIVITYLOGIN = 31;

  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMARKETLIVES = 33;

  private static final int LAYOUT_ACTIVITYMUTE = 34;

  private static final int LAYOUT_ACTIVITYMYTRADING = 35;

  private static final int LAYOUT_ACTIVITYNEWLIVESCHEDULE = 36;

  private static final int LAYOUT_ACTIVITYNOTIFY = 37;

  private static final int LAYOUT_ACTIVITYNOTIFYV2 = 38;

  private static final int LAYOUT_ACTIVITYOFFICIALPOSTCONTENT = 39;

  private static final int LAYOUT_ACTIVITYPICTURELIST = 40;

  private static final int LAYOUT_ACTIVITYPINMSG = 41;

  private static final int LAYOUT_ACTIVITYPREVIEWIMAGE = 42;

  private static final int LAYOUT_ACTIVITYPWDMANAGEMENT = 43;

  private static final int LAYOUT_ACTIVITYSCANADD = 44;

  private static final int LAYOUT_ACTIVITYSCANWALLET = 45;

  private static final int LAYOUT_ACTIVITYSENDNAMECARD = 46;

  private static final int LAYOUT_ACTIVITYSERVICESURVEYRECORD = 47;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 48;

  private static final int LAYOUT_ACTIVITYSHOWPICTURE = 49;

  private static final int LAYOUT_ACTIVITYSHOWPICTUREV2 = 50;

  // Creates the binding for one of the activity layouts, after checking the view's layout tag.
  public static j createActivityBinding(Object tag, int localizedLayoutId, View view) {
    // localizedLayoutId must be one of the constants 1 to 50 above. Any other value falls through
    // to default and gives null without looking at the tag.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // Calling equals on the literal makes a null tag fail the match and throw
        // IllegalArgumentException, not NullPointerException. The match is exact and
        // case-sensitive, so any other spelling or suffix is rejected.
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutBinding(view);
        }
        // The message carries the received tag, so the mismatching value shows in the exception,
        // including the text "null".
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCONTACT: {
        if ("layout/activity_add_contact_0".equals(tag)) {
          return new UserProfileBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_add_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLIST: {
        if ("layout/activity_app_list_0".equals(tag)) {
          return new FrameContainerBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPSDETAIL: {
        if ("layout/activity_apps_detail_0".equals(tag)) {
          return new MainContentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_apps_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKGROUND: {
        if ("layout/activity_background_0".equals(tag)) {
          return new ToolbarBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOCKLIST: {
        if ("layout/activity_block_list_0".equals(tag)) {
          return new CardListBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROADCAST: {
        if ("layout/activity_broadcast_0".equals(tag)) {
          return new ImageCardBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLIN: {
        if ("layout/activity_call_in_0".equals(tag)) {
          return new ProfileBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_call_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLOUT: {
        if ("layout/activity_call_out_0".equals(tag)) {
          return new VideoAvatarBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_call_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATPAGE: {
        if ("layout/activity_chat_page_0".equals(tag)) {
          return new ChatRoomBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTINFO: {
        if ("layout/activity_contact_info_0".equals(tag)) {
          return new ActivityDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTS: {
        if ("layout/activity_contacts_0".equals(tag)) {
          return new FrameBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ProfileHeaderBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELACCOUNT: {
        // The check is inverted so the throw comes first. All the binding work below runs only on
        // an exact tag match.
        if (!"layout/activity_del_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_del_account is invalid. Received: " + tag);
        }
        Object includes = SearchBarIncludeBinding.includes;
        // The slot count is 9, covering indices 0 to 8, and the highest index read below is 8.
        // This case passes the includes table instead of null because slot 1 holds an included
        // binding, not a View.
        Object[] bindings = j.a0(view, 9, SearchBarIncludeBinding.includes, SearchBarIncludeBinding.viewsWithIds);
        EditText editText5 = (EditText) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView6 = (ImageView) bindings[6];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        // Slot 1 is cast to a binding class, not a view. It is the included header that gets
        // linked back below.
        HeaderBarBinding headerBar1 = (HeaderBarBinding) bindings[1];
        TextView textView8 = (TextView) bindings[8];
        TextView textView4 = (TextView) bindings[4];
        SearchBarIncludeBinding binding = new SearchBarIncludeBinding(null, view, editText5, imageView6, relativeLayout0,
            headerBar1, textView8);
        // All 64 bits set, so every flag starts marked.
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        j includedHeader = binding.includedHeader;
        // The included binding can be null. The back-link through its i field is then skipped, and
        // no exception is raised for the missing include.
        if (includedHeader != null) {
          includedHeader.i = binding;
        }
        // Runs after the include link is in place.
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYEDITINFO: {
        if ("layout/activity_edit_info_0".equals(tag)) {
          return new RecyclerTitleIncludeBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ToolbarIncludeBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKADD: {
        if ("layout/activity_feedback_add_0".equals(tag)) {
          return new ToolbarTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
        if ("layout/activity_feedback_detail_0".equals(tag)) {
          return new FeedbackDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUM: {
        if ("layout/activity_forum_0".equals(tag)) {
          return new CardItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_forum is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPCHATPAGE: {
        if (!"layout/activity_group_chat_page_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_chat_page is invalid. Received: " + tag);
        }
        Object viewsWithIds = HomeBinding.viewsWithIds;
        // The slot count is 130 and there is no includes table. The highest index read below is
        // 129 (the KsgLikeView), so every read stays inside the array. A view placed at index 130
        // needs this count raised to 131 first, or the read throws ArrayIndexOutOfBoundsException.
        Object[] bindings = j.a0(view, 130, null, HomeBinding.viewsWithIds);
        // Each cast must match the view class at that index in the layout, or it throws
        // ClassCastException here. A null slot passes any cast and only fails where it is later
        // used.
        Banner banner43 = (Banner) bindings[43];
        Banner banner49 = (Banner) bindings[49];
        ConstraintLayout constraintLayout42 = (ConstraintLayout) bindings[42];
        TextView textView41 = (TextView) bindings[41];
        CardView cardView13 = (CardView) bindings[13];
        CardView cardView73 = (CardView) bindings[73];
        HiChatEditText editText103 = (HiChatEditText) bindings[103];
        ImageView imageView110 = (ImageView) bindings[110];
        ImageView imageView111 = (ImageView) bindings[111];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView83 = (ImageView) bindings[83];
        ImageView imageView79 = (ImageView) bindings[79];
        ImageView imageView90 = (ImageView) bindings[90];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView59 = (ImageView) bindings[59];
        ImageView imageView67 = (ImageView) bindings[67];
        SimpleDraweeView draweeView12 = (SimpleDraweeView) bindings[12];
        ImageView imageView117 = (ImageView) bindings[117];
        ImageView imageView81 = (ImageView) bindings[81];
        ImageView imageView104 = (ImageView) bindings[104];
        ImageView imageView128 = (ImageView) bindings[128];
        ImageView imageView123 = (ImageView) bindings[123];
        ImageView imageView11 = (ImageView) bindings[11];
        ImageView imageView101 = (ImageView) bindings[101];
        ImageView imageView33 = (ImageView) bindings[33];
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
        SimpleDraweeView draweeView38 = (SimpleDraweeView) bindings[38];
        FrameLayout frameLayout105 = (FrameLayout) bindings[105];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
        KsgLikeView likeView129 = (KsgLikeView) bindings[129];
        LinearLayout linearLayout91 = (LinearLayout) bindings[91];
        LinearLayout linearLayout92 = (LinearLayout) bindings[92];
        LinearLayout linearLayout93 = (LinearLayout) bindings[93];
        ConstraintLayout constraintLayout56 = (ConstraintLayout) bindings[56];
        LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        LinearLayout linearLayout19 = (LinearLayout) bindings[19];
        LinearLayout linearLayout18 = (LinearLayout) bindings[18];
        RelativeLayout relativeLayout125 = (RelativeLayout) bindings[125];
        LinearLayout linearLayout119 = (LinearLayout) bindings[119];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        LinearLayout linearLayout50 = (LinearLayout) bindings[50];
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
        RelativeLayout relativeLayout85 = (RelativeLayout) bindings[85];
        LinearLayout linearLayout118 = (LinearLayout) bindings[118];
        LinearLayout linearLayout88 = (LinearLayout) bindings[88];
        Chronometer chronometer113 = (Chronometer) bindings[113];
        ProgressBar progressBar87 = (ProgressBar) bindings[87];
        ProgressBar progressBar31 = (ProgressBar) bindings[31];
        PlayerView playerView30 = (PlayerView) bindings[30];
        RelativeLayout relativeLayout55 = (RelativeLayout) bindings[55];
        LinearLayout linearLayout69 = (LinearLayout) bindings[69];
        RelativeLayout relativeLayout80 = (RelativeLayout) bindings[80];
        RelativeLayout relativeLayout36 = (RelativeLayout) bindings[36];
        RelativeLayout relativeLayout37 = (RelativeLayout) bindings[37];
        RelativeLayout relativeLayout29 = (RelativeLayout) bindings[29];
        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        RelativeLayout relativeLayout94 = (RelativeLayout) bindings[94];
        RelativeLayout relativeLayout20 = (RelativeLayout) bindings[20];
        RelativeLayout relativeLayout26 = (RelativeLayout) bindings[26];
        RelativeLayout relativeLayout15 = (RelativeLayout) bindings[15];
        RelativeLayout relativeLayout44 = (RelativeLayout) bindings[44];
        RelativeLayout relativeLayout108 = (RelativeLayout) bindings[108];
        RelativeLayout relativeLayout70 = (RelativeLayout) bindings[70];
        RelativeLayout relativeLayout71 = (RelativeLayout) bindings[71];
        RelativeLayout relativeLayout60 = (RelativeLayout) bindings[60];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        RecyclerView recyclerView51 = (RecyclerView) bindings[51];
        RecyclerView recyclerView68 = (RecyclerView) bindings[68];
        SimpleDraweeView draweeView65 = (SimpleDraweeView) bindings[65];
        SimpleDraweeView draweeView57 = (SimpleDraweeView) bindings[57];
        SimpleDraweeView draweeView58 = (SimpleDraweeView) bindings[58];
        SimpleDraweeView draweeView72 = (SimpleDraweeView) bindings[72];
        SimpleDraweeView draweeView54 = (SimpleDraweeView) bindings[54];
        SimpleDraweeView draweeView25 = (SimpleDraweeView) bindings[25];
        SimpleDraweeView draweeView21 = (SimpleDraweeView) bindings[21];
        SimpleDraweeView draweeView46 = (SimpleDraweeView) bindings[46];
        SimpleDraweeView draweeView77 = (SimpleDraweeView) bindings[77];
        ScrollView scrollView63 = (ScrollView) bindings[63];
        EmojiTextView emojiTextView4 = (EmojiTextView) bindings[4];
        TextView textView112 = (TextView) bindings[112];
        TextView textView121 = (TextView) bindings[121];
        TextView textView23 = (TextView) bindings[23];
        TextView textView76 = (TextView) bindings[76];
        TextView textView32 = (TextView) bindings[32];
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
        EmojiTextView emojiTextView14 = (EmojiTextView) bindings[14];
        TextView textView62 = (TextView) bindings[62];
        EmojiTextView emojiTextView47 = (EmojiTextView) bindings[47];
        EmojiTextView emojiTextView78 = (EmojiTextView) bindings[78];
        EmojiTextView emojiTextView74 = (EmojiTextView) bindings[74];
        TextView textView27 = (TextView) bindings[27];
        TextView textView66 = (TextView) bindings[66];
        TextView textView86 = (TextView) bindings[86];
        TextView textView89 = (TextView) bindings[89];
        // Arguments are positional, and many neighbours share a type. Swapping two ImageViews,
        // LinearLayouts or TextViews still compiles but wires the wrong view into the binding.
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
        // -1L has all 64 bits set, so every flag in dirtyFlags starts marked, whichever bits this
        // binding uses.
        binding.dirtyFlags = -1L;
        // The tag argument was already compared at the top of this case. Clearing the root view's
        // tag here does not affect that check.
        binding.rootLayout.setTag(null);
        // In every inline case d0 and Y come last, after dirtyFlags, the root tag and any include
        // links have been set.
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYGROUPINFO: {
        if ("layout/activity_group_info_0".equals(tag)) {
          return new GroupInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPJOIN: {
        if ("layout/activity_group_join_0".equals(tag)) {
          return new FeedItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_group_join is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMEMBER: {
        if ("layout/activity_group_member_0".equals(tag)) {
          return new ItemMediaBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPPERMISSION: {
        if ("layout/activity_group_permission_0".equals(tag)) {
          return new AvatarBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_group_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPSTREAM: {
        if (!"layout/activity_group_stream_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_stream is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityChatRoomBinding.viewsWithIds;
        // The slot count is 34, indices 0 to 33, with no includes. The highest index read is 33
        // (textView33).
        Object[] bindings = j.a0(view, 34, null, ActivityChatRoomBinding.viewsWithIds);
        HiChatEditText editText28 = (HiChatEditText) bindings[28];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView21 = (ImageView) bindings[21];
        ImageView imageView29 = (ImageView) bindings[29];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView26 = (ImageView) bindings[26];
        ImageView imageView27 = (ImageView) bindings[27];
        ImageView imageView31 = (ImageView) bindings[31];
        ImageView imageView32 = (ImageView) bindings[32];
        LinearLayout linearLayout30 = (LinearLayout) bindings[30];
        RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        LinearLayout linearLayout25 = (LinearLayout) bindings[25];
        LinearLayout linearLayout22 = (LinearLayout) bindings[22];
        LinearLayout linearLayout18 = (LinearLayout) bindings[18];
        ProgressBar progressBar3 = (ProgressBar) bindings[3];
        PlayerView playerView2 = (PlayerView) bindings[2];
        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        RelativeLayout relativeLayout24 = (RelativeLayout) bindings[24];
        RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
        RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        RecyclerView recyclerView12 = (RecyclerView) bindings[12];
        SimpleDraweeView draweeView19 = (SimpleDraweeView) bindings[19];
        ScrollView scrollView17 = (ScrollView) bindings[17];
        EmojiTextView emojiTextView6 = (EmojiTextView) bindings[6];
        TextView textView33 = (TextView) bindings[33];
        TextView textView8 = (TextView) bindings[8];
        TextView textView15 = (TextView) bindings[15];
        TextView textView20 = (TextView) bindings[20];
        ActivityChatRoomBinding binding = new ActivityChatRoomBinding(null, view, editText28, imageView29, imageView9,
            imageView14, imageView31, imageView32, linearLayout22, linearLayout18, progressBar3, playerView2,
            relativeLayout11, relativeLayout10, relativeLayout24, relativeLayout16, relativeLayout13, relativeLayout0,
            recyclerView12, scrollView17, emojiTextView6, textView33, textView8, textView15, textView20);
        // All 64 bits set. Only some of the views read above go to the constructor, in its fixed
        // order.
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYGROUPSTREAMSETTING: {
        if (!"layout/activity_group_stream_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_stream_setting is invalid. Received: " + tag);
        }
        Object viewsWithIds = ProgressListItemBinding.viewsWithIds;
        // The slot count is 8, indices 0 to 7. The highest index read is 7.
        Object[] bindings = j.a0(view, 8, null, ProgressListItemBinding.viewsWithIds);
        ImageView imageView2 = (ImageView) bindings[2];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
        ProgressBar progressBar5 = (ProgressBar) bindings[5];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
        EmojiTextView emojiTextView3 = (EmojiTextView) bindings[3];
        TextView textView7 = (TextView) bindings[7];
        ProgressListItemBinding binding = new ProgressListItemBinding(null, view, imageView2, progressBar5,
            relativeLayout0, recyclerView6, emojiTextView3, textView7);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYGROUPSTREAMSETTINGV2: {
        if (!"layout/activity_group_stream_setting_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_stream_setting_v2 is invalid. Received: " + tag);
        }
        Object viewsWithIds = ImageTextItemBinding.viewsWithIds;
        // The slot count is 6, indices 0 to 5. Slot 0 is a LinearLayout here, unlike the
        // RelativeLayout roots in most other cases.
        Object[] bindings = j.a0(view, 6, null, ImageTextItemBinding.viewsWithIds);
        FrameLayout frameLayout5 = (FrameLayout) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        EmojiTextView emojiTextView3 = (EmojiTextView) bindings[3];
        TextView textView4 = (TextView) bindings[4];
        ImageTextItemBinding binding = new ImageTextItemBinding(null, view, imageView2, linearLayout0, emojiTextView3,
            textView4);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYGUESTENTRANCE: {
        if ("layout/activity_guest_entrance_0".equals(tag)) {
          return new ImagePagerBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_guest_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGE: {
        if ("layout/activity_image_0".equals(tag)) {
          return new SettingsBinding3(view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new LanguageBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new TitledFrameBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new SettingsScreenBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKETLIVES: {
        if ("layout/activity_market_lives_0".equals(tag)) {
          return new TabContentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_market_lives is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUTE: {
        if ("layout/activity_mute_0".equals(tag)) {
          return new TabPagerBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_mute is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTRADING: {
        if ("layout/activity_my_trading_0".equals(tag)) {
          return new FrameConstraintBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_my_trading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWLIVESCHEDULE: {
        if (!"layout/activity_new_live_schedule_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_new_live_schedule is invalid. Received: " + tag);
        }
        Object includes = TabbedListBindingImpl.includes;
        // The slot count is 9, indices 0 to 8. Slots 1 and 2 hold included bindings, not views, so
        // the includes table is passed instead of null.
        Object[] bindings = j.a0(view, 9, TabbedListBindingImpl.includes, TabbedListBindingImpl.viewsWithIds);
        IncludedPanelBinding panel2 = (IncludedPanelBinding) bindings[2];
        HeaderBarBinding headerBar1 = (HeaderBarBinding) bindings[1];
        RecyclerView recyclerView8 = (RecyclerView) bindings[8];
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        CardView cardView5 = (CardView) bindings[5];
        ImageView imageView7 = (ImageView) bindings[7];
        EditText editText6 = (EditText) bindings[6];
        TabLayout tabLayout4 = (TabLayout) bindings[4];
        TabbedListBindingImpl binding = new TabbedListBindingImpl(null, view, panel2, headerBar1, recyclerView8,
            recyclerView3, imageView7, editText6, tabLayout4);
        binding.dirtyFlags = -1L;
        // Both included bindings are linked back, each only when non-null. This happens before the
        // root tag is cleared and before d0 and Y run.
        j includedPanel = binding.includedPanel;
        if (includedPanel != null) {
          includedPanel.i = binding;
        }
        j includedHeader = binding.includedHeader;
        if (includedHeader != null) {
          includedHeader.i = binding;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root was read from slot 0 and cast to ConstraintLayout to clear its tag. A layout
        // with a different root class throws ClassCastException there.
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYNOTIFY: {
        if ("layout/activity_notify_0".equals(tag)) {
          return new ItemCardBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYV2: {
        if (!"layout/activity_notify_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_notify_v2 is invalid. Received: " + tag);
        }
        Object includes = TitleSwitchBinding.includes;
        // The slot count is 3, indices 0 to 2. Slot 1 is the included header, which is why the
        // includes table is passed.
        Object[] bindings = j.a0(view, 3, TitleSwitchBinding.includes, TitleSwitchBinding.viewsWithIds);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        HeaderBarBinding headerBar1 = (HeaderBarBinding) bindings[1];
        TitleSwitchBinding binding = new TitleSwitchBinding(null, view, headerBar1);
        // The root is read from slot 0 and cast to LinearLayout just below. The cast fails with
        // ClassCastException if the layout root is another class.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        j includedHeader = binding.includedHeader;
        if (includedHeader != null) {
          includedHeader.i = binding;
        }
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYOFFICIALPOSTCONTENT: {
        if (!"layout/activity_official_post_content_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_official_post_content is invalid. Received: " + tag);
        }
        Object viewsWithIds = WebImagesBinding.viewsWithIds;
        // The slot count is 7, indices 0 to 6, with no includes. The highest index read is 6 (the
        // WebView).
        Object[] bindings = j.a0(view, 7, null, WebImagesBinding.viewsWithIds);
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        ImageView imageView5 = (ImageView) bindings[5];
        TextView textView3 = (TextView) bindings[3];
        WebView webView6 = (WebView) bindings[6];
        WebImagesBinding binding = new WebImagesBinding(null, view, imageView2, imageView4, imageView5, webView6);
        // The root in slot 0 is cast to ConstraintLayout before its tag is cleared, so that cast
        // must match the layout root.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYPICTURELIST: {
        if (!"layout/activity_picture_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_picture_list is invalid. Received: " + tag);
        }
        Object includes = PictureListBinding.includes;
        // The slot count is 4, indices 0 to 3. Slot 1 is the included header, and slot 2 is a
        // TransformationLayout.
        Object[] bindings = j.a0(view, 4, PictureListBinding.includes, PictureListBinding.viewsWithIds);
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        HeaderBarBinding headerBar1 = (HeaderBarBinding) bindings[1];
        TransformationLayout transformationLayout2 = (TransformationLayout) bindings[2];
        PictureListBinding binding = new PictureListBinding(null, view, recyclerView3, headerBar1);
        // The LinearLayout cast on slot 0 below must match the layout root.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        j includedHeader = binding.includedHeader;
        if (includedHeader != null) {
          includedHeader.i = binding;
        }
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYPINMSG: {
        if (!"layout/activity_pin_msg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pin_msg is invalid. Received: " + tag);
        }
        Object viewsWithIds = ImageListBinding.viewsWithIds;
        // The slot count is 8, indices 0 to 7. The highest index read is 7.
        Object[] bindings = j.a0(view, 8, null, ImageListBinding.viewsWithIds);
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        TextView textView3 = (TextView) bindings[3];
        TextView textView7 = (TextView) bindings[7];
        ImageListBinding binding = new ImageListBinding(null, view, imageView2, imageView6, imageView4, recyclerView5,
            textView7);
        // The RelativeLayout cast on slot 0 below must match the layout root.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
        if (!"layout/activity_preview_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
        }
        Object viewsWithIds = PagerBinding.viewsWithIds;
        // The slot count is 6, indices 0 to 5. Slot 1 is a ViewPager.
        Object[] bindings = j.a0(view, 6, null, PagerBinding.viewsWithIds);
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        ViewPager viewPager1 = (ViewPager) bindings[1];
        PagerBinding binding = new PagerBinding(null, view, imageView3, imageView5, imageView4, viewPager1);
        // The RelativeLayout cast on slot 0 below must match the layout root.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYPWDMANAGEMENT: {
        if (!"layout/activity_pwd_management_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pwd_management is invalid. Received: " + tag);
        }
        Object includes = IncludeTitleHolderBinding.includes;
        // The slot count is 3, indices 0 to 2. Slot 1 is the included header, so the includes
        // table is passed.
        Object[] bindings = j.a0(view, 3, IncludeTitleHolderBinding.includes, IncludeTitleHolderBinding.viewsWithIds);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        HeaderBarBinding headerBar1 = (HeaderBarBinding) bindings[1];
        IncludeTitleHolderBinding binding = new IncludeTitleHolderBinding(null, view, headerBar1);
        // The LinearLayout cast on slot 0 below must match the layout root.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        j includedHeader = binding.includedHeader;
        if (includedHeader != null) {
          includedHeader.i = binding;
        }
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYSCANADD: {
        if (!"layout/activity_scan_add_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_scan_add is invalid. Received: " + tag);
        }
        Object viewsWithIds = ScannerBinding.viewsWithIds;
        // The slot count is 7, indices 0 to 6. Slot 1 is the DecoratedBarcodeView.
        Object[] bindings = j.a0(view, 7, null, ScannerBinding.viewsWithIds);
        DecoratedBarcodeView barcodeView1 = (DecoratedBarcodeView) bindings[1];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView5 = (ImageView) bindings[5];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        ScannerBinding binding = new ScannerBinding(null, view, barcodeView1, imageView6, imageView3, imageView5);
        // The RelativeLayout cast on slot 0 below must match the layout root.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYSCANWALLET: {
        if (!"layout/activity_scan_wallet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_scan_wallet is invalid. Received: " + tag);
        }
        Object viewsWithIds = SimpleItemBinding.viewsWithIds;
        // The slot count is 5, indices 0 to 4. Slot 1 is the DecoratedBarcodeView.
        Object[] bindings = j.a0(view, 5, null, SimpleItemBinding.viewsWithIds);
        DecoratedBarcodeView barcodeView1 = (DecoratedBarcodeView) bindings[1];
        ImageView imageView3 = (ImageView) bindings[3];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        SimpleItemBinding binding = new SimpleItemBinding(null, 0, view);
        // The RelativeLayout cast on slot 0 below must match the layout root.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYSENDNAMECARD: {
        if (!"layout/activity_send_name_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_send_name_card is invalid. Received: " + tag);
        }
        Object viewsWithIds = SearchBarBinding3.viewsWithIds;
        // The slot count is 9, indices 0 to 8. The highest index read is 8.
        Object[] bindings = j.a0(view, 9, null, SearchBarBinding3.viewsWithIds);
        EditText editText5 = (EditText) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView4 = (ImageView) bindings[4];
        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        RecyclerView recyclerView7 = (RecyclerView) bindings[7];
        TextView textView3 = (TextView) bindings[3];
        TextView textView8 = (TextView) bindings[8];
        SearchBarBinding3 binding = new SearchBarBinding3(null, view, editText5, imageView2, imageView6, recyclerView7,
            textView8);
        // The RelativeLayout cast on slot 0 below must match the layout root.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYSERVICESURVEYRECORD: {
        if (!"layout/activity_service_survey_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_service_survey_record is invalid. Received: " + tag);
        }
        Object includes = TabsBinding.includes;
        // The slot count is 7, indices 0 to 6. Slot 1 is the included header, so the includes
        // table is passed.
        Object[] bindings = j.a0(view, 7, TabsBinding.includes, TabsBinding.viewsWithIds);
        RotationRatingBar ratingBar3 = (RotationRatingBar) bindings[3];
        ViewPager2 pager6 = (ViewPager2) bindings[6];
        TabLayout tabLayout5 = (TabLayout) bindings[5];
        HeaderBarBinding headerBar1 = (HeaderBarBinding) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        TabsBinding binding = new TabsBinding(null, view, ratingBar3, pager6, tabLayout5, headerBar1, textView2,
            textView4);
        // The LinearLayout cast on slot 0 below must match the layout root. The header is linked
        // back only when non-null.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        j includedHeader = binding.includedHeader;
        if (includedHeader != null) {
          includedHeader.i = binding;
        }
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYSHOWIMAGE: {
        if (!"layout/activity_show_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
        }
        Object viewsWithIds = ImageViewerBinding.viewsWithIds;
        // The slot count is 5, indices 0 to 4. Slot 1 is the ZoomableDraweeView.
        Object[] bindings = j.a0(view, 5, null, ImageViewerBinding.viewsWithIds);
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        ZoomableDraweeView zoomableView1 = (ZoomableDraweeView) bindings[1];
        ImageViewerBinding binding = new ImageViewerBinding(null, view, imageView3, imageView4, zoomableView1);
        // The RelativeLayout cast on slot 0 below must match the layout root.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYSHOWPICTURE: {
        if (!"layout/activity_show_picture_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_picture is invalid. Received: " + tag);
        }
        Object viewsWithIds = ViewPagerFragmentBinding.viewsWithIds;
        // The slot count is 9, indices 0 to 8. The highest index read is 8.
        Object[] bindings = j.a0(view, 9, null, ViewPagerFragmentBinding.viewsWithIds);
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView8 = (ImageView) bindings[8];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
        RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        ViewPager viewPager1 = (ViewPager) bindings[1];
        TextView textView4 = (TextView) bindings[4];
        TextView textView5 = (TextView) bindings[5];
        ViewPagerFragmentBinding binding = new ViewPagerFragmentBinding(null, view, imageView3, imageView6, imageView8,
            relativeLayout2, relativeLayout7, relativeLayout0, viewPager1, textView4, textView5);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      case  LAYOUT_ACTIVITYSHOWPICTUREV2: {
        if (!"layout/activity_show_picture_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_picture_v2 is invalid. Received: " + tag);
        }
        Object viewsWithIds = PhotoViewBindingImpl.viewsWithIds;
        // The slot count is 12, indices 0 to 11. The highest index read is 11, and slot 2 is the
        // ZoomableDraweeView.
        Object[] bindings = j.a0(view, 12, null, PhotoViewBindingImpl.viewsWithIds);
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView11 = (ImageView) bindings[11];
        ImageView imageView3 = (ImageView) bindings[3];
        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
        RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        ZoomableDraweeView zoomableView2 = (ZoomableDraweeView) bindings[2];
        TextView textView7 = (TextView) bindings[7];
        TextView textView8 = (TextView) bindings[8];
        PhotoViewBindingImpl binding = new PhotoViewBindingImpl(null, view, imageView6, imageView9, imageView11,
            imageView3, linearLayout4, relativeLayout5, relativeLayout10, relativeLayout0, relativeLayout1,
            zoomableView2, textView7, textView8);
        // All 64 bits set, so every flag starts marked before d0 and Y run.
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.d0(view);
        binding.Y();
        return binding;
      }
      // An unknown id returns null rather than throwing, so callers must check the result for
      // null. A known id with a wrong tag still throws.
      default:
        return null;
    }
  }
}
