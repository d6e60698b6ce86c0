package com.qy.hailiao;

import base.ItemClickListener;
import base.ViewBinding;
import app.databinding.ActivityProfileBinding;
import app.databinding.ActivityTabsBinding;
import app.databinding.ChatBinding;
import app.databinding.ChatInputFragmentBinding;
import app.databinding.ChatSettingsBinding;
import app.databinding.ChipInputBinding;
import app.databinding.ConstraintFormBinding;
import app.databinding.DurationListBinding;
import app.databinding.EditBinding;
import app.databinding.EditDialogBinding;
import app.databinding.EditFormBinding2;
import app.databinding.EditImageListBinding;
import app.databinding.EditListBinding;
import app.databinding.EditSearchBinding2;
import app.databinding.EditTitleBinding;
import app.databinding.FrameHolderBinding;
import app.databinding.HeaderItemBinding;
import app.databinding.ImageGridBinding;
import app.databinding.ImageHeaderBinding;
import app.databinding.ImageLayoutBinding;
import app.databinding.ImageRowBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.ImageTitleBinding2;
import databinding.IncludedLayoutBinding;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.ItemMediaBinding2;
import app.databinding.ItemRowBinding;
import app.databinding.LinearTextBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.ListProgressBinding2;
import app.databinding.LoginFormBinding;
import app.databinding.MaterialCardPairBinding;
import app.databinding.MessageInputEditorBinding;
import app.databinding.NumberPickerDialogItemBinding;
import databinding.PrivateChatBackgroundBinding;
import app.databinding.RatingHeaderBinding;
import app.databinding.RecyclerFragmentBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.RelativeInfoExtBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchBarBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchInputBinding3;
import app.databinding.SearchTabBindingImpl;
import app.databinding.SettingsPickerBinding;
import app.databinding.TextTripleItemBinding;
import app.databinding.TradeOrdersBinding;
import app.databinding.VideoPlayerItemBinding;
import app.databinding.WebViewBinding;

import app.misc.HashUtil;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;

public class DataBinderMapperImpl extends ItemClickListener {

    /**
     * The ids from 51 up to 100 are consecutive and each names one layout. Adding a layout in the
     * middle shifts every later id, and the case labels below move with them.
     */
    private static final int LAYOUT_ACTIVITYSTREAMERHOME = 51;

    private static final int LAYOUT_ACTIVITYSTREAMERSETTING = 52;

    private static final int LAYOUT_ACTIVITYTERM = 53;

    private static final int LAYOUT_ACTIVITYTRADERLOBBY = 54;

    private static final int LAYOUT_ACTIVITYUNLOCKACCOUNT = 55;

    private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 56;

    private static final int LAYOUT_ACTIVITYWALLETQRCODE = 57;

    private static final int LAYOUT_ACTIVITYWALLETRECORD = 58;

    private static final int LAYOUT_ACTIVITYWALLETTRANSFER = 59;

    private static final int LAYOUT_ACTIVITYWALLETTRANSFERCOMPLETED = 60;

    private static final int LAYOUT_ACTIVITYZEGOGROUP = 61;

    private static final int LAYOUT_ACTIVITYZEGOPRIVATE = 62;

    private static final int LAYOUT_COMMONTITLE = 63;

    private static final int LAYOUT_DIALOGADDWORD = 64;

    private static final int LAYOUT_DIALOGDELETEACCOUNT = 65;

    private static final int LAYOUT_DIALOGDELETEACCOUNTCONFIRM = 66;

    private static final int LAYOUT_DIALOGMSGPINSHORTCUT = 67;

    private static final int LAYOUT_DIALOGPRIVACY = 68;

    private static final int LAYOUT_DIALOGSERVICESURVEY = 69;

    private static final int LAYOUT_DIALOGSERVICESURVEYRESPONSE = 70;

    private static final int LAYOUT_DIALOGSETPWD = 71;

    private static final int LAYOUT_DIALOGUPDATE = 72;

    private static final int LAYOUT_FRAGMENTABOUT = 73;

    private static final int LAYOUT_FRAGMENTADDEXCEPTIONCONTACT = 74;

    private static final int LAYOUT_FRAGMENTADDEXCEPTIONGROUP = 75;

    private static final int LAYOUT_FRAGMENTADDGROUPMEMBER = 76;

