/*
 * Turns an inflated root view and a layout resource id into a generated ViewDataBinding for the
 * androidx data binding framework. The static lookup first maps each known id to a local number
 * from 1 to 203. getDataBinder splits that number into blocks of 50 and hands it to
 * createActivityBinding (1–50), createBindingForLayout2 (51–100) or createBinding (101–150), or to
 * its own inline switches for 151–203. Every case compares the root view's tag with one fixed
 * string of the form "layout/<name>_0", then either builds its binding or throws
 * IllegalArgumentException naming the tag it received. Ids that are not in the lookup give null,
 * and collectDependencies puts the library's own mapper next to this one.
 */
package com.qy.hailiao;

import app.databinding.ActivityGroupStreamBindingImpl;
import app.databinding.ActivityDetailBinding;
import app.databinding.ActivityStreamerHomeBindingImpl;
import app.databinding.FragmentBackgroundPreviewBindingImpl;
import app.databinding.AvatarBindingImpl;
import app.databinding.BannerBinding;
import app.databinding.CardBinding;
import app.databinding.CardEditBinding;
import app.databinding.CardItemBinding;
import app.databinding.ActivityForumBinding;
import app.databinding.CardListBinding;
import app.databinding.CardRowBinding;
import app.databinding.CardSwitchItemBinding;
import app.databinding.ChartBinding;
import app.databinding.FragmentBottomPhotosBindingImpl;
import app.databinding.ChatBubbleBinding;
import app.databinding.ChatInputBinding;
import app.databinding.ChatInputFragmentBinding;
import app.databinding.FragmentFoundBindingImpl;
import app.databinding.ChatMessageBinding;
import app.databinding.ChatRoomBindingImpl;
import app.databinding.ChatRowBinding;
import app.databinding.ChatSearchBinding;
import app.databinding.FragmentAppsBindingImpl;
import app.databinding.FragmentPwdUpdateBindingImpl;
import app.databinding.CheckBoxItemBinding;
import app.databinding.ChipInputBinding;
import app.databinding.ConstraintFormBinding;
import app.databinding.ConstraintRecyclerBinding;
import app.databinding.ItemGroupLiveMsgReceivedBinding;
import app.databinding.FragmentLiveStreamHomeBindingImpl;
import app.databinding.CoordinatorBinding;
import app.databinding.DraweeCardBinding;
import app.databinding.ItemPinMsgSentBinding;
import app.databinding.DurationListBinding;
import app.databinding.EditBinding;
import app.databinding.EditDialogBinding;
import app.databinding.ActivityWalletTransferBindingImpl;
import app.databinding.EditImageListBinding;
import app.databinding.EditListBinding;
import app.databinding.FragmentAddGroupMemberBindingImpl;
import app.databinding.EditTextViewBinding;
import app.databinding.EditTitleBinding;
import app.databinding.FragmentBottomTraderListFilterBindingImpl;
import app.databinding.FragmentEditContactBindingImpl;
import app.databinding.ActivityGroupJoinBindingImpl;
import app.databinding.FilterPanelBindingImpl;
import app.databinding.FormBinding;
import app.databinding.ItemMsgSentBinding;
import app.databinding.FormEditBinding;
import app.databinding.ActivityContactsBinding;
import app.databinding.FrameConstraintBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.FrameHolderBinding;
import app.databinding.GridFormFullBinding;
import app.databinding.HeaderItemBinding;
import app.databinding.HomeBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ActivityBroadcastBindingImpl;
import app.databinding.ImageGridBinding;
import app.databinding.ImageHeaderBinding;
import app.databinding.ImageLayoutBinding;
import app.databinding.ImageListBinding;
import app.databinding.ImagePagerBinding;
import app.databinding.ImageRecyclerHeaderBinding;
import app.databinding.ImageRowBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.CommonTitleBindingImpl;
import app.databinding.ImageViewerBinding;
import app.databinding.IncludeTitleHolderBinding;
import app.databinding.InputListItemBinding;
import app.databinding.FragmentRecommendBindingImpl;
import app.databinding.ActivityNotifyBindingImpl;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.ItemFeedPostBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemImageBinding;
import app.databinding.FragmentBottomSuggestGroupBindingImpl;
import app.databinding.ItemMediaBinding;
import app.databinding.ItemMessageInputBinding;
import app.databinding.ItemRowBinding;
import app.databinding.FragmentBroadcastContactBindingImpl;
import app.databinding.ItemSettingBinding;
import app.databinding.LinearRecyclerBinding;
import app.databinding.LinearTextBinding;
import app.databinding.FragmentRateListBinding;
import app.databinding.ItemGroupVideoChatBinding;
import app.databinding.ListBindingImpl;
import app.databinding.ListCardBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.FragmentBottomSearchMatchBindingImpl;
import app.databinding.ActivityStreamerSettingBindingImpl;
import app.databinding.MainContentBinding;
import app.databinding.MaterialCardPairBinding;
import app.databinding.MessageInputEditorBinding;
import app.databinding.MultiPhotoItemBinding;
import app.databinding.NumberPickerDialogBinding;
import app.databinding.NumberPickerDialogItemBinding;
import app.databinding.PagerBinding;
import app.databinding.PhotoViewBindingImpl;
import app.databinding.FragmentBottomSpotFilterBindingImpl;
import app.databinding.FragmentSettingsBindingImpl;
import app.databinding.ItemMsgReceivedBinding;
import app.databinding.ProfileBinding;
import app.databinding.FragmentGroupFunctionBindingImpl;
import app.databinding.ProfileDetailBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.ActivityCreateGroupBindingImpl;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.ProfileSettingsBinding;
import app.databinding.WebTabBinding;
import app.databinding.ShortcutKeysBinding;
import app.databinding.ImageRecyclerLabelBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.ProgressListItemBinding;
import app.databinding.RatingHeaderBinding;
import app.databinding.RecyclerContentBinding;
import app.databinding.RecyclerFragmentBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.FragmentBackgroundListBinding;
import app.databinding.FragmentStrangerChatListBinding;
import app.databinding.RecyclerPreviewBinding;
import app.databinding.RecyclerRowBinding;
import app.databinding.FragmentStrangerListBindingImpl;
import app.databinding.RecyclerTitleBinding;
import app.databinding.RecyclerTitleIncludeBinding;
import app.databinding.RelativeInfoExtBinding;
import app.databinding.RelativeRecyclerBinding;
import app.databinding.ScannerBinding;
import app.databinding.ScrollContentBinding;
import app.databinding.SearchBarBinding;
import app.databinding.FragmentGroupChangeAdminBindingImpl;
import app.databinding.ActivitySendNameCardBindingImpl;
import app.databinding.FragmentCreateGroupManagerAddBinding;
import app.databinding.SearchBarBindingImpl;
import app.databinding.SearchBarIncludeBinding;
import app.databinding.SearchBinding;
import app.databinding.FragmentGroupCreateBindingImpl;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.FragmentBottomGroupLinkBroadcastBindingImpl;
import app.databinding.FragmentCreateGroupWordsBinding;
import app.databinding.SearchInputRecyclerBinding;
import app.databinding.SearchListFragmentBinding;
import app.databinding.SearchListItemBinding;
import app.databinding.SearchListItemFragmentBinding;
import app.databinding.SearchTabBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.FragmentPhoneVerifyBindingImpl;
import app.databinding.ActivityImageBindingImpl;
import app.databinding.FragmentGroupPermissionBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.SettingsFormBinding;
import app.databinding.SettingsPickerBinding;
import app.databinding.SettingsRowBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.SettingsSwitchBinding;
import app.databinding.FragmentCreateGroupPermissionBindingImpl;
import app.databinding.SimpleBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.SingleItemBinding;
import app.databinding.SwitchGroupBinding;
import app.databinding.SwitchPanelBinding;
import app.databinding.PopupWindowLiveFunctionBinding;
import app.databinding.SwitchSettingBinding;
import app.databinding.SwitchSettingBindingImpl;
import app.databinding.TabContainerBindingImpl;
import app.databinding.TabContentBinding;
import app.databinding.TabListBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TabbedEditBinding;
import app.databinding.TabbedListBindingImpl;
import app.databinding.TabsBinding;
import app.databinding.TextCardBinding;
import app.databinding.TextTripleItemBinding;
import app.databinding.TitleBarBinding;
import app.databinding.TitleIncludeBinding;
import app.databinding.TitleSwitchBinding;
import app.databinding.TitledFrameBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarIncludeBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.TradeOrdersBinding;
import app.databinding.FragmentRemoveGroupMemberBindingImpl;
import app.databinding.FragmentGroupManagerBindingImpl;
import app.databinding.UserProfileBinding;
import app.databinding.VideoAvatarBinding;
import app.databinding.VideoPlayerItemBinding;
import app.databinding.ViewPagerFragmentBinding;
import app.databinding.WebImagesBinding;
import app.databinding.WebViewBinding;
import databinding.FeedbackDetailBinding;
import databinding.GroupInfoBinding;
import databinding.PictureListBinding;
import databinding.PrivateChatBackgroundBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. The only shared data is the static lookup, which the static initializer
 * fills before any method can run, so the public static creators can also be called directly with
 * a local number and a tag. The number passed to a creator must lie in that creator's own range of
 * 50. A number outside it matches no case and the creator returns null without an exception, even
 * when the tag is valid for some other layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource IDs to internal binding indices.
    public static final SparseIntArray layoutIdLookup;

    static {
        // The 197 is only the starting capacity. The block puts 203 entries and SparseIntArray
        // grows its arrays as needed, so adding more entries needs no change to this number.
        SparseIntArray sparseIntArray = new SparseIntArray(197);
        // The field is final and set exactly once, here. The puts below go through the local alias
        // into the same object, so once the initializer finishes the field holds every entry.
        layoutIdLookup = sparseIntArray;
        // Keys are layout ids and values are the local numbers used as case labels below.
        // SparseIntArray.get returns 0 for a missing key, which is why numbering starts at 1: 0
        // must keep meaning "not mapped". Keys 2131558428 to 2131558460 map to 1 to 33 one apart,
        // so in that run key = 2131558427 + local, e.g. 2131558437 gives 10.
        sparseIntArray.put(2131558428, 1);
        sparseIntArray.put(2131558429, 2);
        sparseIntArray.put(2131558430, 3);
        sparseIntArray.put(2131558431, 4);
        sparseIntArray.put(2131558432, 5);
        sparseIntArray.put(2131558433, 6);
        sparseIntArray.put(2131558434, 7);
        sparseIntArray.put(2131558435, 8);
        sparseIntArray.put(2131558436, 9);
        sparseIntArray.put(2131558437, 10);
        sparseIntArray.put(2131558438, 11);
        sparseIntArray.put(2131558439, 12);
        sparseIntArray.put(2131558440, 13);
        sparseIntArray.put(2131558441, 14);
        sparseIntArray.put(2131558442, 15);
        sparseIntArray.put(2131558443, 16);
        sparseIntArray.put(2131558444, 17);
        sparseIntArray.put(2131558445, 18);
        sparseIntArray.put(2131558446, 19);
        sparseIntArray.put(2131558447, 20);
        sparseIntArray.put(2131558448, 21);
        sparseIntArray.put(2131558449, 22);
        sparseIntArray.put(2131558450, 23);
        sparseIntArray.put(2131558451, 24);
        sparseIntArray.put(2131558452, 25);
        sparseIntArray.put(2131558453, 26);
        sparseIntArray.put(2131558454, 27);
        sparseIntArray.put(2131558455, 28);
        sparseIntArray.put(2131558456, 29);
        sparseIntArray.put(2131558457, 30);
        sparseIntArray.put(2131558458, 31);
        sparseIntArray.put(2131558459, 32);
        sparseIntArray.put(2131558460, 33);
        // Key 2131558461 is never put, so an id with that value reads 0 and getDataBinder returns
        // null for it. The values still go on from 33 to 34 without a gap, so from here to 50 the
        // rule becomes key = 2131558428 + local.
        sparseIntArray.put(2131558462, 34);
        sparseIntArray.put(2131558463, 35);
        sparseIntArray.put(2131558464, 36);
        sparseIntArray.put(2131558465, 37);
        sparseIntArray.put(2131558466, 38);
        sparseIntArray.put(2131558467, 39);
        sparseIntArray.put(2131558468, 40);
        sparseIntArray.put(2131558469, 41);
        sparseIntArray.put(2131558470, 42);
        sparseIntArray.put(2131558471, 43);
        sparseIntArray.put(2131558472, 44);
        sparseIntArray.put(2131558473, 45);
        sparseIntArray.put(2131558474, 46);
        sparseIntArray.put(2131558475, 47);
        sparseIntArray.put(2131558476, 48);
        sparseIntArray.put(2131558477, 49);
        sparseIntArray.put(2131558478, 50);
        // 2131558479 is skipped the same way, so 50 (key 2131558478) and 51 (key 2131558480) sit
        // on either side of the first block boundary. Keys 2131558480 to 2131558485 then give 51
        // to 56.
        sparseIntArray.put(2131558480, 51);
        sparseIntArray.put(2131558481, 52);
        sparseIntArray.put(2131558482, 53);
        sparseIntArray.put(2131558483, 54);
        sparseIntArray.put(2131558484, 55);
        sparseIntArray.put(2131558485, 56);
        // 2131558486 has no entry. Local 57 starts at 2131558487, and the run holds one apart up
        // to 2131558492 for 62.
        sparseIntArray.put(2131558487, 57);
        sparseIntArray.put(2131558488, 58);
        sparseIntArray.put(2131558489, 59);
        sparseIntArray.put(2131558490, 60);
        sparseIntArray.put(2131558491, 61);
        sparseIntArray.put(2131558492, 62);
        // From here the keys spread out (2131558492, then 2131558497, 2131558518, 2131558521)
        // while the values stay consecutive, so no single formula links key and local number
        // across this stretch. Each entry has to be read as written.
        sparseIntArray.put(2131558497, 63);
        sparseIntArray.put(2131558518, 64);
        sparseIntArray.put(2131558521, 65);
        sparseIntArray.put(2131558522, 66);
        sparseIntArray.put(2131558528, 67);
        sparseIntArray.put(2131558538, 68);
        sparseIntArray.put(2131558545, 69);
        sparseIntArray.put(2131558546, 70);
        sparseIntArray.put(2131558547, 71);
        sparseIntArray.put(2131558549, 72);
        // Keys 2131558568 to 2131558605 map to 73 to 110 one apart, so in this run key =
        // 2131558495 + local, e.g. 80 comes from 2131558575.
        sparseIntArray.put(2131558568, 73);
        sparseIntArray.put(2131558569, 74);
        sparseIntArray.put(2131558570, 75);
        sparseIntArray.put(2131558571, 76);
        sparseIntArray.put(2131558572, 77);
        sparseIntArray.put(2131558573, 78);
        sparseIntArray.put(2131558574, 79);
        sparseIntArray.put(2131558575, 80);
        sparseIntArray.put(2131558576, 81);
        sparseIntArray.put(2131558577, 82);
        sparseIntArray.put(2131558578, 83);
        sparseIntArray.put(2131558579, 84);
        sparseIntArray.put(2131558580, 85);
        sparseIntArray.put(2131558581, 86);
        sparseIntArray.put(2131558582, 87);
        sparseIntArray.put(2131558583, 88);
        sparseIntArray.put(2131558584, 89);
        sparseIntArray.put(2131558585, 90);
        sparseIntArray.put(2131558586, 91);
        sparseIntArray.put(2131558587, 92);
        sparseIntArray.put(2131558588, 93);
        sparseIntArray.put(2131558589, 94);
        sparseIntArray.put(2131558590, 95);
        sparseIntArray.put(2131558591, 96);
        sparseIntArray.put(2131558592, 97);
        sparseIntArray.put(2131558593, 98);
        sparseIntArray.put(2131558594, 99);
        // Local 100 is the last number createBindingForLayout2 handles. 101, on the next entry,
        // goes to createBinding because (101 - 1) / 50 = 2.
        sparseIntArray.put(2131558595, 100);
        sparseIntArray.put(2131558596, 101);
        sparseIntArray.put(2131558597, 102);
        sparseIntArray.put(2131558598, 103);
        sparseIntArray.put(2131558599, 104);
        sparseIntArray.put(2131558600, 105);
        sparseIntArray.put(2131558601, 106);
        sparseIntArray.put(2131558602, 107);
        sparseIntArray.put(2131558603, 108);
        sparseIntArray.put(2131558604, 109);
        sparseIntArray.put(2131558605, 110);
        // 2131558606 has no entry. The run resumes at 2131558607 for 111 and holds one apart up to
        // 2131558644 for 148, so here key = 2131558496 + local.
        sparseIntArray.put(2131558607, 111);
        sparseIntArray.put(2131558608, 112);
        sparseIntArray.put(2131558609, 113);
        sparseIntArray.put(2131558610, 114);
        sparseIntArray.put(2131558611, 115);
        sparseIntArray.put(2131558612, 116);
        sparseIntArray.put(2131558613, 117);
        sparseIntArray.put(2131558614, 118);
        sparseIntArray.put(2131558615, 119);
        sparseIntArray.put(2131558616, 120);
        sparseIntArray.put(2131558617, 121);
        sparseIntArray.put(2131558618, 122);
        sparseIntArray.put(2131558619, 123);
        sparseIntArray.put(2131558620, 124);
        sparseIntArray.put(2131558621, 125);
        sparseIntArray.put(2131558622, 126);
        sparseIntArray.put(2131558623, 127);
        sparseIntArray.put(2131558624, 128);
        sparseIntArray.put(2131558625, 129);
        sparseIntArray.put(2131558626, 130);
        sparseIntArray.put(2131558627, 131);
        sparseIntArray.put(2131558628, 132);
        sparseIntArray.put(2131558629, 133);
        sparseIntArray.put(2131558630, 134);
        sparseIntArray.put(2131558631, 135);
        sparseIntArray.put(2131558632, 136);
        sparseIntArray.put(2131558633, 137);
        sparseIntArray.put(2131558634, 138);
        sparseIntArray.put(2131558635, 139);
        sparseIntArray.put(2131558636, 140);
        sparseIntArray.put(2131558637, 141);
        sparseIntArray.put(2131558638, 142);
        sparseIntArray.put(2131558639, 143);
        sparseIntArray.put(2131558640, 144);
        sparseIntArray.put(2131558641, 145);
        sparseIntArray.put(2131558642, 146);
        sparseIntArray.put(2131558643, 147);
        sparseIntArray.put(2131558644, 148);
        // 2131558645 is skipped. 149 and 150 end the range of createBinding, and 151 on the next
        // entry is the first number handled by the inline switch in getDataBinder.
        sparseIntArray.put(2131558646, 149);
        sparseIntArray.put(2131558647, 150);
        sparseIntArray.put(2131558648, 151);
        sparseIntArray.put(2131558649, 152);
        sparseIntArray.put(2131558650, 153);
        sparseIntArray.put(2131558651, 154);
        sparseIntArray.put(2131558652, 155);
        sparseIntArray.put(2131558653, 156);
        sparseIntArray.put(2131558654, 157);
        sparseIntArray.put(2131558655, 158);
        sparseIntArray.put(2131558656, 159);
        sparseIntArray.put(2131558657, 160);
        sparseIntArray.put(2131558658, 161);
        sparseIntArray.put(2131558659, 162);
        sparseIntArray.put(2131558660, 163);
        sparseIntArray.put(2131558661, 164);
        sparseIntArray.put(2131558662, 165);
        sparseIntArray.put(2131558663, 166);
        sparseIntArray.put(2131558664, 167);
        sparseIntArray.put(2131558665, 168);
        sparseIntArray.put(2131558666, 169);
        sparseIntArray.put(2131558667, 170);
        // From 171 on the keys leave gaps again (2131558668 to 2131558674 have no entry), so a
        // layout id inside a gap gets null from getDataBinder.
        sparseIntArray.put(2131558675, 171);
        sparseIntArray.put(2131558677, 172);
        sparseIntArray.put(2131558685, 173);
        sparseIntArray.put(2131558689, 174);
        sparseIntArray.put(2131558690, 175);
        sparseIntArray.put(2131558691, 176);
        sparseIntArray.put(2131558698, 177);
        sparseIntArray.put(2131558700, 178);
        sparseIntArray.put(2131558701, 179);
        sparseIntArray.put(2131558703, 180);
        sparseIntArray.put(2131558704, 181);
        sparseIntArray.put(2131558707, 182);
        sparseIntArray.put(2131558708, 183);
        sparseIntArray.put(2131558709, 184);
        sparseIntArray.put(2131558710, 185);
        sparseIntArray.put(2131558711, 186);
        sparseIntArray.put(2131558714, 187);
        sparseIntArray.put(2131558715, 188);
        sparseIntArray.put(2131558717, 189);
        sparseIntArray.put(2131558719, 190);
        sparseIntArray.put(2131558720, 191);
        sparseIntArray.put(2131558723, 192);
        sparseIntArray.put(2131558724, 193);
        sparseIntArray.put(2131558727, 194);
        // 195 to 197 use keys far past the earlier ones. 197, from 2131558801, is the last literal
        // key; the entries after it take their keys from R.layout fields.
        sparseIntArray.put(2131558780, 195);
        sparseIntArray.put(2131558800, 196);
        sparseIntArray.put(2131558801, 197);
        // Layouts without a pinned id that screens bind through DataBindingUtil (WebViewFragment,
        // RecentChatFragment, DepositAdapter, TradeFilterDialog, ChatBgPickerDialog, ShortCutDialogFragment).
        sparseIntArray.put(R.layout.home_allcan_fragment, 198);
        // This key and its neighbours come from R.layout fields rather than literals, so their
        // values are not visible here. If one of them equals a key already put above, put replaces
        // the earlier value, and the earlier local number can no longer be reached through the
        // lookup.
        sparseIntArray.put(R.layout.profile_tabs, 199);
        sparseIntArray.put(R.layout.constraint_item_base, 200);
        sparseIntArray.put(R.layout.profile_detail_base, 201);
        sparseIntArray.put(R.layout.image_recycler_text, 202);
        // 203 is the highest local number. Since (203 - 1) / 50 = 4, it falls in the block-4
        // switch of getDataBinder, so a new 204 would need a case added there or the call would
        // return null.
        sparseIntArray.put(R.layout.toolbar_binding2, 203);
    }

  /**
   * Resolves one root view in three steps: the id is turned into a local number through the
   * lookup, the tag is checked, and the call is dispatched by block. Only a mapped id with a
   * non-null tag reaches a creator, and with the current lookup each value it can return has a
   * case that either returns a binding or throws. A null result therefore means the id was not in
   * the lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id of 2131558428 reads 1. An id of 2131558461 reads 0 because it was never
    // put.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Local numbers start at 1, so any value above 0 is a mapped layout. Unmapped ids skip
    // everything, including the tag check, and return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and passed to whichever creator handles the block. That
      // creator compares it against its own fixed "layout/<name>_0" string.
      final Object tag = view.getTag();
      // For every mapped layout, a null tag fails here with a RuntimeException before any creator
      // runs. A tag that is present but different from the expected string is left to the creator,
      // which throws IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are bound in blocks of 50; each of the first three blocks has its own method.
      int block = (localizedLayoutId - 1) / 50;
      // Worked example: local 50 gives (50 - 1) / 50 = 0 and local 51 gives 50 / 50 = 1. Each
      // block therefore holds exactly 50 numbers, with the split points falling between 50 and 51,
      // 100 and 101, and 150 and 151.
      if(block == 0) {
        return createActivityBinding(tag, localizedLayoutId, view);
      }
      // Block 1 covers 51 to 100. createBindingForLayout2 switches on the local number itself, so
      // it receives the number unchanged rather than an offset within the block.
      if(block == 1) {
        return createBindingForLayout2(tag, localizedLayoutId, view);
      }
      // Block 2 covers 101 to 150. For example, local 120 gives 119 / 50 = 2 and goes to
      // createBinding, whose case labels are the numbers 101 to 150 themselves.
      if(block == 2) {
        return createBinding(tag, localizedLayoutId, view);
      }
      // Block 3 covers 151 to 200: 151 gives 150 / 50 = 3 and 200 gives 199 / 50 = 3, so both ends
      // land here. Unlike the lower blocks, these cases are written inline rather than in a
      // separate method.
      if(block == 3) {
        // 151 through 200 have cases; block 4 holds 201 to 203. Any other local number leaves
        // these switches and returns null.
        switch(localizedLayoutId) {
          // Local 151, from key 2131558648. The tag must equal the literal exactly, and because
          // equals is called on the literal, a tag that is not a String compares unequal and
          // reaches the throw rather than failing with a cast error.
          case 151: {
            if ("layout/fragment_my_trade_0".equals(tag)) {
              return new ImageCardBinding(view);
            }
            // The message concatenates the tag, so it shows what the view actually carried.
            // Because this throw ends the case, no case in these switches can fall through into
            // the next.
            throw new IllegalArgumentException("The tag for fragment_my_trade is invalid. Received: " + tag);
          }
          // Local 152, from key 2131558649; a matching tag gives a ConstraintRecyclerBinding built
          // with the constructor that takes the view.
          case 152: {
            if ("layout/fragment_my_trade_contract_0".equals(tag)) {
              return new ConstraintRecyclerBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_trade_contract is invalid. Received: " + tag);
          }
          // Local 153, from key 2131558650. Like 151 and 152, the binding is built with a
          // constructor rather than a static create call.
          case 153: {
            if ("layout/fragment_my_trade_spot_0".equals(tag)) {
              return new RecyclerPreviewBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_trade_spot is invalid. Received: " + tag);
          }
          // Local 154, from key 2131558651.
          case 154: {
            if ("layout/fragment_notify_group_0".equals(tag)) {
              return new SwitchPanelBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_notify_group is invalid. Received: " + tag);
          }
          // Local 155, from key 2131558652.
          case 155: {
            if ("layout/fragment_notify_main_0".equals(tag)) {
              return new SwitchGroupBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_notify_main is invalid. Received: " + tag);
          }
          // Local 156, from key 2131558653.
          case 156: {
            if ("layout/fragment_notify_private_0".equals(tag)) {
              return new SettingsBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_notify_private is invalid. Received: " + tag);
          }
          // Local 157, from key 2131558654.
          case 157: {
            if ("layout/fragment_phone_verify_0".equals(tag)) {
              return new FragmentPhoneVerifyBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_phone_verify is invalid. Received: " + tag);
          }
          // Local 158, from key 2131558655.
          case 158: {
            if ("layout/fragment_pwd_management_0".equals(tag)) {
              return new SwitchSettingBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_pwd_management is invalid. Received: " + tag);
          }
          // Local 159, from key 2131558656.
          case 159: {
            if ("layout/fragment_pwd_update_0".equals(tag)) {
              return new FragmentPwdUpdateBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_pwd_update is invalid. Received: " + tag);
          }
          // Local 160, from key 2131558657. This binding comes from the class's static
          // create(view) rather than a constructor; either way the case returns whatever that call
          // produces.
          case 160: {
            if ("layout/fragment_rate_list_0".equals(tag)) {
              return FragmentRateListBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for fragment_rate_list is invalid. Received: " + tag);
          }
          // Local 161, from key 2131558658, also built through a static create(view).
          case 161: {
            if ("layout/fragment_rate_list_unrated_0".equals(tag)) {
              return ListBindingImpl.create(view);
            }
            throw new IllegalArgumentException("The tag for fragment_rate_list_unrated is invalid. Received: " + tag);
          }
          // Local 162, from key 2131558659.
          case 162: {
            if ("layout/fragment_recommend_0".equals(tag)) {
              return new FragmentRecommendBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
          }
          // Local 163, from key 2131558660.
          case 163: {
            if ("layout/fragment_register_v2_0".equals(tag)) {
              return new ProfileFormBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_register_v2 is invalid. Received: " + tag);
          }
          // Local 164, from key 2131558661.
          case 164: {
            if ("layout/fragment_remove_group_member_0".equals(tag)) {
              return new FragmentRemoveGroupMemberBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_remove_group_member is invalid. Received: " + tag);
          }
          // Local 165, from key 2131558662.
          case 165: {
            if ("layout/fragment_reserved_list_0".equals(tag)) {
              return new TabListBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_reserved_list is invalid. Received: " + tag);
          }
          // Local 166, from key 2131558663.
          case 166: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new FragmentSettingsBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          // Local 167, from key 2131558664.
          case 167: {
            if ("layout/fragment_stranger_chat_list_0".equals(tag)) {
              return new FragmentStrangerChatListBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_stranger_chat_list is invalid. Received: " + tag);
          }
          // Local 168, from key 2131558665.
          case 168: {
            if ("layout/fragment_stranger_list_0".equals(tag)) {
              return new FragmentStrangerListBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_stranger_list is invalid. Received: " + tag);
          }
          // Local 169, from key 2131558666.
          case 169: {
            if ("layout/fragment_trader_list_0".equals(tag)) {
              return new ListCardBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_trader_list is invalid. Received: " + tag);
          }
          // Local 170, from key 2131558667, the last of the run of keys one apart that began at
          // 149.
          case 170: {
            if ("layout/fragment_warning_0".equals(tag)) {
              return new ProgressCardBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_warning is invalid. Received: " + tag);
          }
          // Local 171, from key 2131558675, the first key after the gap from 2131558668 to
          // 2131558674.
          case 171: {
            if ("layout/item_contract_follow_0".equals(tag)) {
              return ProfileHeaderBindingImpl.create(view);
            }
            throw new IllegalArgumentException("The tag for item_contract_follow is invalid. Received: " + tag);
          }
          // Local 172, from key 2131558677.
          case 172: {
            if ("layout/item_dummy_group_msg_0".equals(tag)) {
              return CoordinatorBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_dummy_group_msg is invalid. Received: " + tag);
          }
          // Local 173, from key 2131558685.
          case 173: {
            if ("layout/item_group_live_msg_received_0".equals(tag)) {
              return new ItemGroupLiveMsgReceivedBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_group_live_msg_received is invalid. Received: " + tag);
          }
          // Local 174, from key 2131558689.
          case 174: {
            if ("layout/item_group_msg_received_0".equals(tag)) {
              return new ChatMessageBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_group_msg_received is invalid. Received: " + tag);
          }
          // Local 175, from key 2131558690.
          case 175: {
            if ("layout/item_group_pin_msg_received_0".equals(tag)) {
              return new ChatBubbleBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_group_pin_msg_received is invalid. Received: " + tag);
          }
          // Local 176, from key 2131558691.
          case 176: {
            if ("layout/item_group_video_chat_0".equals(tag)) {
              return ItemGroupVideoChatBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_group_video_chat is invalid. Received: " + tag);
          }
          // Local 177, from key 2131558698.
          case 177: {
            if ("layout/item_live_banner_0".equals(tag)) {
              return BannerBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_live_banner is invalid. Received: " + tag);
          }
          // Local 178, from key 2131558700.
          case 178: {
            if ("layout/item_live_history_0".equals(tag)) {
              return new DraweeCardBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_live_history is invalid. Received: " + tag);
          }
          // Local 179, from key 2131558701.
          case 179: {
            if ("layout/item_live_msg_sent_0".equals(tag)) {
              return new ChatRowBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_live_msg_sent is invalid. Received: " + tag);
          }
          // Local 180, from key 2131558703.
          case 180: {
            if ("layout/item_live_schedule_0".equals(tag)) {
              return TextCardBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_live_schedule is invalid. Received: " + tag);
          }
          // Local 181, from key 2131558704.
          case 181: {
            if ("layout/item_live_streamer_0".equals(tag)) {
              return CardItemBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_live_streamer is invalid. Received: " + tag);
          }
          // Local 182, from key 2131558707.
          case 182: {
            if ("layout/item_more_live_streaming_0".equals(tag)) {
              return SimpleBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_more_live_streaming is invalid. Received: " + tag);
          }
          // Local 183, from key 2131558708.
          case 183: {
            if ("layout/item_msg_hqj_0".equals(tag)) {
              return MultiPhotoItemBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_msg_hqj is invalid. Received: " + tag);
          }
          // Local 184, from key 2131558709. This binding is built with the constructor, while its
          // neighbours 183 and 185 use static create calls.
          case 184: {
            if ("layout/item_msg_received_0".equals(tag)) {
              return new ItemMsgReceivedBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_msg_received is invalid. Received: " + tag);
          }
          // Local 185, from key 2131558710.
          case 185: {
            if ("layout/item_msg_sent_0".equals(tag)) {
              return ItemMsgSentBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_msg_sent is invalid. Received: " + tag);
          }
          // Local 186, from key 2131558711.
          case 186: {
            if ("layout/item_multi_photo_0".equals(tag)) {
              return SingleItemBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_multi_photo is invalid. Received: " + tag);
          }
          // Local 187, from key 2131558714.
          case 187: {
            if ("layout/item_pin_msg_received_0".equals(tag)) {
              return ScrollContentBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_pin_msg_received is invalid. Received: " + tag);
          }
          // Local 188, from key 2131558715.
          case 188: {
            if ("layout/item_pin_msg_sent_0".equals(tag)) {
              return ItemPinMsgSentBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_pin_msg_sent is invalid. Received: " + tag);
          }
          // Local 189, from key 2131558717.
          case 189: {
            if ("layout/item_program_type_0".equals(tag)) {
              return CardBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_program_type is invalid. Received: " + tag);
          }
          // Local 190, from key 2131558719.
          case 190: {
            if ("layout/item_shortcut_type_0".equals(tag)) {
              return CheckBoxItemBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_shortcut_type is invalid. Received: " + tag);
          }
          // Local 191, from key 2131558720. ItemHeaderBinding.create is also what 200 returns, so
          // two different tags lead to the same binding class, and only the tag string tells them
          // apart here.
          case 191: {
            if ("layout/item_spot_top_up_0".equals(tag)) {
              return ItemHeaderBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_spot_top_up is invalid. Received: " + tag);
          }
          // Local 192, from key 2131558723.
          case 192: {
            if ("layout/item_streamer_list_0".equals(tag)) {
              return TabContainerBindingImpl.create(view);
            }
            throw new IllegalArgumentException("The tag for item_streamer_list is invalid. Received: " + tag);
          }
          // Local 193, from key 2131558724.
          case 193: {
            if ("layout/item_streaming_cover_0".equals(tag)) {
              return ItemFeedPostBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_streaming_cover is invalid. Received: " + tag);
          }
          // Local 194, from key 2131558727.
          case 194: {
            if ("layout/item_trader_order_0".equals(tag)) {
              return ChartBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for item_trader_order is invalid. Received: " + tag);
          }
          // Local 195, from key 2131558780.
          case 195: {
            if ("layout/new_live_empty_view_0".equals(tag)) {
              return SimpleLayoutBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for new_live_empty_view is invalid. Received: " + tag);
          }
          // Local 196, from key 2131558800.
          case 196: {
            if ("layout/popup_window_country_0".equals(tag)) {
              return TitleBarBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for popup_window_country is invalid. Received: " + tag);
          }
          // Local 197, from key 2131558801, the last local number whose key is written as a
          // literal.
          case 197: {
            if ("layout/popup_window_live_function_0".equals(tag)) {
              return PopupWindowLiveFunctionBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for popup_window_live_function is invalid. Received: " + tag);
          }
          // Local 198 and those after it get their keys from R.layout fields in the static block.
          // The tag compared is still the layout name with "layout/" before it and "_0" after it.
          case 198: {
            if ("layout/home_allcan_fragment_0".equals(tag)) {
              return new WebTabBinding(view);
            }
            throw new IllegalArgumentException("The tag for home_allcan_fragment is invalid. Received: " + tag);
          }
          // Local 199. ProfileSettingsBinding is also what createBinding builds for 111, so
          // changing this class affects both layouts.
          case 199: {
            if ("layout/profile_tabs_0".equals(tag)) {
              return new ProfileSettingsBinding(view);
            }
            throw new IllegalArgumentException("The tag for profile_tabs is invalid. Received: " + tag);
          }
          // Local 200, the top of block 3. It uses ItemHeaderBinding.create, the same call as 191,
          // but requires a different tag.
          case 200: {
            if ("layout/constraint_item_base_0".equals(tag)) {
              return ItemHeaderBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for constraint_item_base is invalid. Received: " + tag);
          }
        }
      }
      // Block 4 covers 201 to 250 by the same division, e.g. 201 gives 200 / 50 = 4. Only 201 to
      // 203 are in the lookup, so these three cases cover every number that can arrive here.
      if(block == 4) {
        switch(localizedLayoutId) {
          // Local 201, keyed by R.layout.profile_detail_base. ProfileDetailBinding is also built
          // by createBinding for 107, from a different tag.
          case 201: {
            if ("layout/profile_detail_base_0".equals(tag)) {
              return new ProfileDetailBinding(view);
            }
            throw new IllegalArgumentException("The tag for profile_detail_base is invalid. Received: " + tag);
          }
          // Local 202, keyed by R.layout.image_recycler_text, built through a static create(view).
          case 202: {
            if ("layout/image_recycler_text_0".equals(tag)) {
              return ImageRecyclerLabelBinding.create(view);
            }
            throw new IllegalArgumentException("The tag for image_recycler_text is invalid. Received: " + tag);
          }
          // Local 203, keyed by R.layout.toolbar_binding2; it is the highest number the lookup
          // holds.
          case 203: {
            if ("layout/toolbar_binding2_0".equals(tag)) {
              return new ShortcutKeysBinding(view);
            }
            throw new IllegalArgumentException("The tag for toolbar_binding2 is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for unmapped ids, for local numbers with no case, and for block 5 and above. Any
    // case above whose tag matches always returns before this line.
    return null;
  }


  /**
   * Local numbers 1 to 50, used only as case labels in createActivityBinding. Each must equal the
   * value the static block puts for that layout's id. If the two drift apart, a view is sent to a
   * case that expects a different tag string, and the call throws.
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

  /**
   * 50 is the top of block 0. The next group starts at 51 because (51 - 1) / 50 = 1 sends it to
   * createBindingForLayout2.
   */
  private static final int LAYOUT_ACTIVITYSHOWPICTUREV2 = 50;

  // Creates the binding for one of the activity layouts, after checking the view's layout tag.
  public static ViewDataBinding createActivityBinding(Object tag, int localizedLayoutId, View view) {
    // Matches the local number against the constants above. Each number from 1 to 50 has a case;
    // anything else reaches default and returns null without the tag being compared.
    switch(localizedLayoutId) {
      // Local 1, from key 2131558428, the smallest key in the lookup.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new TitleIncludeBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // Local 2, from key 2131558429.
      case  LAYOUT_ACTIVITYADDCONTACT: {
        if ("layout/activity_add_contact_0".equals(tag)) {
          return new UserProfileBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_add_contact is invalid. Received: " + tag);
      }
      // Local 3, from key 2131558430.
      case  LAYOUT_ACTIVITYAPPLIST: {
        if ("layout/activity_app_list_0".equals(tag)) {
          return new FrameContainerBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
      }
      // Local 4, from key 2131558431. The binding class is written with its package instead of
      // being imported; the object created is the same either way.
      case  LAYOUT_ACTIVITYAPPSDETAIL: {
        if ("layout/activity_apps_detail_0".equals(tag)) {
          return new app.databinding.ActivityAppsDetailBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_apps_detail is invalid. Received: " + tag);
      }
      // Local 5, from key 2131558432.
      case  LAYOUT_ACTIVITYBACKGROUND: {
        if ("layout/activity_background_0".equals(tag)) {
          return new ToolbarBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
      }
      // Local 6, from key 2131558433.
      case  LAYOUT_ACTIVITYBLOCKLIST: {
        if ("layout/activity_block_list_0".equals(tag)) {
          return new CardListBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_block_list is invalid. Received: " + tag);
      }
      // Local 7, from key 2131558434.
      case  LAYOUT_ACTIVITYBROADCAST: {
        if ("layout/activity_broadcast_0".equals(tag)) {
          return new ActivityBroadcastBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_broadcast is invalid. Received: " + tag);
      }
      // Local 8, from key 2131558435. This case and cases 61 and 62 in createBindingForLayout2 use
      // classes in com.qy.hailiao.databinding and pass null as a first constructor argument before
      // the view. Every other case gives the view as the only argument.
      case  LAYOUT_ACTIVITYCALLIN: {
        if ("layout/activity_call_in_0".equals(tag)) {
          return new com.qy.hailiao.databinding.ActivityCallInBindingImpl(null, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_in is invalid. Received: " + tag);
      }
      // Local 9, from key 2131558436.
      case  LAYOUT_ACTIVITYCALLOUT: {
        if ("layout/activity_call_out_0".equals(tag)) {
          return new VideoAvatarBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_call_out is invalid. Received: " + tag);
      }
      // Local 10, from key 2131558437.
      case  LAYOUT_ACTIVITYCHATPAGE: {
        if ("layout/activity_chat_page_0".equals(tag)) {
          return new ChatRoomBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_page is invalid. Received: " + tag);
      }
      // Local 11, from key 2131558438; the class is written with its package, as for 4.
      case  LAYOUT_ACTIVITYCONTACTINFO: {
        if ("layout/activity_contact_info_0".equals(tag)) {
          return new app.databinding.ItemCardBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
      }
      // Local 12, from key 2131558439.
      case  LAYOUT_ACTIVITYCONTACTS: {
        if ("layout/activity_contacts_0".equals(tag)) {
          return new ActivityContactsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      }
      // Local 13, from key 2131558440.
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ActivityCreateGroupBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      // Local 14, from key 2131558441.
      case  LAYOUT_ACTIVITYDELACCOUNT: {
        // The test is written inverted: a wrong tag throws first, and the create call after the if
        // is reached only with the matching tag. The result is the same as the if-then-return form
        // used by the cases above.
        if (!"layout/activity_del_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_del_account is invalid. Received: " + tag);
        }
        return SearchBarIncludeBinding.create(view);
      }
      // Local 15, from key 2131558442; the class is named with its package.
      case  LAYOUT_ACTIVITYEDITINFO: {
        if ("layout/activity_edit_info_0".equals(tag)) {
          return new app.databinding.EmojiPostBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
      }
      // Local 16, from key 2131558443.
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ToolbarIncludeBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // Local 17, from key 2131558444.
      case  LAYOUT_ACTIVITYFEEDBACKADD: {
        if ("layout/activity_feedback_add_0".equals(tag)) {
          return new ToolbarTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_add is invalid. Received: " + tag);
      }
      // Local 18, from key 2131558445. FeedbackDetailBinding is one of four bindings taken from
      // the databinding package rather than app.databinding.
      case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
        if ("layout/activity_feedback_detail_0".equals(tag)) {
          return new FeedbackDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
      }
      // Local 19, from key 2131558446.
      case  LAYOUT_ACTIVITYFORUM: {
        if ("layout/activity_forum_0".equals(tag)) {
          return new ActivityForumBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_forum is invalid. Received: " + tag);
      }
      // Local 20, from key 2131558447, using the inverted throw-first form.
      case  LAYOUT_ACTIVITYGROUPCHATPAGE: {
        if (!"layout/activity_group_chat_page_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_chat_page is invalid. Received: " + tag);
        }
        return HomeBinding.create(view);
      }
      // Local 21, from key 2131558448. GroupInfoBinding comes from the databinding package, like
      // FeedbackDetailBinding for 18.
      case  LAYOUT_ACTIVITYGROUPINFO: {
        if ("layout/activity_group_info_0".equals(tag)) {
          return new GroupInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
      }
      // Local 22, from key 2131558449.
      case  LAYOUT_ACTIVITYGROUPJOIN: {
        if ("layout/activity_group_join_0".equals(tag)) {
          return new ActivityGroupJoinBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_group_join is invalid. Received: " + tag);
      }
      // Local 23, from key 2131558450.
      case  LAYOUT_ACTIVITYGROUPMEMBER: {
        if ("layout/activity_group_member_0".equals(tag)) {
          return new ItemMediaBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
      }
      // Local 24, from key 2131558451.
      case  LAYOUT_ACTIVITYGROUPPERMISSION: {
        if ("layout/activity_group_permission_0".equals(tag)) {
          return new AvatarBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_group_permission is invalid. Received: " + tag);
      }
      // Local 25, from key 2131558452. Here the binding comes from a static create(view) reached
      // only after the tag test passes.
      case  LAYOUT_ACTIVITYGROUPSTREAM: {
        if (!"layout/activity_group_stream_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_stream is invalid. Received: " + tag);
        }
        return ActivityGroupStreamBindingImpl.create(view);
      }
      // Local 26, from key 2131558453.
      case  LAYOUT_ACTIVITYGROUPSTREAMSETTING: {
        if (!"layout/activity_group_stream_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_stream_setting is invalid. Received: " + tag);
        }
        return ProgressListItemBinding.create(view);
      }
      // Local 27, from key 2131558454.
      case  LAYOUT_ACTIVITYGROUPSTREAMSETTINGV2: {
        if (!"layout/activity_group_stream_setting_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_stream_setting_v2 is invalid. Received: " + tag);
        }
        return ImageTextItemBinding.create(view);
      }
      // Local 28, from key 2131558455.
      case  LAYOUT_ACTIVITYGUESTENTRANCE: {
        if ("layout/activity_guest_entrance_0".equals(tag)) {
          return new ImagePagerBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_guest_entrance is invalid. Received: " + tag);
      }
      // Local 29, from key 2131558456.
      case  LAYOUT_ACTIVITYIMAGE: {
        if ("layout/activity_image_0".equals(tag)) {
          return new ActivityImageBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      // Local 30, from key 2131558457.
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new MainContentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      // Local 31, from key 2131558458.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new TitledFrameBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Local 32, from key 2131558459.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Local 33, from key 2131558460, the last of the run where key = 2131558427 + local.
      case  LAYOUT_ACTIVITYMARKETLIVES: {
        if ("layout/activity_market_lives_0".equals(tag)) {
          return new TabContentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_market_lives is invalid. Received: " + tag);
      }
      // Local 34, from key 2131558462. Key 2131558461 has no entry, so the numbering does not skip
      // even though the keys do.
      case  LAYOUT_ACTIVITYMUTE: {
        if ("layout/activity_mute_0".equals(tag)) {
          return new TabPagerBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_mute is invalid. Received: " + tag);
      }
      // Local 35, from key 2131558463.
      case  LAYOUT_ACTIVITYMYTRADING: {
        if ("layout/activity_my_trading_0".equals(tag)) {
          return new FrameConstraintBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_my_trading is invalid. Received: " + tag);
      }
      // Local 36, from key 2131558464.
      case  LAYOUT_ACTIVITYNEWLIVESCHEDULE: {
        if (!"layout/activity_new_live_schedule_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_new_live_schedule is invalid. Received: " + tag);
        }
        return TabbedListBindingImpl.create(view);
      }
      // Local 37, from key 2131558465.
      case  LAYOUT_ACTIVITYNOTIFY: {
        if ("layout/activity_notify_0".equals(tag)) {
          return new ActivityNotifyBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
      }
      // Local 38, from key 2131558466.
      case  LAYOUT_ACTIVITYNOTIFYV2: {
        if (!"layout/activity_notify_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_notify_v2 is invalid. Received: " + tag);
        }
        return TitleSwitchBinding.create(view);
      }
      // Local 39, from key 2131558467.
      case  LAYOUT_ACTIVITYOFFICIALPOSTCONTENT: {
        if (!"layout/activity_official_post_content_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_official_post_content is invalid. Received: " + tag);
        }
        return WebImagesBinding.create(view);
      }
      // Local 40, from key 2131558468. PictureListBinding is the third binding taken from the
      // databinding package.
      case  LAYOUT_ACTIVITYPICTURELIST: {
        if (!"layout/activity_picture_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_picture_list is invalid. Received: " + tag);
        }
        return PictureListBinding.create(view);
      }
      // Local 41, from key 2131558469.
      case  LAYOUT_ACTIVITYPINMSG: {
        if (!"layout/activity_pin_msg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pin_msg is invalid. Received: " + tag);
        }
        return ImageListBinding.create(view);
      }
      // Local 42, from key 2131558470.
      case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
        if (!"layout/activity_preview_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
        }
        return PagerBinding.create(view);
      }
      // Local 43, from key 2131558471.
      case  LAYOUT_ACTIVITYPWDMANAGEMENT: {
        if (!"layout/activity_pwd_management_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pwd_management is invalid. Received: " + tag);
        }
        return IncludeTitleHolderBinding.create(view);
      }
      // Local 44, from key 2131558472.
      case  LAYOUT_ACTIVITYSCANADD: {
        if (!"layout/activity_scan_add_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_scan_add is invalid. Received: " + tag);
        }
        return ScannerBinding.create(view);
      }
      // Local 45, from key 2131558473.
      case  LAYOUT_ACTIVITYSCANWALLET: {
        if (!"layout/activity_scan_wallet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_scan_wallet is invalid. Received: " + tag);
        }
        return SimpleItemBinding.create(view);
      }
      // Local 46, from key 2131558474.
      case  LAYOUT_ACTIVITYSENDNAMECARD: {
        if (!"layout/activity_send_name_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_send_name_card is invalid. Received: " + tag);
        }
        return ActivitySendNameCardBindingImpl.create(view);
      }
      // Local 47, from key 2131558475.
      case  LAYOUT_ACTIVITYSERVICESURVEYRECORD: {
        if (!"layout/activity_service_survey_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_service_survey_record is invalid. Received: " + tag);
        }
        return TabsBinding.create(view);
      }
      // Local 48, from key 2131558476.
      case  LAYOUT_ACTIVITYSHOWIMAGE: {
        if (!"layout/activity_show_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
        }
        return ImageViewerBinding.create(view);
      }
      // Local 49, from key 2131558477.
      case  LAYOUT_ACTIVITYSHOWPICTURE: {
        if (!"layout/activity_show_picture_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_picture is invalid. Received: " + tag);
        }
        return ViewPagerFragmentBinding.create(view);
      }
      // Local 50, from key 2131558478, the last number in block 0.
      case  LAYOUT_ACTIVITYSHOWPICTUREV2: {
        if (!"layout/activity_show_picture_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_picture_v2 is invalid. Received: " + tag);
        }
        return PhotoViewBindingImpl.create(view);
      }
      // Any number outside 1 to 50 lands here. Called from getDataBinder that never happens,
      // because the block check already limits the range.
      default:
        return null;
    }
  }


    /**
     * Local numbers 51 to 100, serving as the case labels of createBindingForLayout2. They are
     * private like the first group, and each value must equal what the static block puts for the
     * layout's id.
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

    /**
     * 61 and 62 are the two cases in this group that construct classes from
     * com.qy.hailiao.databinding with a null first argument.
     */
    private static final int LAYOUT_ACTIVITYZEGOGROUP = 61;

    private static final int LAYOUT_ACTIVITYZEGOPRIVATE = 62;

    /**
     * 63 is the first local number whose key is not one above the previous key: 2131558497 follows
     * 2131558492.
     */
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
     * 100 is the top of block 1; 101 starts createBinding's range.
     */
    private static final int LAYOUT_FRAGMENTBOTTOMSETPASSWORD = 100;

    // Builds the binding for layout ids 51..100 once the root view's tag matches the layout.
    public static ViewDataBinding createBindingForLayout2(Object tag, int layoutId, View view) {
        // There is no default label. A number outside 51 to 100 matches no case and leaves the
        // switch for the final return null.
        switch (layoutId) {
            // Local 51, from key 2131558480. getDataBinder reaches it because (51 - 1) / 50 = 1.
            case LAYOUT_ACTIVITYSTREAMERHOME: {
                if ("layout/activity_streamer_home_0".equals(tag)) {
                    return new ActivityStreamerHomeBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_streamer_home is invalid. Received: " + tag);
            }
            // Local 52, from key 2131558481.
            case LAYOUT_ACTIVITYSTREAMERSETTING: {
                if ("layout/activity_streamer_setting_0".equals(tag)) {
                    return new ActivityStreamerSettingBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_streamer_setting is invalid. Received: " + tag);
            }
            // Local 53, from key 2131558482.
            case LAYOUT_ACTIVITYTERM: {
                if ("layout/activity_term_0".equals(tag)) {
                    return new WebViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_term is invalid. Received: " + tag);
            }
            // Local 54, from key 2131558483, built through a static create(view).
            case LAYOUT_ACTIVITYTRADERLOBBY: {
                if ("layout/activity_trader_lobby_0".equals(tag)) {
                    return TradeOrdersBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for activity_trader_lobby is invalid. Received: " + tag);
            }
            // Local 55, from key 2131558484.
            case LAYOUT_ACTIVITYUNLOCKACCOUNT: {
                if ("layout/activity_unlock_account_0".equals(tag)) {
                    return new EditTitleBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_unlock_account is invalid. Received: " + tag);
            }
            // Local 56, from key 2131558485.
            case LAYOUT_ACTIVITYVIDEOPLAYER: {
                if ("layout/activity_video_player_0".equals(tag)) {
                    return VideoPlayerItemBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
            }
            // Local 57, from key 2131558487, the first key after the gap at 2131558486.
            case LAYOUT_ACTIVITYWALLETQRCODE: {
                if ("layout/activity_wallet_qrcode_0".equals(tag)) {
                    return new ImageGridBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_qrcode is invalid. Received: " + tag);
            }
            // Local 58, from key 2131558488.
            case LAYOUT_ACTIVITYWALLETRECORD: {
                if ("layout/activity_wallet_record_0".equals(tag)) {
                    return new RecyclerFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_record is invalid. Received: " + tag);
            }
            // Local 59, from key 2131558489.
            case LAYOUT_ACTIVITYWALLETTRANSFER: {
                if ("layout/activity_wallet_transfer_0".equals(tag)) {
                    return new ActivityWalletTransferBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_transfer is invalid. Received: " + tag);
            }
            // Local 60, from key 2131558490.
            case LAYOUT_ACTIVITYWALLETTRANSFERCOMPLETED: {
                if ("layout/activity_wallet_transfer_completed_0".equals(tag)) {
                    return new ItemDetailBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_transfer_completed is invalid. Received: " + tag);
            }
            // Local 61, from key 2131558491; a null first argument goes before the view, as in
            // case 8.
            case LAYOUT_ACTIVITYZEGOGROUP: {
                if ("layout/activity_zego_group_0".equals(tag)) {
                    return new com.qy.hailiao.databinding.ActivityZegoGroupBindingImpl(null, view);
                }
                throw new IllegalArgumentException("The tag for activity_zego_group is invalid. Received: " + tag);
            }
            // Local 62, from key 2131558492, using the same two-argument form as 61.
            case LAYOUT_ACTIVITYZEGOPRIVATE: {
                if ("layout/activity_zego_private_0".equals(tag)) {
                    return new com.qy.hailiao.databinding.ActivityZegoPrivateBindingImpl(null, view);
                }
                throw new IllegalArgumentException("The tag for activity_zego_private is invalid. Received: " + tag);
            }
            // Local 63, from key 2131558497.
            case LAYOUT_COMMONTITLE: {
                if ("layout/common_title_0".equals(tag)) {
                    return CommonTitleBindingImpl.create(view);
                }
                throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
            }
            // Local 64, from key 2131558518.
            case LAYOUT_DIALOGADDWORD: {
                if ("layout/dialog_add_word_0".equals(tag)) {
                    return new EditBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_word is invalid. Received: " + tag);
            }
            // Local 65, from key 2131558521.
            case LAYOUT_DIALOGDELETEACCOUNT: {
                if ("layout/dialog_delete_account_0".equals(tag)) {
                    return new ChipInputBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
            }
            // Local 66, from key 2131558522.
            case LAYOUT_DIALOGDELETEACCOUNTCONFIRM: {
                if ("layout/dialog_delete_account_confirm_0".equals(tag)) {
                    return new ItemRowBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete_account_confirm is invalid. Received: " + tag);
            }
            // Local 67, from key 2131558528.
            case LAYOUT_DIALOGMSGPINSHORTCUT: {
                if ("layout/dialog_msg_pin_shortcut_0".equals(tag)) {
                    return new LinearTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_msg_pin_shortcut is invalid. Received: " + tag);
            }
            // Local 68, from key 2131558538.
            case LAYOUT_DIALOGPRIVACY: {
                if ("layout/dialog_privacy_0".equals(tag)) {
                    return new MaterialCardPairBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
            }
            // Local 69, from key 2131558545.
            case LAYOUT_DIALOGSERVICESURVEY: {
                if ("layout/dialog_service_survey_0".equals(tag)) {
                    return new ImageHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_service_survey is invalid. Received: " + tag);
            }
            // Local 70, from key 2131558546.
            case LAYOUT_DIALOGSERVICESURVEYRESPONSE: {
                if ("layout/dialog_service_survey_response_0".equals(tag)) {
                    return new RatingHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_service_survey_response is invalid. Received: " + tag);
            }
            // Local 71, from key 2131558547.
            case LAYOUT_DIALOGSETPWD: {
                if ("layout/dialog_set_pwd_0".equals(tag)) {
                    return new ImageTitleBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_pwd is invalid. Received: " + tag);
            }
            // Local 72, from key 2131558549.
            case LAYOUT_DIALOGUPDATE: {
                if ("layout/dialog_update_0".equals(tag)) {
                    return new ImageTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
            }
            // Local 73, from key 2131558568, which starts the run where key = 2131558495 + local.
            case LAYOUT_FRAGMENTABOUT: {
                if ("layout/fragment_about_0".equals(tag)) {
                    return new RelativeInfoExtBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
            }
            // Local 74, from key 2131558569.
            case LAYOUT_FRAGMENTADDEXCEPTIONCONTACT: {
                if ("layout/fragment_add_exception_contact_0".equals(tag)) {
                    return new SearchBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_exception_contact is invalid. Received: " + tag);
            }
            // Local 75, from key 2131558570.
            case LAYOUT_FRAGMENTADDEXCEPTIONGROUP: {
                if ("layout/fragment_add_exception_group_0".equals(tag)) {
                    return EditListBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_exception_group is invalid. Received: " + tag);
            }
            // Local 76, from key 2131558571.
            case LAYOUT_FRAGMENTADDGROUPMEMBER: {
                if ("layout/fragment_add_group_member_0".equals(tag)) {
                    return FragmentAddGroupMemberBindingImpl.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_group_member is invalid. Received: " + tag);
            }
            // Local 77, from key 2131558572.
            case LAYOUT_FRAGMENTALLCHATLIST: {
                if ("layout/fragment_all_chat_list_0".equals(tag)) {
                    return ListHeaderBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_all_chat_list is invalid. Received: " + tag);
            }
            // Local 78, from key 2131558573.
            case LAYOUT_FRAGMENTAPPS: {
                if ("layout/fragment_apps_0".equals(tag)) {
                    return new FragmentAppsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
            }
            // Local 79, from key 2131558574.
            case LAYOUT_FRAGMENTASSISTANTCHAT: {
                if ("layout/fragment_assistant_chat_0".equals(tag)) {
                    return ChatInputFragmentBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_assistant_chat is invalid. Received: " + tag);
            }
            // Local 80, from key 2131558575.
            case LAYOUT_FRAGMENTASSISTANTLIST: {
                if ("layout/fragment_assistant_list_0".equals(tag)) {
                    return SearchBarBindingImpl.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_assistant_list is invalid. Received: " + tag);
            }
            // Local 81, from key 2131558576.
            case LAYOUT_FRAGMENTBACKGROUNDLIST: {
                if ("layout/fragment_background_list_0".equals(tag)) {
                    return FragmentBackgroundListBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_background_list is invalid. Received: " + tag);
            }
            // Local 82, from key 2131558577.
            case LAYOUT_FRAGMENTBACKGROUNDPREVIEW: {
                if ("layout/fragment_background_preview_0".equals(tag)) {
                    return FragmentBackgroundPreviewBindingImpl.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_background_preview is invalid. Received: " + tag);
            }
            // Local 83, from key 2131558578.
            case LAYOUT_FRAGMENTBIOSETTING: {
                if ("layout/fragment_bio_setting_0".equals(tag)) {
                    return SearchFieldBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bio_setting is invalid. Received: " + tag);
            }
            // Local 84, from key 2131558579.
            case LAYOUT_FRAGMENTBOTTOMAPPFUNCTIONS: {
                if ("layout/fragment_bottom_app_functions_0".equals(tag)) {
                    return HeaderItemBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_app_functions is invalid. Received: " + tag);
            }
            // Local 85, from key 2131558580.
            case LAYOUT_FRAGMENTBOTTOMASSISTANT: {
                if ("layout/fragment_bottom_assistant_0".equals(tag)) {
                    return FrameHolderBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_assistant is invalid. Received: " + tag);
            }
            // Local 86, from key 2131558581.
            case LAYOUT_FRAGMENTBOTTOMCHOOSEREGISTER: {
                if ("layout/fragment_bottom_choose_register_0".equals(tag)) {
                    return TextTripleItemBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_choose_register is invalid. Received: " + tag);
            }
            // Local 87, from key 2131558582.
            case LAYOUT_FRAGMENTBOTTOMCOINSELECTOR: {
                if ("layout/fragment_bottom_coin_selector_0".equals(tag)) {
                    return NumberPickerDialogItemBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_coin_selector is invalid. Received: " + tag);
            }
            // Local 88, from key 2131558583.
            case LAYOUT_FRAGMENTBOTTOMCOUNTRYCODE: {
                if ("layout/fragment_bottom_country_code_0".equals(tag)) {
                    return EditImageListBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_country_code is invalid. Received: " + tag);
            }
            // Local 89, from key 2131558584.
            case LAYOUT_FRAGMENTBOTTOMEDITINFO: {
                if ("layout/fragment_bottom_edit_info_0".equals(tag)) {
                    return EditDialogBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_edit_info is invalid. Received: " + tag);
            }
            // Local 90, from key 2131558585.
            case LAYOUT_FRAGMENTBOTTOMFEATURECONTRACTFILTER: {
                if ("layout/fragment_bottom_feature_contract_filter_0".equals(tag)) {
                    return SettingsPickerBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_feature_contract_filter is invalid. Received: " + tag);
            }
            // Local 91, from key 2131558586.
            case LAYOUT_FRAGMENTBOTTOMFORWARD: {
                if ("layout/fragment_bottom_forward_0".equals(tag)) {
                    return SearchTabBindingImpl.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_forward is invalid. Received: " + tag);
            }
            // Local 92, from key 2131558587.
            case LAYOUT_FRAGMENTBOTTOMGROUPLINK: {
                if ("layout/fragment_bottom_group_link_0".equals(tag)) {
                    return MessageInputEditorBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_group_link is invalid. Received: " + tag);
            }
            // Local 93, from key 2131558588.
            case LAYOUT_FRAGMENTBOTTOMGROUPLINKBROADCAST: {
                if ("layout/fragment_bottom_group_link_broadcast_0".equals(tag)) {
                    return FragmentBottomGroupLinkBroadcastBindingImpl.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_group_link_broadcast is invalid. Received: " + tag);
            }
            // Local 94, from key 2131558589.
            case LAYOUT_FRAGMENTBOTTOMGROUPREPLY: {
                if ("layout/fragment_bottom_group_reply_0".equals(tag)) {
                    return ImageLayoutBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_group_reply is invalid. Received: " + tag);
            }
            // Local 95, from key 2131558590.
            case LAYOUT_FRAGMENTBOTTOMMARKETGROUP: {
                if ("layout/fragment_bottom_market_group_0".equals(tag)) {
                    return ImageRowBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_market_group is invalid. Received: " + tag);
            }
            // Local 96, from key 2131558591.
            case LAYOUT_FRAGMENTBOTTOMPHOTOS: {
                if ("layout/fragment_bottom_photos_0".equals(tag)) {
                    return FragmentBottomPhotosBindingImpl.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_photos is invalid. Received: " + tag);
            }
            // Local 97, from key 2131558592. PrivateChatBackgroundBinding is the fourth binding
            // taken from the databinding package.
            case LAYOUT_FRAGMENTBOTTOMPRIVATECHATBACKGROUND: {
                if ("layout/fragment_bottom_private_chat_background_0".equals(tag)) {
                    return PrivateChatBackgroundBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_private_chat_background is invalid. Received: " + tag);
            }
            // Local 98, from key 2131558593.
            case LAYOUT_FRAGMENTBOTTOMSEARCHLEAGUEMATCH: {
                if ("layout/fragment_bottom_search_league_match_0".equals(tag)) {
                    return SearchBarBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_search_league_match is invalid. Received: " + tag);
            }
            // Local 99, from key 2131558594.
            case LAYOUT_FRAGMENTBOTTOMSEARCHMATCH: {
                if ("layout/fragment_bottom_search_match_0".equals(tag)) {
                    return FragmentBottomSearchMatchBindingImpl.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_search_match is invalid. Received: " + tag);
            }
            // Local 100, from key 2131558595, the last case in this method.
            case LAYOUT_FRAGMENTBOTTOMSETPASSWORD: {
                if ("layout/fragment_bottom_set_password_0".equals(tag)) {
                    return ConstraintFormBinding.create(view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_set_password is invalid. Received: " + tag);
            }
        }
        // Reached only by numbers with no case, since every case above either returns or throws.
        return null;
    }

    /**
     * Local numbers 101 to 150, serving as the case labels of createBinding. These have package
     * access rather than private, but their values still must equal what the static block puts for
     * each layout's id.
     */
    static final int LAYOUT_FRAGMENTBOTTOMSHOWPROMOTIONQRCODE = 101;
    static final int LAYOUT_FRAGMENTBOTTOMSHOWQRCODE = 102;
    static final int LAYOUT_FRAGMENTBOTTOMSPOTFILTER = 103;
    static final int LAYOUT_FRAGMENTBOTTOMSUGGESTGROUP = 104;
    static final int LAYOUT_FRAGMENTBOTTOMTRADERLISTFILTER = 105;
    static final int LAYOUT_FRAGMENTBOTTOMTRADERLISTORDER = 106;
    static final int LAYOUT_FRAGMENTBOTTOMWALLETRECORDFILTER = 107;
    static final int LAYOUT_FRAGMENTBOTTOMWALLETTRANSFER = 108;
    static final int LAYOUT_FRAGMENTBROADCASTCONTACT = 109;
    static final int LAYOUT_FRAGMENTBROADCASTSEND = 110;
    static final int LAYOUT_FRAGMENTCHAT = 111;
    static final int LAYOUT_FRAGMENTCHATLIST = 112;
    static final int LAYOUT_FRAGMENTCONTACTFUNCTION = 113;
    static final int LAYOUT_FRAGMENTCONTACTS = 114;
    static final int LAYOUT_FRAGMENTCONTACTSLIST = 115;
    static final int LAYOUT_FRAGMENTCREATEGROUPMANAGER = 116;
    static final int LAYOUT_FRAGMENTCREATEGROUPMANAGERADD = 117;
    static final int LAYOUT_FRAGMENTCREATEGROUPMANAGERPERMISSION = 118;
    static final int LAYOUT_FRAGMENTCREATEGROUPMUTE = 119;
    static final int LAYOUT_FRAGMENTCREATEGROUPPERMISSION = 120;
    static final int LAYOUT_FRAGMENTCREATEGROUPWORDS = 121;
    static final int LAYOUT_FRAGMENTEDITCONTACT = 122;
    static final int LAYOUT_FRAGMENTEDITGROUP = 123;
    static final int LAYOUT_FRAGMENTFEEDBACK = 124;
    static final int LAYOUT_FRAGMENTFORGETPWD = 125;
    static final int LAYOUT_FRAGMENTFORWARDCONTACTS = 126;
    static final int LAYOUT_FRAGMENTFORWARDGROUPS = 127;
    static final int LAYOUT_FRAGMENTFOUND = 128;
    static final int LAYOUT_FRAGMENTGROUPCHANGEADMIN = 129;
    static final int LAYOUT_FRAGMENTGROUPCHATLIST = 130;
    static final int LAYOUT_FRAGMENTGROUPCREATE = 131;
    static final int LAYOUT_FRAGMENTGROUPFUNCTION = 132;
    static final int LAYOUT_FRAGMENTGROUPINVITE = 133;
    static final int LAYOUT_FRAGMENTGROUPLINK = 134;
    static final int LAYOUT_FRAGMENTGROUPLIST = 135;
    static final int LAYOUT_FRAGMENTGROUPMANAGER = 136;
    static final int LAYOUT_FRAGMENTGROUPMANAGERADD = 137;
    static final int LAYOUT_FRAGMENTGROUPMANAGERPERMISSION = 138;
    static final int LAYOUT_FRAGMENTGROUPMEMBERLIST = 139;
    static final int LAYOUT_FRAGMENTGROUPMUTE = 140;
    static final int LAYOUT_FRAGMENTGROUPNICKNAMEMODIFY = 141;
    static final int LAYOUT_FRAGMENTGROUPPERMISSION = 142;
    static final int LAYOUT_FRAGMENTGROUPWORDS = 143;
    static final int LAYOUT_FRAGMENTLIVELIST = 144;
    static final int LAYOUT_FRAGMENTLIVESCHEDULE = 145;
    static final int LAYOUT_FRAGMENTLIVESTREAMHOME = 146;
    static final int LAYOUT_FRAGMENTLOGIN = 147;
    static final int LAYOUT_FRAGMENTLOGINCN = 148;
    static final int LAYOUT_FRAGMENTMUTECONTACT = 149;
    /**
     * 150 is the top of block 2; 151 and above go to the inline switches in getDataBinder.
     */
    static final int LAYOUT_FRAGMENTMUTEGROUP = 150;

    // Creates the binding for the layouts numbered 101 to 150, after checking the root view's tag.
    public static ViewDataBinding createBinding(final Object tag, final int layoutId, final View view) {
        // The cases are listed from 150 down to 101. The order of case labels does not affect
        // which one matches, so a new case can go anywhere in the list.
        switch (layoutId) {
            // Local 150, from key 2131558647.
            case LAYOUT_FRAGMENTMUTEGROUP: {
                if (!"layout/fragment_mute_group_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mute_group is invalid. Received: " + tag);
                }
                return CardRowBinding.create(view);
            }
            // Local 149, from key 2131558646.
            case LAYOUT_FRAGMENTMUTECONTACT: {
                if (!"layout/fragment_mute_contact_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mute_contact is invalid. Received: " + tag);
                }
                return LinearRecyclerBinding.create(view);
            }
            // Local 148, from key 2131558644, the last of the run where key = 2131558496 + local.
            case LAYOUT_FRAGMENTLOGINCN: {
                if (!"layout/fragment_login_cn_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_login_cn is invalid. Received: " + tag);
                }
                return SettingsFormBinding.create(view);
            }
            // Local 147, from key 2131558643. Cases without braces still cannot fall through,
            // because each ends in a throw or a return; a new unbraced case must keep that ending
            // so it does not run into the next label.
            case LAYOUT_FRAGMENTLOGIN:
                if (!"layout/fragment_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                return new FormEditBinding(view);
            // Local 146, from key 2131558642.
            case LAYOUT_FRAGMENTLIVESTREAMHOME: {
                if (!"layout/fragment_live_stream_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_live_stream_home is invalid. Received: " + tag);
                }
                return FragmentLiveStreamHomeBindingImpl.create(view);
            }
            // Local 145, from key 2131558641.
            case LAYOUT_FRAGMENTLIVESCHEDULE: {
                if (!"layout/fragment_live_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_live_schedule is invalid. Received: " + tag);
                }
                return GridFormFullBinding.create(view);
            }
            // Local 144, from key 2131558640.
            case LAYOUT_FRAGMENTLIVELIST: {
                if (!"layout/fragment_live_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
                }
                return FilterPanelBindingImpl.create(view);
            }
            // Local 143, from key 2131558639.
            case LAYOUT_FRAGMENTGROUPWORDS: {
                if (!"layout/fragment_group_words_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_words is invalid. Received: " + tag);
                }
                return SearchListItemFragmentBinding.create(view);
            }
            // Local 142, from key 2131558638.
            case LAYOUT_FRAGMENTGROUPPERMISSION: {
                if (!"layout/fragment_group_permission_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_permission is invalid. Received: " + tag);
                }
                return FragmentGroupPermissionBindingImpl.create(view);
            }
            // Local 141, from key 2131558637.
            case LAYOUT_FRAGMENTGROUPNICKNAMEMODIFY: {
                if (!"layout/fragment_group_nickname_modify_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_nickname_modify is invalid. Received: " + tag);
                }
                return EditTextViewBinding.create(view);
            }
            // Local 140, from key 2131558636.
            case LAYOUT_FRAGMENTGROUPMUTE: {
                if (!"layout/fragment_group_mute_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_mute is invalid. Received: " + tag);
                }
                return InputListItemBinding.create(view);
            }
            // Local 139, from key 2131558635.
            case LAYOUT_FRAGMENTGROUPMEMBERLIST: {
                if (!"layout/fragment_group_member_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_member_list is invalid. Received: " + tag);
                }
                return SearchListItemBinding.create(view);
            }
            // Local 138, from key 2131558634.
            case LAYOUT_FRAGMENTGROUPMANAGERPERMISSION: {
                if (!"layout/fragment_group_manager_permission_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_manager_permission is invalid. Received: " + tag);
                }
                return CardSwitchItemBinding.create(view);
            }
            // Local 137, from key 2131558633.
            case LAYOUT_FRAGMENTGROUPMANAGERADD: {
                if (!"layout/fragment_group_manager_add_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_manager_add is invalid. Received: " + tag);
                }
                return ChatSearchBinding.create(view);
            }
            // Local 136, from key 2131558632.
            case LAYOUT_FRAGMENTGROUPMANAGER: {
                if (!"layout/fragment_group_manager_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_manager is invalid. Received: " + tag);
                }
                return FragmentGroupManagerBindingImpl.create(view);
            }
            // Local 135, from key 2131558631.
            case LAYOUT_FRAGMENTGROUPLIST: {
                if (!"layout/fragment_group_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_list is invalid. Received: " + tag);
                }
                return ItemSettingBinding.create(view);
            }
            // Local 134, from key 2131558630.
            case LAYOUT_FRAGMENTGROUPLINK: {
                if (!"layout/fragment_group_link_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_link is invalid. Received: " + tag);
                }
                return SwitchSettingBindingImpl.create(view);
            }
            // Local 133, from key 2131558629.
            case LAYOUT_FRAGMENTGROUPINVITE: {
                if (!"layout/fragment_group_invite_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_invite is invalid. Received: " + tag);
                }
                return SearchFragmentBinding.create(view);
            }
            // Local 132, from key 2131558628, built with the constructor and no braces around the
            // case.
            case LAYOUT_FRAGMENTGROUPFUNCTION:
                if (!"layout/fragment_group_function_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_function is invalid. Received: " + tag);
                }
                return new FragmentGroupFunctionBindingImpl(view);
            // Local 131, from key 2131558627.
            case LAYOUT_FRAGMENTGROUPCREATE: {
                if (!"layout/fragment_group_create_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_create is invalid. Received: " + tag);
                }
                return FragmentGroupCreateBindingImpl.create(view);
            }
            // Local 130, from key 2131558626.
            case LAYOUT_FRAGMENTGROUPCHATLIST: {
                if (!"layout/fragment_group_chat_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_chat_list is invalid. Received: " + tag);
                }
                return RecyclerListBinding.create(view);
            }
            // Local 129, from key 2131558625.
            case LAYOUT_FRAGMENTGROUPCHANGEADMIN:
                if (!"layout/fragment_group_change_admin_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_group_change_admin is invalid. Received: " + tag);
                }
                return new FragmentGroupChangeAdminBindingImpl(view);
            // Local 128, from key 2131558624.
            case LAYOUT_FRAGMENTFOUND:
                if (!"layout/fragment_found_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_found is invalid. Received: " + tag);
                }
                return new FragmentFoundBindingImpl(view);
            // Local 127, from key 2131558623.
            case LAYOUT_FRAGMENTFORWARDGROUPS:
                if (!"layout/fragment_forward_groups_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_forward_groups is invalid. Received: " + tag);
                }
                return new ImageRecyclerHeaderBinding(view);
            // Local 126, from key 2131558622.
            case LAYOUT_FRAGMENTFORWARDCONTACTS:
                if (!"layout/fragment_forward_contacts_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_forward_contacts is invalid. Received: " + tag);
                }
                return new RelativeRecyclerBinding(view);
            // Local 125, from key 2131558621.
            case LAYOUT_FRAGMENTFORGETPWD:
                if (!"layout/fragment_forget_pwd_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_forget_pwd is invalid. Received: " + tag);
                }
                return new FormBinding(view);
            // Local 124, from key 2131558620.
            case LAYOUT_FRAGMENTFEEDBACK:
                if (!"layout/fragment_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                }
                return new RecyclerRowBinding(view);
            // Local 123, from key 2131558619.
            case LAYOUT_FRAGMENTEDITGROUP:
                if (!"layout/fragment_edit_group_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_edit_group is invalid. Received: " + tag);
                }
                return new CardEditBinding(view);
            // Local 122, from key 2131558618.
            case LAYOUT_FRAGMENTEDITCONTACT:
                if (!"layout/fragment_edit_contact_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_edit_contact is invalid. Received: " + tag);
                }
                return new FragmentEditContactBindingImpl(view);
            // Local 121, from key 2131558617.
            case LAYOUT_FRAGMENTCREATEGROUPWORDS:
                if (!"layout/fragment_create_group_words_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_create_group_words is invalid. Received: " + tag);
                }
                return new FragmentCreateGroupWordsBinding(view);
            // Local 120, from key 2131558616.
            case LAYOUT_FRAGMENTCREATEGROUPPERMISSION:
                if (!"layout/fragment_create_group_permission_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_create_group_permission is invalid. Received: " + tag);
                }
                return new FragmentCreateGroupPermissionBindingImpl(view);
            // Local 119, from key 2131558615.
            case LAYOUT_FRAGMENTCREATEGROUPMUTE:
                if (!"layout/fragment_create_group_mute_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_create_group_mute is invalid. Received: " + tag);
                }
                return new SearchInputRecyclerBinding(view);
            // Local 118, from key 2131558614.
            case LAYOUT_FRAGMENTCREATEGROUPMANAGERPERMISSION:
                if (!"layout/fragment_create_group_manager_permission_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_create_group_manager_permission is invalid. Received: " + tag);
                }
                return new SettingsBindingImpl(view);
            // Local 117, from key 2131558613.
            case LAYOUT_FRAGMENTCREATEGROUPMANAGERADD:
                if (!"layout/fragment_create_group_manager_add_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_create_group_manager_add is invalid. Received: " + tag);
                }
                return new FragmentCreateGroupManagerAddBinding(view);
            // Local 116, from key 2131558612.
            case LAYOUT_FRAGMENTCREATEGROUPMANAGER:
                if (!"layout/fragment_create_group_manager_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_create_group_manager is invalid. Received: " + tag);
                }
                return new SearchListFragmentBinding(view);
            // Local 115, from key 2131558611.
            case LAYOUT_FRAGMENTCONTACTSLIST: {
                if (!"layout/fragment_contacts_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_contacts_list is invalid. Received: " + tag);
                }
                return RecyclerTitleBinding.create(view);
            }
            // Local 114, from key 2131558610.
            case LAYOUT_FRAGMENTCONTACTS:
                if (!"layout/fragment_contacts_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
                }
                return new TabbedEditBinding(view);
            // Local 113, from key 2131558609.
            case LAYOUT_FRAGMENTCONTACTFUNCTION:
                if (!"layout/fragment_contact_function_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_contact_function is invalid. Received: " + tag);
                }
                return new SettingsSwitchBinding(view);
            // Local 112, from key 2131558608.
            case LAYOUT_FRAGMENTCHATLIST:
                if (!"layout/fragment_chat_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
                }
                return new RecyclerContentBinding(view);
            // Local 111, from key 2131558607. ProfileSettingsBinding is also built for 199 in
            // getDataBinder, from a different tag.
            case LAYOUT_FRAGMENTCHAT:
                if (!"layout/fragment_chat_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
                }
                return new ProfileSettingsBinding(view);
            // Local 110, from key 2131558605, the top of the run where key = 2131558495 + local.
            case LAYOUT_FRAGMENTBROADCASTSEND: {
                if (!"layout/fragment_broadcast_send_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_broadcast_send is invalid. Received: " + tag);
                }
                return ChatInputBinding.create(view);
            }
            // Local 109, from key 2131558604.
            case LAYOUT_FRAGMENTBROADCASTCONTACT:
                if (!"layout/fragment_broadcast_contact_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_broadcast_contact is invalid. Received: " + tag);
                }
                return new FragmentBroadcastContactBindingImpl(view);
            // Local 108, from key 2131558603.
            case LAYOUT_FRAGMENTBOTTOMWALLETTRANSFER:
                if (!"layout/fragment_bottom_wallet_transfer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_bottom_wallet_transfer is invalid. Received: " + tag);
                }
                return new ItemMessageInputBinding(view);
            // Local 107, from key 2131558602. ProfileDetailBinding is also built for 201 in
            // getDataBinder, from a different tag.
            case LAYOUT_FRAGMENTBOTTOMWALLETRECORDFILTER:
                if (!"layout/fragment_bottom_wallet_record_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_bottom_wallet_record_filter is invalid. Received: " + tag);
                }
                return new ProfileDetailBinding(view);
            // Local 106, from key 2131558601.
            case LAYOUT_FRAGMENTBOTTOMTRADERLISTORDER:
                if (!"layout/fragment_bottom_trader_list_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_bottom_trader_list_order is invalid. Received: " + tag);
                }
                return new NumberPickerDialogBinding(view);
            // Local 105, from key 2131558600.
            case LAYOUT_FRAGMENTBOTTOMTRADERLISTFILTER:
                if (!"layout/fragment_bottom_trader_list_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_bottom_trader_list_filter is invalid. Received: " + tag);
                }
                return new FragmentBottomTraderListFilterBindingImpl(view);
            // Local 104, from key 2131558599.
            case LAYOUT_FRAGMENTBOTTOMSUGGESTGROUP:
                if (!"layout/fragment_bottom_suggest_group_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_bottom_suggest_group is invalid. Received: " + tag);
                }
                return new FragmentBottomSuggestGroupBindingImpl(view);
            // Local 103, from key 2131558598.
            case LAYOUT_FRAGMENTBOTTOMSPOTFILTER:
                if (!"layout/fragment_bottom_spot_filter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_bottom_spot_filter is invalid. Received: " + tag);
                }
                return new FragmentBottomSpotFilterBindingImpl(view);
            // Local 102, from key 2131558597.
            case LAYOUT_FRAGMENTBOTTOMSHOWQRCODE:
                if (!"layout/fragment_bottom_show_qr_code_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_bottom_show_qr_code is invalid. Received: " + tag);
                }
                return new ItemImageBinding(view);
            // Local 101, from key 2131558596, the lowest number in this method's range.
            case LAYOUT_FRAGMENTBOTTOMSHOWPROMOTIONQRCODE:
                if (!"layout/fragment_bottom_show_promotion_qr_code_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_bottom_show_promotion_qr_code is invalid. Received: " + tag);
                }
                return new SettingsRowBinding(view);
            // Numbers outside 101 to 150 end here with null, without the tag being compared.
            default:
                return null;
        }
    }


  /**
   * Overload for a layout whose root is given as several views. It uses the same lookup and tag
   * rule as the single-view form but does not dispatch to any creator.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read; without this check, that read would
    // throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is examined; the other views in the array are never read.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a mapped id whose first view has no tag throws a
      // RuntimeException here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for mapped and
    // unmapped ids alike.
    return null;
  }

  /** Nothing in the app binds a view by its tag alone, so no tag is looked up. */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag string, including null. 0 is also the value the lookup gives for an
    // id it does not hold.
    return 0;
  }

  /** The layouts declare no variables, so there are no BR names to give. */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id passed in; nothing in this class maps ids to names.
    return null;
  }

    /**
     * A new list is built on every call, so callers can change the returned list without affecting
     * later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList list = new ArrayList(1);
        // The library's mapper has the same simple name as this class, which is why it is written
        // with its full package here; a short name would refer to this class itself.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}
