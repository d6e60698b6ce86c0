package com.qy.hailiao;

import support.RequestBodyFactory;

import F0.b_2;
import F0.j;
import app.databinding.DraweeCardBinding;
import app.databinding.ChatRowBinding;
import app.databinding.TextCardBinding;
import app.databinding.ImageCardBinding;
import app.databinding.CardItemBinding;
import app.databinding.ConstraintRecyclerBinding;
import app.databinding.SimpleBinding;
import app.databinding.RecyclerPreviewBinding;
import app.databinding.MultiPhotoItemBinding;
import app.databinding.SwitchPanelBinding;
import app.databinding.PostDetailBinding;
import app.databinding.FormDetailBinding;
import app.databinding.SwitchGroupBinding;
import app.databinding.SingleItemBinding;
import app.databinding.ScrollContentBinding;
import app.databinding.SettingsBinding;
import app.databinding.DrawerBinding;
import app.databinding.SettingsBinding2;
import app.databinding.CardBinding;
import app.databinding.SwitchSettingBinding;
import app.databinding.CheckBoxItemBinding;
import app.databinding.ChatSettingsBinding2;
import app.databinding.ItemHeaderBinding;
import app.databinding.ListBinding2;
import app.databinding.ListBindingImpl;
import app.databinding.TabContainerBindingImpl;
import app.databinding.ItemBannerBinding;
import app.databinding.ItemFeedPostBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.ChartBinding;
import app.databinding.TraderDetailBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.TitleBarBinding;
import app.databinding.TabListBinding;
import app.databinding.SwitchPanelBinding3;
import app.databinding.PostCardBinding3;
import app.databinding.RecyclerListBinding3;
import app.databinding.RecyclerTextBinding2;
import app.databinding.ListCardBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.CoordinatorBinding;
import app.databinding.ContactCardBinding;
import app.databinding.ChatMessageBinding;
import app.databinding.ChatBubbleBinding;
import app.databinding.ListBinding3;
import app.databinding.BannerBinding;

import include.IncludedLayoutBinder;

import util.StringUtil;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.py.hichat.chat.hqj.view.MultiPhotoLayout;
import com.py.hichat.chat.view.VerticalTextView;
import com.py.hichat.custom_view.SmoothCheckBox;
import com.py.hichat.custom_view.SmoothCheckBoxWithBg;
import com.skydoves.transformationlayout.TransformationLayout;
import com.vanniktech.emoji.EmojiTextView;
import com.youth.banner.Banner;

/**
 * Maps a layout id to the binding object for a view inflated from that layout. This happens in two
 * stages: layoutIdLookup turns the layout id into a local number, and the local number picks the
 * case. Unknown ids return null rather than throwing. A known id with a missing or mismatched tag
 * throws.
 */