    private static final int LAYOUT_FRAGMENTALLCHATLIST = 77;

    private static final int LAYOUT_FRAGMENTAPPS = 78;

    private static final int LAYOUT_FRAGMENTASSISTANTCHAT = 79;

    private static final int LAYOUT_FRAGMENTASSISTANTLIST = 80;

    private static final int LAYOUT_FRAGMENTBACKGROUNDLIST = 81;

    private static final int LAYOUT_FRAGMENTBACKGROUNDPREVIEW = 82;

    private static final int LAYOUT_FRAGMENTBIOSETTING = 83;

    private static final int LAYOUT_FRAGMENTBOTTOMAPPFUNCTIONS = 84;

    private static final int LAYOUT_FRAGMENTBOTTOMASSISTANT = 85;

    private static final int LAYOUT_FRAGMENTBOTTOMCHOOSEREGISTER = 86;

    private static final int LAYOUT_FRAGMENTBOTTOMCOINSELECTOR = 87;

    private static final int LAYOUT_FRAGMENTBOTTOMCOUNTRYCODE = 88;

    private static final int LAYOUT_FRAGMENTBOTTOMEDITINFO = 89;

    private static final int LAYOUT_FRAGMENTBOTTOMFEATURECONTRACTFILTER = 90;

    private static final int LAYOUT_FRAGMENTBOTTOMFORWARD = 91;

    private static final int LAYOUT_FRAGMENTBOTTOMGROUPLINK = 92;

    private static final int LAYOUT_FRAGMENTBOTTOMGROUPLINKBROADCAST = 93;

    private static final int LAYOUT_FRAGMENTBOTTOMGROUPREPLY = 94;

    private static final int LAYOUT_FRAGMENTBOTTOMMARKETGROUP = 95;

    private static final int LAYOUT_FRAGMENTBOTTOMPHOTOS = 96;

    private static final int LAYOUT_FRAGMENTBOTTOMPRIVATECHATBACKGROUND = 97;

    private static final int LAYOUT_FRAGMENTBOTTOMSEARCHLEAGUEMATCH = 98;

    private static final int LAYOUT_FRAGMENTBOTTOMSEARCHMATCH = 99;

    /**
     * 100 is the last id handled in this method. The switch returns null for anything above it.
     */
    private static final int LAYOUT_FRAGMENTBOTTOMSETPASSWORD = 100;