public class DataBinderMapperImpl extends b_2 {
  /**
   * Keys are layout ids; values are the local numbers the switches use, 1 through 197. The 197
   * here is only the initial capacity, not a limit. SparseIntArray.get returns 0 for a missing
   * key, so 0 must never be stored as a local number; the "> 0" tests treat it as not mapped.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(197);

  /**
   * Binds a single root view. For a mapped layoutId the view must be non-null and carry its layout
   * tag as a String, such as "layout/fragment_warning_0". Returns null when the id is not mapped
   * or its local number has no case. Throws RuntimeException on a null tag and
   * IllegalArgumentException when the tag names a different layout.
   */
  @Override
  public final j b(View view, int layoutId) {
    // A missing key yields 0, and a negative stored value also fails the test below. Both fall
    // through to the final return null without reading the tag.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag() reads the plain tag, which is separate from the keyed tag written later with
      // view.setTag(2131362048, ...). Writing the keyed one never changes what this line reads.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are bound in blocks of 50; each of the first three blocks has its own method.
      int block = (localizedLayoutId - 1) / 50;
      // Worked numbers: local 1 and 50 give block 0, 51 gives 1, 150 gives 2, and 151 and 197 give
      // 3. Local 0 never reaches here because of the > 0 test, so block is never negative.
      if(block == 0) {
        return bindFirstGroup(tag, localizedLayoutId, view);
      }
      if(block == 1) {
        return bindSecondGroup(tag, localizedLayoutId, view);
      }
      if(block == 2) {
        return bindThirdGroup(tag, localizedLayoutId, view);
      }
      if(block == 3) {
        // Only 151 through 197 have cases. Block 3 also spans 198 to 200, and any local number
        // above 200 gives block 4 or more. All of those either leave this switch or skip it, and
        // return null.
        switch(localizedLayoutId) {
          case 151: {
            // The literal is the receiver of equals, so a non-String tag simply fails to match and
            // reaches the throw instead of causing a ClassCastException.
            if ("layout/fragment_my_trade_0".equals(tag)) {
              return new ImageCardBinding(view);
            }
            // A mismatch throws instead of returning null. A view inflated from one layout but
            // looked up with another layout's id fails here rather than receiving the wrong
            // binding class.
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_my_trade is invalid. Received: "));
          }
          case 152: {
            if ("layout/fragment_my_trade_contract_0".equals(tag)) {
              return new ConstraintRecyclerBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_my_trade_contract is invalid. Received: "));
          }
          case 153: {
            if ("layout/fragment_my_trade_spot_0".equals(tag)) {
              return new RecyclerPreviewBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_my_trade_spot is invalid. Received: "));
          }
          case 154: {
            if ("layout/fragment_notify_group_0".equals(tag)) {
              return new SwitchPanelBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_notify_group is invalid. Received: "));
          }
          case 155: {
            if ("layout/fragment_notify_main_0".equals(tag)) {
              return new SwitchGroupBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_notify_main is invalid. Received: "));
          }
          case 156: {
            if ("layout/fragment_notify_private_0".equals(tag)) {
              return new SettingsBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_notify_private is invalid. Received: "));
          }
          case 157: {
            if ("layout/fragment_phone_verify_0".equals(tag)) {
              return new SettingsBinding2(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_phone_verify is invalid. Received: "));
          }
          case 158: {
            if ("layout/fragment_pwd_management_0".equals(tag)) {
              return new SwitchSettingBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_pwd_management is invalid. Received: "));
          }
          case 159: {
            if ("layout/fragment_pwd_update_0".equals(tag)) {
              return new ChatSettingsBinding2(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_pwd_update is invalid. Received: "));
          }
          case 160: {
            if ("layout/fragment_rate_list_0".equals(tag)) {
              // Only element 0 of the returned array is read, so a count of 1 is enough. The cast
              // throws ClassCastException if that element is not a RecyclerView.
              RecyclerView recyclerView = (RecyclerView) j.a0(view, 1, null, null)[0];
              ListBinding2 binding = new ListBinding2(null, view, recyclerView);
              // -1L has all 64 bits set, so every flag in dirtyFlags starts out marked. Every case
              // that builds its binding here assigns this before Y() is called.
              binding.dirtyFlags = -1L;
              // The tag was already matched before any setTag(null) in this case runs. Keep the
              // check first: clearing the plain tag of the passed-in view would make getTag() read
              // null and throw.
              binding.recyclerView.setTag(null);
              // tag the root view with its binding
              view.setTag(2131362048, binding);
              // The binding is stored under key 2131362048 before Y() runs. Every case that stores
              // the binding directly on the view uses this same key.
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_rate_list is invalid. Received: "));
          }
          case 161: {
            if ("layout/fragment_rate_list_unrated_0".equals(tag)) {
              RecyclerView recyclerView = (RecyclerView) j.a0(view, 1, null, null)[0];
              ListBindingImpl binding = new ListBindingImpl(null, view, recyclerView);
              binding.dirtyFlags = -1L;
              binding.recyclerView.setTag(null);
              // Same sequence as fragment_rate_list; only the binding class differs.
              view.setTag(2131362048, binding);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_rate_list_unrated is invalid. Received: "));
          }
          case 162: {
            if ("layout/fragment_recommend_0".equals(tag)) {
              return new ItemBannerBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_recommend is invalid. Received: "));
          }
          case 163: {
            if ("layout/fragment_register_v2_0".equals(tag)) {
              return new ProfileFormBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_register_v2 is invalid. Received: "));
          }
          case 164: {
            if ("layout/fragment_remove_group_member_0".equals(tag)) {
              return new TraderDetailBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_remove_group_member is invalid. Received: "));
          }
          case 165: {
            if ("layout/fragment_reserved_list_0".equals(tag)) {
              return new TabListBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_reserved_list is invalid. Received: "));
          }
          case 166: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new PostCardBinding3(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_settings is invalid. Received: "));
          }
          case 167: {
            if ("layout/fragment_stranger_chat_list_0".equals(tag)) {
              return new RecyclerListBinding3(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_stranger_chat_list is invalid. Received: "));
          }
          case 168: {
            if ("layout/fragment_stranger_list_0".equals(tag)) {
              return new RecyclerTextBinding2(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_stranger_list is invalid. Received: "));
          }
          case 169: {
            if ("layout/fragment_trader_list_0".equals(tag)) {
              return new ListCardBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_trader_list is invalid. Received: "));
          }
          case 170: {
            if ("layout/fragment_warning_0".equals(tag)) {
              return new ProgressCardBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for fragment_warning is invalid. Received: "));
          }
          case 171: {
            if ("layout/item_contract_follow_0".equals(tag)) {
              // Indices 0 to 27 are read below, so the count 28 has to stay one above the highest
              // index used. Reading a higher index without raising the count risks
              // ArrayIndexOutOfBoundsException.
              Object[] bindings = j.a0(view, 28, null, ProfileHeaderBindingImpl.viewsWithIds);
              // Each cast checks the widget type at its index. A layout change that swaps one
              // widget type for another fails here with ClassCastException, even where the local
              // is not passed to the constructor.
              TextView textView6 = (TextView) bindings[6];
              ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
              ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
              ConstraintLayout constraintLayout19 = (ConstraintLayout) bindings[19];
              ConstraintLayout constraintLayout25 = (ConstraintLayout) bindings[25];
              ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
              ConstraintLayout constraintLayout14 = (ConstraintLayout) bindings[14];
              ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
              ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              ConstraintLayout constraintLayout22 = (ConstraintLayout) bindings[22];
              ImageView imageView5 = (ImageView) bindings[5];
              SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
              TextView textView13 = (TextView) bindings[13];
              TextView textView12 = (TextView) bindings[12];
              TextView textView21 = (TextView) bindings[21];
              TextView textView20 = (TextView) bindings[20];
              TextView textView27 = (TextView) bindings[27];
              TextView textView26 = (TextView) bindings[26];
              TextView textView16 = (TextView) bindings[16];
              TextView textView15 = (TextView) bindings[15];
              TextView textView10 = (TextView) bindings[10];
              TextView textView9 = (TextView) bindings[9];
              TextView textView24 = (TextView) bindings[24];
              TextView textView23 = (TextView) bindings[23];
              TextView textView4 = (TextView) bindings[4];
              TextView textView3 = (TextView) bindings[3];
              View childView18 = (View) bindings[18];
              ProfileHeaderBindingImpl binding = new ProfileHeaderBindingImpl(null, view, textView6, constraintLayout0,
                  imageView5, draweeView1, textView13, textView21, textView27, textView16, textView10, textView24,
                  textView4, textView3);
              binding.dirtyFlags = -1L;
              // rootLayout is the ConstraintLayout read from index 0 and handed to the
              // constructor.
              binding.rootLayout.setTag(null);
              view.setTag(2131362048, binding);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_contract_follow is invalid. Received: "));
          }
          case 172: {
            if ("layout/item_dummy_group_msg_0".equals(tag)) {
              // The count 6 covers indices 0 to 5.
              Object[] bindings = j.a0(view, 6, null, CoordinatorBinding.viewsWithIds);
              LinearLayout linearLayout3 = (LinearLayout) bindings[3];
              LinearLayout linearLayout0 = (LinearLayout) bindings[0];
              LinearLayout linearLayout2 = (LinearLayout) bindings[2];
              SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              TextView textView5 = (TextView) bindings[5];
              CoordinatorBinding binding = new CoordinatorBinding(null, view, linearLayout0);
              binding.dirtyFlags = -1L;
              ((LinearLayout) binding.rootLayout).setTag(null);
              view.setTag(2131362048, binding);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_dummy_group_msg is invalid. Received: "));
          }
          case 173: {
            if ("layout/item_group_live_msg_received_0".equals(tag)) {
              return new ContactCardBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_group_live_msg_received is invalid. Received: "));
          }
          case 174: {
            if ("layout/item_group_msg_received_0".equals(tag)) {
              return new ChatMessageBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_group_msg_received is invalid. Received: "));
          }
          case 175: {
            if ("layout/item_group_pin_msg_received_0".equals(tag)) {
              return new ChatBubbleBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_group_pin_msg_received is invalid. Received: "));
          }
          case 176: {
            if ("layout/item_group_video_chat_0".equals(tag)) {
              // The count 9 covers indices 0 to 8.
              Object[] bindings = j.a0(view, 9, null, ListBinding3.viewsWithIds);
              ImageView imageView3 = (ImageView) bindings[3];
              ImageView imageView2 = (ImageView) bindings[2];
              ImageView imageView8 = (ImageView) bindings[8];
              ImageView imageView6 = (ImageView) bindings[6];
              ImageView imageView7 = (ImageView) bindings[7];
              SurfaceView surfaceView4 = (SurfaceView) bindings[4];
              RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
              SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
              TextView textView5 = (TextView) bindings[5];
              ListBinding3 binding = new ListBinding3(null, view, relativeLayout0);
              binding.dirtyFlags = -1L;
              ((RelativeLayout) binding.rootLayout).setTag(null);
              view.setTag(2131362048, binding);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_group_video_chat is invalid. Received: "));
          }
          case 177: {
            if ("layout/item_live_banner_0".equals(tag)) {
              Object[] bindings = j.a0(view, 2, null, BannerBinding.viewsWithIds);
              Banner banner = (Banner) bindings[1];
              BannerBinding binding = new BannerBinding(null, view, banner);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              // Cases follow one of two patterns: set key 2131362048 on the view directly, or call
              // d0(view). Both run before Y(), so a new case should follow one of them and keep
              // Y() last.
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_live_banner is invalid. Received: "));
          }
          case 178: {
            if ("layout/item_live_history_0".equals(tag)) {
              return new DraweeCardBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_live_history is invalid. Received: "));
          }
          case 179: {
            if ("layout/item_live_msg_sent_0".equals(tag)) {
              return new ChatRowBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_live_msg_sent is invalid. Received: "));
          }
          case 180: {
            if ("layout/item_live_schedule_0".equals(tag)) {
              Object[] bindings = j.a0(view, 9, null, TextCardBinding.viewsWithIds);
              TextView textView7 = (TextView) bindings[7];
              TextView textView6 = (TextView) bindings[6];
              TextView textView1 = (TextView) bindings[1];
              SimpleDraweeView draweeView4 = (SimpleDraweeView) bindings[4];
              CardView cardView3 = (CardView) bindings[3];
              TextView textView8 = (TextView) bindings[8];
              TextView textView5 = (TextView) bindings[5];
              Guideline guideline2 = (Guideline) bindings[2];
              TextCardBinding binding = new TextCardBinding(null, view, textView7, textView6, textView1, draweeView4,
                  cardView3, textView8, textView5);
              binding.dirtyFlags = -1L;
              ((CardView) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_live_schedule is invalid. Received: "));
          }
          case 181: {
            if ("layout/item_live_streamer_0".equals(tag)) {
              Object[] bindings = j.a0(view, 7, null, CardItemBinding.viewsWithIds);
              SimpleDraweeView draweeView4 = (SimpleDraweeView) bindings[4];
              ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
              TextView textView5 = (TextView) bindings[5];
              SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
              CardView cardView1 = (CardView) bindings[1];
              TextView textView6 = (TextView) bindings[6];
              CardItemBinding binding = new CardItemBinding(null, view, draweeView4, constraintLayout3, draweeView2,
                  cardView1, textView6);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_live_streamer is invalid. Received: "));
          }
          case 182: {
            if ("layout/item_more_live_streaming_0".equals(tag)) {
              Object[] bindings = j.a0(view, 3, null, SimpleBinding.viewsWithIds);
              ImageView imageView2 = (ImageView) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              // This constructor takes (null, 0, view) and receives none of the widgets read
              // above. The reads still run and still cast-check indices 1 and 2.
              SimpleBinding binding = new SimpleBinding(null, 0, view);
              binding.dirtyFlags = -1L;
              ((MaterialCardView) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_more_live_streaming is invalid. Received: "));
          }
          case 183: {
            if ("layout/item_msg_hqj_0".equals(tag)) {
              Object[] bindings = j.a0(view, 3, null, MultiPhotoItemBinding.viewsWithIds);
              EmojiTextView emojiTextView2 = (EmojiTextView) bindings[2];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              MultiPhotoLayout multiPhotoLayout1 = (MultiPhotoLayout) bindings[1];
              MultiPhotoItemBinding binding = new MultiPhotoItemBinding(null, view, emojiTextView2, constraintLayout0,
                  multiPhotoLayout1);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              view.setTag(2131362048, binding);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_msg_hqj is invalid. Received: "));
          }
          case 184: {
            if ("layout/item_msg_received_0".equals(tag)) {
              return new PostDetailBinding(view);
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_msg_received is invalid. Received: "));
          }
          case 185: {
            if ("layout/item_msg_sent_0".equals(tag)) {
              // Indices 0 to 51 are read, hence the count 52. Indices 3 and 4 hold included
              // layouts and may be null.
              Object[] bindings = j.a0(view, 52, null, FormDetailBinding.viewsWithIds);
              CardView cardView17 = (CardView) bindings[17];
              CardView cardView42 = (CardView) bindings[42];
              SmoothCheckBoxWithBg checkBox9 = (SmoothCheckBoxWithBg) bindings[9];
              GridLayout gridLayout36 = (GridLayout) bindings[36];
              ImageView imageView31 = (ImageView) bindings[31];
              ImageView imageView25 = (ImageView) bindings[25];
              LinearLayout linearLayout24 = (LinearLayout) bindings[24];
              ImageView imageView44 = (ImageView) bindings[44];
              ImageView imageView38 = (ImageView) bindings[38];
              ImageView imageView19 = (ImageView) bindings[19];
              ImageView imageView14 = (ImageView) bindings[14];
              ImageView imageView15 = (ImageView) bindings[15];
              ImageView imageView51 = (ImageView) bindings[51];
              LinearLayout linearLayout30 = (LinearLayout) bindings[30];
              LinearLayout linearLayout26 = (LinearLayout) bindings[26];
              LinearLayout linearLayout40 = (LinearLayout) bindings[40];
              LinearLayout linearLayout37 = (LinearLayout) bindings[37];
              LinearLayout linearLayout2 = (LinearLayout) bindings[2];
              Chronometer chronometer39 = (Chronometer) bindings[39];
              ProgressBar progressBar13 = (ProgressBar) bindings[13];
              LinearLayout linearLayout1 = (LinearLayout) bindings[1];
              RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
              RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
              RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
              LinearLayout linearLayout11 = (LinearLayout) bindings[11];
              RelativeLayout relativeLayout47 = (RelativeLayout) bindings[47];
              SimpleDraweeView draweeView41 = (SimpleDraweeView) bindings[41];
              SimpleDraweeView draweeView35 = (SimpleDraweeView) bindings[35];
              SimpleDraweeView draweeView16 = (SimpleDraweeView) bindings[16];
              SimpleDraweeView draweeView22 = (SimpleDraweeView) bindings[22];
              SimpleDraweeView draweeView48 = (SimpleDraweeView) bindings[48];
              TransformationLayout transformationLayout34 = (TransformationLayout) bindings[34];
              TextView textView33 = (TextView) bindings[33];
              TextView textView32 = (TextView) bindings[32];
              TextView textView27 = (TextView) bindings[27];
              EmojiTextView emojiTextView29 = (EmojiTextView) bindings[29];
              TextView textView6 = (TextView) bindings[6];
              TextView textView7 = (TextView) bindings[7];
              TextView textView12 = (TextView) bindings[12];
              TextView textView46 = (TextView) bindings[46];
              TextView textView45 = (TextView) bindings[45];
              EmojiTextView emojiTextView18 = (EmojiTextView) bindings[18];
              EmojiTextView emojiTextView43 = (EmojiTextView) bindings[43];
              TextView textView50 = (TextView) bindings[50];
              TextView textView20 = (TextView) bindings[20];
              EmojiTextView emojiTextView21 = (EmojiTextView) bindings[21];
              TextView textView28 = (TextView) bindings[28];
              TextView textView49 = (TextView) bindings[49];
              View childView23 = (View) bindings[23];
              // Only indices 2 and 1 go into the binding, as its first and second layout
              // arguments. Their tags are cleared below through contentLayout and containerLayout.
              FormDetailBinding binding = new FormDetailBinding(null, view, linearLayout2, linearLayout1);
              binding.dirtyFlags = -1L;
              binding.contentLayout.setTag(null);
              ((LinearLayout) bindings[0]).setTag(null);
              // included layouts are bound only when present
              Object includedView4 = bindings[4];
              if (includedView4 != null) {
                RequestBodyFactory.bind((View) includedView4);
              }
              // Index 3 goes to IncludedLayoutBinder and index 4 to RequestBodyFactory. Each null
              // check guards only its own index, so one include can be absent while the other is
              // still bound.
              Object includedView3 = bindings[3];
              if (includedView3 != null) {
                IncludedLayoutBinder.bind((View) includedView3);
              }
              // containerLayout is cleared after the included views, followed by d0 and then Y().
              // item_pin_msg_sent keeps the same order.
              binding.containerLayout.setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_msg_sent is invalid. Received: "));
          }
          case 186: {
            if ("layout/item_multi_photo_0".equals(tag)) {
              Object[] bindings = j.a0(view, 2, null, SingleItemBinding.viewsWithIds);
              SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
              SingleItemBinding binding = new SingleItemBinding(null, 0, view);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_multi_photo is invalid. Received: "));
          }
          case 187: {
            if ("layout/item_pin_msg_received_0".equals(tag)) {
              // The count 33 covers indices 0 to 32. Only index 2 is an optional included view
              // here, and index 1 is the layout passed to the binding.
              Object[] bindings = j.a0(view, 33, null, ScrollContentBinding.viewsWithIds);
              ImageView imageView16 = (ImageView) bindings[16];
              LinearLayout linearLayout15 = (LinearLayout) bindings[15];
              ImageView imageView24 = (ImageView) bindings[24];
              ImageView imageView31 = (ImageView) bindings[31];
              ImageView imageView8 = (ImageView) bindings[8];
              LinearLayout linearLayout17 = (LinearLayout) bindings[17];
              LinearLayout linearLayout6 = (LinearLayout) bindings[6];
              LinearLayout linearLayout23 = (LinearLayout) bindings[23];
              LinearLayout linearLayout9 = (LinearLayout) bindings[9];
              Chronometer chronometer25 = (Chronometer) bindings[25];
              LinearLayout linearLayout1 = (LinearLayout) bindings[1];
              RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
              RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
              RelativeLayout relativeLayout30 = (RelativeLayout) bindings[30];
              RelativeLayout relativeLayout26 = (RelativeLayout) bindings[26];
              SimpleDraweeView draweeView22 = (SimpleDraweeView) bindings[22];
              SimpleDraweeView draweeView10 = (SimpleDraweeView) bindings[10];
              SimpleDraweeView draweeView13 = (SimpleDraweeView) bindings[13];
              SimpleDraweeView draweeView27 = (SimpleDraweeView) bindings[27];
              TransformationLayout transformationLayout21 = (TransformationLayout) bindings[21];
              TextView textView18 = (TextView) bindings[18];
              EmojiTextView emojiTextView20 = (EmojiTextView) bindings[20];
              TextView textView4 = (TextView) bindings[4];
              TextView textView5 = (TextView) bindings[5];
              TextView textView32 = (TextView) bindings[32];
              TextView textView29 = (TextView) bindings[29];
              TextView textView11 = (TextView) bindings[11];
              TextView textView12 = (TextView) bindings[12];
              TextView textView19 = (TextView) bindings[19];
              TextView textView28 = (TextView) bindings[28];
              View childView14 = (View) bindings[14];
              ScrollContentBinding binding = new ScrollContentBinding(null, view, linearLayout1);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              // A null element means this include is absent from the inflated view. It is skipped
              // rather than cast.
              Object includedView2 = bindings[2];
              if (includedView2 != null) {
                RequestBodyFactory.bind((View) includedView2);
              }
              ((LinearLayout) binding.contentLayout).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_pin_msg_received is invalid. Received: "));
          }
          case 188: {
            if ("layout/item_pin_msg_sent_0".equals(tag)) {
              // Same shape as item_msg_sent on a smaller scale. The count 33 covers indices 0 to
              // 32, included views sit at 4 and 3, and indices 2 and 1 are passed to the binding.
              Object[] bindings = j.a0(view, 33, null, DrawerBinding.viewsWithIds);
              ImageView imageView19 = (ImageView) bindings[19];
              LinearLayout linearLayout18 = (LinearLayout) bindings[18];
              ImageView imageView27 = (ImageView) bindings[27];
              ImageView imageView12 = (ImageView) bindings[12];
              LinearLayout linearLayout20 = (LinearLayout) bindings[20];
              LinearLayout linearLayout26 = (LinearLayout) bindings[26];
              LinearLayout linearLayout2 = (LinearLayout) bindings[2];
              Chronometer chronometer28 = (Chronometer) bindings[28];
              LinearLayout linearLayout1 = (LinearLayout) bindings[1];
              RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
              RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
              LinearLayout linearLayout9 = (LinearLayout) bindings[9];
              RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
              RelativeLayout relativeLayout29 = (RelativeLayout) bindings[29];
              SimpleDraweeView draweeView25 = (SimpleDraweeView) bindings[25];
              SimpleDraweeView draweeView13 = (SimpleDraweeView) bindings[13];
              SimpleDraweeView draweeView16 = (SimpleDraweeView) bindings[16];
              SimpleDraweeView draweeView30 = (SimpleDraweeView) bindings[30];
              TransformationLayout transformationLayout24 = (TransformationLayout) bindings[24];
              TextView textView21 = (TextView) bindings[21];
              EmojiTextView emojiTextView23 = (EmojiTextView) bindings[23];
              TextView textView6 = (TextView) bindings[6];
              TextView textView7 = (TextView) bindings[7];
              TextView textView11 = (TextView) bindings[11];
              TextView textView32 = (TextView) bindings[32];
              TextView textView14 = (TextView) bindings[14];
              TextView textView15 = (TextView) bindings[15];
              TextView textView22 = (TextView) bindings[22];
              TextView textView31 = (TextView) bindings[31];
              View childView17 = (View) bindings[17];
              DrawerBinding binding = new DrawerBinding(null, view, linearLayout2, linearLayout1);
              binding.dirtyFlags = -1L;
              binding.contentLayout.setTag(null);
              ((LinearLayout) bindings[0]).setTag(null);
              Object includedView4 = bindings[4];
              if (includedView4 != null) {
                RequestBodyFactory.bind((View) includedView4);
              }
              Object includedView3 = bindings[3];
              if (includedView3 != null) {
                IncludedLayoutBinder.bind((View) includedView3);
              }
              binding.containerLayout.setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_pin_msg_sent is invalid. Received: "));
          }
          case 189: {
            if ("layout/item_program_type_0".equals(tag)) {
              Object[] bindings = j.a0(view, 3, null, CardBinding.viewsWithIds);
              CardView cardView1 = (CardView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              CardBinding binding = new CardBinding(null, view, cardView1, textView2);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_program_type is invalid. Received: "));
          }
          case 190: {
            if ("layout/item_shortcut_type_0".equals(tag)) {
              Object[] bindings = j.a0(view, 3, null, CheckBoxItemBinding.viewsWithIds);
              SmoothCheckBox checkBox2 = (SmoothCheckBox) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              CheckBoxItemBinding binding = new CheckBoxItemBinding(null, view, checkBox2, textView1);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_shortcut_type is invalid. Received: "));
          }
          case 191: {
            if ("layout/item_spot_top_up_0".equals(tag)) {
              Object[] bindings = j.a0(view, 6, null, ItemHeaderBinding.viewsWithIds);
              ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
              ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              TextView textView2 = (TextView) bindings[2];
              TextView textView4 = (TextView) bindings[4];
              TextView textView5 = (TextView) bindings[5];
              ItemHeaderBinding binding = new ItemHeaderBinding(null, view, constraintLayout0, textView2, textView4,
                  textView5);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              view.setTag(2131362048, binding);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_spot_top_up is invalid. Received: "));
          }
          case 192: {
            if ("layout/item_streamer_list_0".equals(tag)) {
              Object[] bindings = j.a0(view, 4, null, TabContainerBindingImpl.viewsWithIds);
              FrameLayout frameLayout1 = (FrameLayout) bindings[1];
              FrameLayout frameLayout3 = (FrameLayout) bindings[3];
              RecyclerView recyclerView2 = (RecyclerView) bindings[2];
              TabContainerBindingImpl binding = new TabContainerBindingImpl(null, view, frameLayout1, frameLayout3,
                  recyclerView2);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_streamer_list is invalid. Received: "));
          }
          case 193: {
            if ("layout/item_streaming_cover_0".equals(tag)) {
              // The count 21 covers indices 0 to 20.
              Object[] bindings = j.a0(view, 21, null, ItemFeedPostBinding.viewsWithIds);
              TextView textView19 = (TextView) bindings[19];
              TextView textView10 = (TextView) bindings[10];
              ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
              TextView textView18 = (TextView) bindings[18];
              Guideline guideline7 = (Guideline) bindings[7];
              ImageView imageView20 = (ImageView) bindings[20];
              SimpleDraweeView draweeView13 = (SimpleDraweeView) bindings[13];
              ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
              TextView textView14 = (TextView) bindings[14];
              ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
              ImageView imageView16 = (ImageView) bindings[16];
              TextView textView17 = (TextView) bindings[17];
              View childView8 = (View) bindings[8];
              ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
              SimpleDraweeView draweeView6 = (SimpleDraweeView) bindings[6];
              CardView cardView5 = (CardView) bindings[5];
              TextView textView9 = (TextView) bindings[9];
              SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
              CardView cardView1 = (CardView) bindings[1];
              Guideline guideline4 = (Guideline) bindings[4];
              ItemFeedPostBinding binding = new ItemFeedPostBinding(null, view, textView19, textView10,
                  constraintLayout3, textView18, imageView20, draweeView13, constraintLayout12, constraintLayout15,
                  draweeView6, textView9, draweeView2);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_streaming_cover is invalid. Received: "));
          }
          case 194: {
            if ("layout/item_trader_order_0".equals(tag)) {
              // The count 19 covers indices 0 to 18, and rootLayout comes from index 0.
              Object[] bindings = j.a0(view, 19, null, ChartBinding.viewsWithIds);
              TextView textView7 = (TextView) bindings[7];
              ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
              ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
              SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
              LineChart lineChart12 = (LineChart) bindings[12];
              LinearLayout linearLayout5 = (LinearLayout) bindings[5];
              LinearLayout linearLayout15 = (LinearLayout) bindings[15];
              TextView textView17 = (TextView) bindings[17];
              TextView textView6 = (TextView) bindings[6];
              TextView textView18 = (TextView) bindings[18];
              TextView textView11 = (TextView) bindings[11];
              TextView textView4 = (TextView) bindings[4];
              VerticalTextView verticalTextView2 = (VerticalTextView) bindings[2];
              TextView textView16 = (TextView) bindings[16];
              TextView textView9 = (TextView) bindings[9];
              TextView textView10 = (TextView) bindings[10];
              View childView14 = (View) bindings[14];
              ChartBinding binding = new ChartBinding(null, view, textView7, constraintLayout0, draweeView1,
                  lineChart12, textView17, textView6, textView18, textView11, textView4, textView16, textView10);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              view.setTag(2131362048, binding);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for item_trader_order is invalid. Received: "));
          }
          case 195: {
            if ("layout/new_live_empty_view_0".equals(tag)) {
              Object[] bindings = j.a0(view, 3, null, SimpleLayoutBinding.viewsWithIds);
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              ImageView imageView1 = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              SimpleLayoutBinding binding = new SimpleLayoutBinding(null, view, constraintLayout0);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              view.setTag(2131362048, binding);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for new_live_empty_view is invalid. Received: "));
          }
          case 196: {
            if ("layout/popup_window_country_0".equals(tag)) {
              Object[] bindings = j.a0(view, 3, null, TitleBarBinding.viewsWithIds);
              LinearLayout linearLayout1 = (LinearLayout) bindings[1];
              LinearLayout linearLayout2 = (LinearLayout) bindings[2];
              TitleBarBinding binding = new TitleBarBinding(null, 0, view);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for popup_window_country is invalid. Received: "));
          }
          case 197: {
            if ("layout/popup_window_live_function_0".equals(tag)) {
              Object[] bindings = j.a0(view, 3, null, SwitchPanelBinding3.viewsWithIds);
              TextView textView2 = (TextView) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              SwitchPanelBinding3 binding = new SwitchPanelBinding3(null, 0, view);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.d0(view);
              binding.Y();
              return binding;
            }
            throw new IllegalArgumentException(StringUtil.concat(tag, "The tag for popup_window_live_function is invalid. Received: "));
          }
        }
      }
    }
    // Reached for unmapped ids, for local numbers with no case, and for block 4 and above. Any
    // case above whose tag matches always returns before this line.
    return null;
  }

  /**
   * Multi-view variant. views must not be null, since views.length dereferences it; an empty array
   * returns null before the lookup. For a mapped id only the first view's tag is checked, and a
   * null tag throws. Otherwise the result is always null, because no id is bound here.
   */
  @Override
  public final j c(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is examined; tags on later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