    // Builds the binding for layout ids 51..100 once the root view's tag matches the layout.
    public static ViewBinding createBindingForLayout2(Object tag, int layoutId, View view) {
        // Each case first checks that the view's tag names the same layout as layoutId. A view
        // inflated from one layout cannot be bound with another layout's class even if the id is
        // passed in by mistake.
        switch (layoutId) {
            case LAYOUT_ACTIVITYSTREAMERHOME: {
                if ("layout/activity_streamer_home_0".equals(tag)) {
                    // Plain constructor path: this binding takes the view alone, so any slot
                    // mapping happens inside that class, not in this switch.
                    return new ActivityProfileBinding(view);
                }
                // If the root view carries no tag, tag is null. "literal".equals(null) is false,
                // so a null tag also ends up in this exception instead of causing a
                // NullPointerException. The match is exact, including the trailing _0.
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_streamer_home is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYSTREAMERSETTING: {
                if ("layout/activity_streamer_setting_0".equals(tag)) {
                    return new LoginFormBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_streamer_setting is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYTERM: {
                if ("layout/activity_term_0".equals(tag)) {
                    return new WebViewBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_term is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYTRADERLOBBY: {
                if ("layout/activity_trader_lobby_0".equals(tag)) {
                    // The slot count of 10 has to exceed the highest index read below, which is 9,
                    // so slots 0..9 are all in range. Unlike the other layouts, this one also
                    // passes an includes table, which is why slot 2 can hold a nested binding
                    // rather than a plain view.
                    Object[] bindings = ViewBinding.mapBindings(view, 10, TradeOrdersBinding.includes, TradeOrdersBinding.viewsWithIds);
                    TextView textView7 = (TextView) bindings[7];
                    ImageView imageView5 = (ImageView) bindings[5];
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
                    RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
                    LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    ViewPager2 viewPager = (ViewPager2) bindings[9];
                    TabLayout tabLayout = (TabLayout) bindings[8];
                    EmojiTextView emojiTextView = (EmojiTextView) bindings[6];
                    // Slot 2 is read as a nested binding object, not as a view. The includes table
                    // passed to mapBindings above must therefore put that binding into slot 2, or
                    // this cast throws ClassCastException.
                    IncludedLayoutBinding includedBinding = (IncludedLayoutBinding) bindings[2];
                    TradeOrdersBinding binding = new TradeOrdersBinding(null, view, textView7, imageView5, appBarLayout,
                            rootLayout, viewPager, tabLayout, emojiTextView, includedBinding);
                    // -1L in two's complement has all 64 bits set, so every bit of dirtyFlags
                    // starts out set. The same assignment comes before setRootTag and
                    // invalidateAll in every hand-built case below.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared only after the layout tag has been compared at the top of
                    // this case, so the check above is not affected. Only the two views handed to
                    // the constructor as fields have their tags cleared here.
                    binding.appBarLayout.setTag(null);
                    binding.rootLayout.setTag(null);
                    // The field is read back from the new binding rather than using
                    // includedBinding directly. The null check covers a slot that mapBindings left
                    // empty, so a layout without the include still builds.
                    ViewBinding included = binding.includedLayout;
                    if (included != null) {
                        // This links the nested binding to its parent before invalidateAll runs,
                        // so the parent is already in place when the first rebind reaches the
                        // include.
                        included.containingBinding = binding;
                    }
                    // Every hand-built case runs this same order: construct, set dirtyFlags, clear
                    // tags, link includes, setRootTag, then invalidateAll last. Keep invalidateAll
                    // as the final step before returning.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_trader_lobby is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYUNLOCKACCOUNT: {
                if ("layout/activity_unlock_account_0".equals(tag)) {
                    return new EditTitleBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_unlock_account is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYVIDEOPLAYER: {
                if ("layout/activity_video_player_0".equals(tag)) {
                    // Slot numbers are fixed by the layout and are not in document order. Here
                    // slot 1 is the PlayerView and slot 3 the image, so reordering views in the
                    // layout means renumbering these reads.
                    Object[] bindings = ViewBinding.mapBindings(view, 4, null, VideoPlayerItemBinding.viewsWithIds);
                    ImageView imageView3 = (ImageView) bindings[3];
                    RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
                    PlayerView playerView = (PlayerView) bindings[1];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    VideoPlayerItemBinding binding = new VideoPlayerItemBinding(null, view, imageView3, playerView, rootLayout);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_video_player is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYWALLETQRCODE: {
                if ("layout/activity_wallet_qrcode_0".equals(tag)) {
                    return new ImageGridBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_wallet_qrcode is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYWALLETRECORD: {
                if ("layout/activity_wallet_record_0".equals(tag)) {
                    return new RecyclerFragmentBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_wallet_record is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYWALLETTRANSFER: {
                if ("layout/activity_wallet_transfer_0".equals(tag)) {
                    return new EditFormBinding2(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_wallet_transfer is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYWALLETTRANSFERCOMPLETED: {
                if ("layout/activity_wallet_transfer_completed_0".equals(tag)) {
                    return new ItemDetailBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_wallet_transfer_completed is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYZEGOGROUP: {
                if ("layout/activity_zego_group_0".equals(tag)) {
                    return new DurationListBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_zego_group is invalid. Received: "));
            }
            case LAYOUT_ACTIVITYZEGOPRIVATE: {
                if ("layout/activity_zego_private_0".equals(tag)) {
                    // This is the widest table in this range. Indices 1 through 28 are all read,
                    // so a count of 29 gives slots 0..28. Lowering the count below 29 would leave
                    // the reads of slots 28, 27 and so on out of range.
                    Object[] bindings = ViewBinding.mapBindings(view, 29, null, ItemMediaBinding2.viewsWithIds);
                    CardView cardView = (CardView) bindings[12];
                    ImageView imageView21 = (ImageView) bindings[21];
                    ImageView imageView28 = (ImageView) bindings[28];
                    ImageView imageView22 = (ImageView) bindings[22];
                    ImageView imageView25 = (ImageView) bindings[25];
                    ImageView imageView24 = (ImageView) bindings[24];
                    ImageView imageView18 = (ImageView) bindings[18];
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView19 = (ImageView) bindings[19];
                    ImageView imageView26 = (ImageView) bindings[26];
                    ImageView imageView20 = (ImageView) bindings[20];
                    ImageView imageView27 = (ImageView) bindings[27];
                    ImageView imageView4 = (ImageView) bindings[4];
                    ImageView imageView9 = (ImageView) bindings[9];
                    LinearLayout linearLayout16 = (LinearLayout) bindings[16];
                    LinearLayout linearLayout23 = (LinearLayout) bindings[23];
                    LinearLayout linearLayout15 = (LinearLayout) bindings[15];
                    LinearLayout linearLayout17 = (LinearLayout) bindings[17];
                    LinearLayout linearLayout14 = (LinearLayout) bindings[14];
                    LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                    Chronometer chronometer6 = (Chronometer) bindings[6];
                    Chronometer chronometer11 = (Chronometer) bindings[11];
                    SurfaceView surfaceView = (SurfaceView) bindings[13];
                    TextureView textureView = (TextureView) bindings[7];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
                    SimpleDraweeView draweeView = (SimpleDraweeView) bindings[1];
                    TextView textView5 = (TextView) bindings[5];
                    TextView textView10 = (TextView) bindings[10];
                    // The constructor takes fewer views than the casts above produce. Slots 22, 15
                    // and 17 are cast but never passed in, so for them the casts only check the
                    // view type.
                    ItemMediaBinding2 binding = new ItemMediaBinding2(null, view, cardView, imageView21, imageView28,
                            imageView25, imageView24, imageView18, imageView3, imageView19, imageView26, imageView20,
                            imageView27, imageView4, imageView9, linearLayout16, linearLayout23, linearLayout14,
                            linearLayout8, chronometer6, chronometer11, surfaceView, textureView, rootLayout,
                            relativeLayout2, draweeView, textView5, textView10);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for activity_zego_private is invalid. Received: "));
            }
            case LAYOUT_COMMONTITLE: {
                if ("layout/common_title_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 3, null, ImageTitleBinding2.viewsWithIds);
                    ImageView imageView = (ImageView) bindings[1];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    TextView textView = (TextView) bindings[2];
                    ImageTitleBinding2 binding = new ImageTitleBinding2(null, view, imageView, rootLayout, textView);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for common_title is invalid. Received: "));
            }
            case LAYOUT_DIALOGADDWORD: {
                if ("layout/dialog_add_word_0".equals(tag)) {
                    return new EditBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_add_word is invalid. Received: "));
            }
            case LAYOUT_DIALOGDELETEACCOUNT: {
                if ("layout/dialog_delete_account_0".equals(tag)) {
                    return new ChipInputBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_delete_account is invalid. Received: "));
            }
            case LAYOUT_DIALOGDELETEACCOUNTCONFIRM: {
                if ("layout/dialog_delete_account_confirm_0".equals(tag)) {
                    return new ItemRowBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_delete_account_confirm is invalid. Received: "));
            }
            case LAYOUT_DIALOGMSGPINSHORTCUT: {
                if ("layout/dialog_msg_pin_shortcut_0".equals(tag)) {
                    return new LinearTextBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_msg_pin_shortcut is invalid. Received: "));
            }
            case LAYOUT_DIALOGPRIVACY: {
                if ("layout/dialog_privacy_0".equals(tag)) {
                    return new MaterialCardPairBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_privacy is invalid. Received: "));
            }
            case LAYOUT_DIALOGSERVICESURVEY: {
                if ("layout/dialog_service_survey_0".equals(tag)) {
                    return new ImageHeaderBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_service_survey is invalid. Received: "));
            }
            case LAYOUT_DIALOGSERVICESURVEYRESPONSE: {
                if ("layout/dialog_service_survey_response_0".equals(tag)) {
                    return new RatingHeaderBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_service_survey_response is invalid. Received: "));
            }
            case LAYOUT_DIALOGSETPWD: {
                if ("layout/dialog_set_pwd_0".equals(tag)) {
                    return new ImageTitleBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_set_pwd is invalid. Received: "));
            }
            case LAYOUT_DIALOGUPDATE: {
                if ("layout/dialog_update_0".equals(tag)) {
                    return new ImageTextBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for dialog_update is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTABOUT: {
                if ("layout/fragment_about_0".equals(tag)) {
                    return new RelativeInfoExtBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_about is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTADDEXCEPTIONCONTACT: {
                if ("layout/fragment_add_exception_contact_0".equals(tag)) {
                    return new SearchBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_add_exception_contact is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTADDEXCEPTIONGROUP: {
                if ("layout/fragment_add_exception_group_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 6, null, EditListBinding.viewsWithIds);
                    EditText editText = (EditText) bindings[2];
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView1 = (ImageView) bindings[1];
                    RecyclerView recyclerView = (RecyclerView) bindings[4];
                    TextView textView = (TextView) bindings[5];
                    EditListBinding binding = new EditListBinding(null, view, editText, imageView3, recyclerView, textView);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_add_exception_group is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTADDGROUPMEMBER: {
                if ("layout/fragment_add_group_member_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 7, null, EditSearchBinding2.viewsWithIds);
                    EditText editText = (EditText) bindings[2];
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView1 = (ImageView) bindings[1];
                    LinearLayout linearLayout = (LinearLayout) bindings[5];
                    RecyclerView recyclerView = (RecyclerView) bindings[4];
                    TextView textView = (TextView) bindings[6];
                    EditSearchBinding2 binding = new EditSearchBinding2(null, view, editText, imageView3, recyclerView, textView);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_add_group_member is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTALLCHATLIST: {
                if ("layout/fragment_all_chat_list_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 2, null, ListHeaderBinding.viewsWithIds);
                    RecyclerView recyclerView = (RecyclerView) bindings[1];
                    ListHeaderBinding binding = new ListHeaderBinding(null, view, recyclerView);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_all_chat_list is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTAPPS: {
                if ("layout/fragment_apps_0".equals(tag)) {
                    return new ChatSettingsBinding(view);
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_apps is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTASSISTANTCHAT: {
                if ("layout/fragment_assistant_chat_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 29, null, ChatInputFragmentBinding.viewsWithIds);
                    CardView cardView = (CardView) bindings[5];
                    // Slot 25 must hold a HiChatEditText, the subclass, not a plain EditText. A
                    // layout that uses the base widget fails this cast.
                    HiChatEditText editText = (HiChatEditText) bindings[25];
                    ImageView imageView10 = (ImageView) bindings[10];
                    ImageView imageView2 = (ImageView) bindings[2];
                    ImageView imageView21 = (ImageView) bindings[21];
                    ImageView imageView9 = (ImageView) bindings[9];
                    ImageView imageView11 = (ImageView) bindings[11];
                    SimpleDraweeView draweeView = (SimpleDraweeView) bindings[4];
                    ImageView imageView26 = (ImageView) bindings[26];
                    ImageView imageView14 = (ImageView) bindings[14];
                    ImageView imageView24 = (ImageView) bindings[24];
                    ImageView imageView28 = (ImageView) bindings[28];
                    ImageView imageView7 = (ImageView) bindings[7];
                    FrameLayout frameLayout = (FrameLayout) bindings[27];
                    LinearLayout linearLayout23 = (LinearLayout) bindings[23];
                    RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
                    LinearLayout linearLayout19 = (LinearLayout) bindings[19];
                    ProgressBar progressBar = (ProgressBar) bindings[18];
                    RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
                    RelativeLayout relativeLayout22 = (RelativeLayout) bindings[22];
                    RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
                    RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                    RecyclerView recyclerView = (RecyclerView) bindings[12];
                    TextView textView8 = (TextView) bindings[8];
                    EmojiTextView emojiTextView = (EmojiTextView) bindings[6];
                    TextView textView15 = (TextView) bindings[15];
                    TextView textView17 = (TextView) bindings[17];
                    TextView textView20 = (TextView) bindings[20];
                    ChatInputFragmentBinding binding = new ChatInputFragmentBinding(null, view, cardView, editText,
                            imageView2, imageView21, imageView9, imageView11, draweeView, imageView14, imageView24,
                            imageView28, relativeLayout16, progressBar, relativeLayout13, recyclerView, textView8,
                            emojiTextView, textView15, textView17, textView20);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_assistant_chat is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTASSISTANTLIST: {
                if ("layout/fragment_assistant_list_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 9, null, SearchBarBindingImpl.viewsWithIds);
                    EditText editText = (EditText) bindings[4];
                    ImageView imageView5 = (ImageView) bindings[5];
                    ImageView imageView2 = (ImageView) bindings[2];
                    ImageView imageView3 = (ImageView) bindings[3];
                    LinearLayout linearLayout = (LinearLayout) bindings[8];
                    RecyclerView recyclerView = (RecyclerView) bindings[7];
                    TextView textView6 = (TextView) bindings[6];
                    TextView textView1 = (TextView) bindings[1];
                    SearchBarBindingImpl binding = new SearchBarBindingImpl(null, view, editText, imageView5, imageView2,
                            linearLayout, recyclerView, textView6);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_assistant_list is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBACKGROUNDLIST: {
                if ("layout/fragment_background_list_0".equals(tag)) {
                    // With a count of 1 and no includes or id table, the only slot is 0, which is
                    // the root. The root is itself the RecyclerView, so the binding's recyclerView
                    // field and the view passed in are one view.
                    RecyclerView recyclerView = (RecyclerView) ViewBinding.mapBindings(view, 1, null, null)[0];
                    RecyclerListBinding2 binding = new RecyclerListBinding2(null, view, recyclerView);
                    binding.dirtyFlags = -1L;
                    // Because the root and the RecyclerView are one view, this clears the root's
                    // own tag. The layout tag was already read into the tag parameter before this
                    // point.
                    binding.recyclerView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_background_list is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBACKGROUNDPREVIEW: {
                if ("layout/fragment_background_preview_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 5, null, ActivityTabsBinding.viewsWithIds);
                    ImageView imageView = (ImageView) bindings[3];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    ViewPager viewPager = (ViewPager) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    ActivityTabsBinding binding = new ActivityTabsBinding(null, view, rootLayout, viewPager, textView2, textView4);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_background_preview is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBIOSETTING: {
                if ("layout/fragment_bio_setting_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 5, null, SearchFieldBinding.viewsWithIds);
                    EditText editText = (EditText) bindings[2];
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageView imageView3 = (ImageView) bindings[3];
                    TextView textView = (TextView) bindings[4];
                    SearchFieldBinding binding = new SearchFieldBinding(null, view, editText, imageView3, textView);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bio_setting is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMAPPFUNCTIONS: {
                if ("layout/fragment_bottom_app_functions_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 9, null, HeaderItemBinding.viewsWithIds);
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView4 = (ImageView) bindings[4];
                    LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                    LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                    LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                    LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    TextView textView = (TextView) bindings[1];
                    HeaderItemBinding binding = new HeaderItemBinding(null, view, imageView3, imageView4, linearLayout6,
                            linearLayout7, linearLayout8, textView);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_app_functions is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMASSISTANT: {
                if ("layout/fragment_bottom_assistant_0".equals(tag)) {
                    // Same single-slot shape as fragment_background_list. Slot 0 is the root
                    // FrameLayout, and it also becomes the binding's frameLayout field.
                    FrameLayout frameLayout = (FrameLayout) ViewBinding.mapBindings(view, 1, null, null)[0];
                    FrameHolderBinding binding = new FrameHolderBinding(null, view, frameLayout);
                    binding.dirtyFlags = -1L;
                    binding.frameLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_assistant is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMCHOOSEREGISTER: {
                if ("layout/fragment_bottom_choose_register_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 4, null, TextTripleItemBinding.viewsWithIds);
                    TextView textView1 = (TextView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    TextTripleItemBinding binding = new TextTripleItemBinding(null, view, textView1, textView2, textView3);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_choose_register is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMCOINSELECTOR: {
                if ("layout/fragment_bottom_coin_selector_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 5, null, NumberPickerDialogItemBinding.viewsWithIds);
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView1 = (TextView) bindings[1];
                    ImageView imageView = (ImageView) bindings[2];
                    NumberPicker numberPicker = (NumberPicker) bindings[3];
                    NumberPickerDialogItemBinding binding = new NumberPickerDialogItemBinding(null, view, textView4,
                            textView1, imageView, numberPicker);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_coin_selector is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMCOUNTRYCODE: {
                if ("layout/fragment_bottom_country_code_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 5, null, EditImageListBinding.viewsWithIds);
                    EditText editText = (EditText) bindings[2];
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView1 = (ImageView) bindings[1];
                    RecyclerView recyclerView = (RecyclerView) bindings[4];
                    EditImageListBinding binding = new EditImageListBinding(null, view, editText, imageView3, recyclerView);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_country_code is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMEDITINFO: {
                if ("layout/fragment_bottom_edit_info_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 8, null, EditDialogBinding.viewsWithIds);
                    EditText editText = (EditText) bindings[5];
                    ImageView imageView = (ImageView) bindings[2];
                    LinearLayout linearLayout = (LinearLayout) bindings[1];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView6 = (TextView) bindings[6];
                    TextView textView7 = (TextView) bindings[7];
                    TextView textView3 = (TextView) bindings[3];
                    EditDialogBinding binding = new EditDialogBinding(null, view, editText, imageView, textView4,
                            textView6, textView7, textView3);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_edit_info is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMFEATURECONTRACTFILTER: {
                if ("layout/fragment_bottom_feature_contract_filter_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 13, null, SettingsPickerBinding.viewsWithIds);
                    TextView textView12 = (TextView) bindings[12];
                    TextView textView7 = (TextView) bindings[7];
                    TextView textView6 = (TextView) bindings[6];
                    ImageView imageView = (ImageView) bindings[1];
                    LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                    LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    NumberPicker numberPicker11 = (NumberPicker) bindings[11];
                    NumberPicker numberPicker10 = (NumberPicker) bindings[10];
                    NumberPicker numberPicker9 = (NumberPicker) bindings[9];
                    LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                    SwitchButton switchButton = (SwitchButton) bindings[4];
                    SettingsPickerBinding binding = new SettingsPickerBinding(null, view, textView12, textView7, textView6,
                            imageView, linearLayout8, linearLayout3, linearLayout2, numberPicker11, numberPicker10,
                            numberPicker9, linearLayout5, switchButton);
                    // The three NumberPickers are passed from slot 11 down to slot 9. Keep this
                    // order matched with the binding's fields.
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_feature_contract_filter is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMFORWARD: {
                if ("layout/fragment_bottom_forward_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 9, null, SearchTabBindingImpl.viewsWithIds);
                    EditText editText = (EditText) bindings[5];
                    ImageView imageView6 = (ImageView) bindings[6];
                    ImageView imageView4 = (ImageView) bindings[4];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
                    ViewPager2 viewPager = (ViewPager2) bindings[8];
                    TabLayout tabLayout = (TabLayout) bindings[7];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    SearchTabBindingImpl binding = new SearchTabBindingImpl(null, view, editText, imageView6, viewPager,
                            tabLayout, textView3);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_forward is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMGROUPLINK: {
                if ("layout/fragment_bottom_group_link_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 6, null, MessageInputEditorBinding.viewsWithIds);
                    HiChatEditText editText = (HiChatEditText) bindings[2];
                    ImageView imageView = (ImageView) bindings[1];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView5 = (TextView) bindings[5];
                    MessageInputEditorBinding binding = new MessageInputEditorBinding(null, view, editText, imageView,
                            textView3, textView5);
                    binding.dirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_group_link is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMGROUPLINKBROADCAST: {
                if ("layout/fragment_bottom_group_link_broadcast_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 5, null, SearchInputBinding3.viewsWithIds);
                    HiChatEditText editText = (HiChatEditText) bindings[1];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    // Arguments go in as 3, 2, 4, not in slot order. Swapping them would put each
                    // TextView into the wrong field without any error.
                    SearchInputBinding3 binding = new SearchInputBinding3(null, view, editText, textView3, textView2, textView4);
                    binding.dirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_group_link_broadcast is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMGROUPREPLY: {
                if ("layout/fragment_bottom_group_reply_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 3, null, ImageLayoutBinding.viewsWithIds);
                    ImageView imageView = (ImageView) bindings[2];
                    // In this layout the root is a LinearLayout that is also the binding's
                    // rootLayout field. Clearing binding.rootLayout's tag below therefore clears
                    // slot 0.
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    TextView textView = (TextView) bindings[1];
                    ImageLayoutBinding binding = new ImageLayoutBinding(null, view, imageView, rootLayout);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_group_reply is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMMARKETGROUP: {
                if ("layout/fragment_bottom_market_group_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 6, null, ImageRowBinding.viewsWithIds);
                    ImageView imageView2 = (ImageView) bindings[2];
                    ImageView imageView4 = (ImageView) bindings[4];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView = (RecyclerView) bindings[5];
                    TextView textView = (TextView) bindings[3];
                    // This binding is built from the view and an int alone, and none of the casts
                    // above feed it. Those casts still run, so a slot holding a different view
                    // type throws ClassCastException here before the binding exists.
                    ImageRowBinding binding = new ImageRowBinding(null, 0, view);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_market_group is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMPHOTOS: {
                if ("layout/fragment_bottom_photos_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 18, null, ChatBinding.viewsWithIds);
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
                    ChatBinding binding = new ChatBinding(null, view, editText, imageView2, imageView15, imageView17,
                            linearLayout, recyclerView5, recyclerView12, scrollView, textView4, textView3, textView10);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_photos is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMPRIVATECHATBACKGROUND: {
                if ("layout/fragment_bottom_private_chat_background_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 4, null, PrivateChatBackgroundBinding.viewsWithIds);
                    ImageView imageView = (ImageView) bindings[1];
                    RecyclerView recyclerView = (RecyclerView) bindings[2];
                    TextView textView = (TextView) bindings[3];
                    PrivateChatBackgroundBinding binding = new PrivateChatBackgroundBinding(null, view, imageView,
                            recyclerView, textView);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_private_chat_background is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMSEARCHLEAGUEMATCH: {
                if ("layout/fragment_bottom_search_league_match_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 10, null, SearchBarBinding.viewsWithIds);
                    // fragment_bottom_search_league_match and fragment_bottom_search_match read
                    // the same slots with the same types. They still produce different binding
                    // classes, so a change to one slot table must be made in both cases.
                    RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
                    EditText editText = (EditText) bindings[4];
                    ImageView imageView1 = (ImageView) bindings[1];
                    TextView textView9 = (TextView) bindings[9];
                    ImageView imageView3 = (ImageView) bindings[3];
                    LinearLayout linearLayout = (LinearLayout) bindings[6];
                    ProgressBar progressBar = (ProgressBar) bindings[8];
                    RecyclerView recyclerView = (RecyclerView) bindings[7];
                    TextView textView5 = (TextView) bindings[5];
                    SearchBarBinding binding = new SearchBarBinding(null, view, editText, imageView1, textView9,
                            linearLayout, progressBar, recyclerView, textView5);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_search_league_match is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMSEARCHMATCH: {
                if ("layout/fragment_bottom_search_match_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 10, null, ListProgressBinding2.viewsWithIds);
                    RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
                    EditText editText = (EditText) bindings[4];
                    ImageView imageView1 = (ImageView) bindings[1];
                    TextView textView9 = (TextView) bindings[9];
                    ImageView imageView3 = (ImageView) bindings[3];
                    LinearLayout linearLayout = (LinearLayout) bindings[6];
                    ProgressBar progressBar = (ProgressBar) bindings[8];
                    RecyclerView recyclerView = (RecyclerView) bindings[7];
                    TextView textView5 = (TextView) bindings[5];
                    ListProgressBinding2 binding = new ListProgressBinding2(null, view, editText, imageView1, textView9,
                            linearLayout, progressBar, recyclerView, textView5);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_search_match is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTBOTTOMSETPASSWORD: {
                if ("layout/fragment_bottom_set_password_0".equals(tag)) {
                    Object[] bindings = ViewBinding.mapBindings(view, 17, null, ConstraintFormBinding.viewsWithIds);
                    ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
                    ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
                    // Slot 4 is cast only to View, so whatever widget sits there passes. It is not
                    // handed to the constructor either.
                    View divider = (View) bindings[4];
                    EditText editText13 = (EditText) bindings[13];
                    EditText editText9 = (EditText) bindings[9];
                    ImageView imageView2 = (ImageView) bindings[2];
                    ImageView imageView14 = (ImageView) bindings[14];
                    ImageView imageView10 = (ImageView) bindings[10];
                    TextView textView16 = (TextView) bindings[16];
                    LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                    LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                    LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                    TextView textView15 = (TextView) bindings[15];
                    TextView textView12 = (TextView) bindings[12];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView8 = (TextView) bindings[8];
                    ConstraintFormBinding binding = new ConstraintFormBinding(null, view, constraintLayout11, editText13,
                            editText9, imageView2, imageView14, imageView10, textView16, textView15);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtil.concat(tag, "The tag for fragment_bottom_set_password is invalid. Received: "));
            }
        }
        // Any layoutId outside 51..100 matches no case and yields null rather than an exception.
        // Callers must treat null as "not handled here". A mismatched tag for an id that is
        // handled throws instead.
        return null;
    }

}
