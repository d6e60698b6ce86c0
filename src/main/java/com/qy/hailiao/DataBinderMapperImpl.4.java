package com.qy.hailiao;

import binding.ItemClickListener;
import binding.ViewBinding;
import app.databinding.CardEditBinding;
import app.databinding.LinearRecyclerBinding;
import app.databinding.RecyclerRowBinding;
import app.databinding.CardRowBinding;
import app.databinding.FormBinding;
import app.databinding.RelativeRecyclerBinding;
import app.databinding.ImageRecyclerHeaderBinding;
import app.databinding.SettingsRowBinding;
import app.databinding.ChatItemBinding;
import app.databinding.SearchBarBinding2;
import app.databinding.ItemImageBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ItemImageBinding2;
import app.databinding.SearchBinding2;
import app.databinding.ProfileBinding2;
import app.databinding.SearchFragmentBinding;
import app.databinding.SwitchSettingBindingImpl;
import app.databinding.PickerCardBinding2;
import app.databinding.EmojiEditBinding;
import app.databinding.NumberPickerDialogBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.ItemMessageInputBinding;
import app.databinding.ItemSearchBinding;
import app.databinding.ChatInputBinding;
import app.databinding.ProfileSettingsBinding;
import app.databinding.RecyclerContentBinding;
import app.databinding.SettingsSwitchBinding;
import app.databinding.TabbedEditBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.SearchListFragmentBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SearchInputRecyclerBinding;
import app.databinding.SettingsSwitchBinding2;
import app.databinding.SearchInputBinding4;
import app.databinding.EmojiEditBinding2;
import app.databinding.ItemSettingBinding;
import app.databinding.TraderListBinding;
import app.databinding.ChatSearchBinding;
import app.databinding.CardSwitchItemBinding;
import app.databinding.SearchListItemBinding;
import app.databinding.InputListItemBinding;
import app.databinding.EditTextViewBinding;
import app.databinding.SettingsBinding4;
import app.databinding.SearchListItemFragmentBinding;
import app.databinding.FilterPanelBindingImpl;
import app.databinding.GridFormFullBinding;
import app.databinding.ContactListBinding;
import app.databinding.FormEditBinding;
import app.databinding.SettingsFormBinding;
import app.databinding.SearchBarBinding5;

import app.misc.HashUtil;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layout ids 101 to 150 to binding objects and lists one further mapper as a dependency.
 * Every binding made here is checked against the root view's tag before any view is read. A view
 * inflated from a different layout, or one with no tag, is rejected rather than bound to the wrong
 * fields.
 */
public class DataBinderMapperImpl extends ItemClickListener {
    /**
     * The ids run without gaps from 101 to 150, and createBinding knows only these 50 values. Any
     * other id reaches the default branch and gives null. Adding a layout needs a new constant, a
     * new case and its exact tag string together; a constant with no case also silently gives
     * null.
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
    static final int LAYOUT_FRAGMENTMUTEGROUP = 150;
    /**
     * 197 is only the starting capacity; a SparseIntArray grows past it as keys are added. Nothing
     * in this file writes to it, so it holds nothing until other code fills it.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(197);

    // Creates the binding for the layouts numbered 101 to 150, after checking the root view's tag.
    public static ViewBinding createBinding(final Object tag, final int layoutId, final View view) {
        // The cases run in falling id order, which has no effect on which case a switch picks.
        // Each case has the same shape. It checks the tag, maps the view slots, builds the
        // binding, marks it dirty, clears the root's tag, sets the root tag and invalidates,
        // always in that order.
        switch (layoutId) {
            case LAYOUT_FRAGMENTMUTEGROUP: {
                // The literal is the receiver of equals, so a null tag compares false and raises
                // IllegalArgumentException rather than a NullPointerException. The trailing "_0"
                // is part of the match, so a tag with any other suffix is refused too. The check
                // runs before mapBindings, so a refused view is never walked or cast.
                if (!"layout/fragment_mute_group_0".equals(tag)) {
                    // The message prefix ends in "Received: " and the tag is passed with it, so
                    // the exception can show the tag that was refused.
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_mute_group is invalid. Received: "));
                }
                // The slot count must be greater than the highest index read below. Here it is 3
                // for indices 0 to 2. Slot 0 is cast to RelativeLayout when its tag is cleared, so
                // this layout's root must be a RelativeLayout or a ClassCastException follows.
                final Object[] bindings = ViewBinding.mapBindings(view, 3, null, CardRowBinding.viewsWithIds);
                final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                final RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                // The constructor takes its views in its own parameter order, not slot order.
                // Swapping two arguments of the same type still compiles but wires the wrong view
                // to a field.
                final CardRowBinding binding = new CardRowBinding(null, view, linearLayout2, recyclerView1);
                // -1L sets all 64 bits, so every flag starts dirty and the first update writes
                // every bound value. It is set after the constructor returns, so it replaces
                // whatever the constructor put in the field.
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                // This runs only after the root's tag has been cleared on the line above; keep
                // these two steps in this order.
                binding.setRootTag(view);
                // Invalidation comes last, once the fields, the dirty flags and the root tag are
                // all set. A refresh started earlier would run on a half-built binding.
                binding.invalidateAll();
                return binding;
            }
            // This case has the same shape and slot count as fragment_mute_group above, but it
            // uses LinearRecyclerBinding's own viewsWithIds table. The two layouts cannot share a
            // binding class even though their casts match.
            case LAYOUT_FRAGMENTMUTECONTACT: {
                if (!"layout/fragment_mute_contact_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_mute_contact is invalid. Received: "));
                }
                final Object[] bindings = ViewBinding.mapBindings(view, 3, null, LinearRecyclerBinding.viewsWithIds);
                final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                final RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                final LinearRecyclerBinding binding = new LinearRecyclerBinding(null, view, linearLayout2, recyclerView1);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTLOGINCN: {
                if (!"layout/fragment_login_cn_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_login_cn is invalid. Received: "));
                }
                // 36 slots, indices 0 to 35. Each cast must match the widget type at that slot in
                // the layout; a mismatch fails here with ClassCastException when the binding is
                // made, not later when it is used.
                final Object[] bindings = ViewBinding.mapBindings(view, 36, null, SettingsFormBinding.viewsWithIds);
                final FlexboxLayout flexboxLayout26 = (FlexboxLayout) bindings[26];
                final TextView textView30 = (TextView) bindings[30];
                final TextView textView35 = (TextView) bindings[35];
                final CheckBox checkBox27 = (CheckBox) bindings[27];
                final EditText editText12 = (EditText) bindings[12];
                final EditText editText16 = (EditText) bindings[16];
                final EditText editText10 = (EditText) bindings[10];
                final EditText editText21 = (EditText) bindings[21];
                final ImageView imageView32 = (ImageView) bindings[32];
                final ImageView imageView19 = (ImageView) bindings[19];
                final ImageView imageView1 = (ImageView) bindings[1];
                final ImageView imageView7 = (ImageView) bindings[7];
                final ImageView imageView14 = (ImageView) bindings[14];
                final ImageView imageView17 = (ImageView) bindings[17];
                final MaterialCardView materialCardView31 = (MaterialCardView) bindings[31];
                final LinearLayout linearLayout34 = (LinearLayout) bindings[34];
                final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                final LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                final LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                final RelativeLayout relativeLayout23 = (RelativeLayout) bindings[23];
                final RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
                final RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
                final RelativeLayout relativeLayout18 = (RelativeLayout) bindings[18];
                final SwitchButton switchButton24 = (SwitchButton) bindings[24];
                final TabLayout tabLayout2 = (TabLayout) bindings[2];
                final TextView textView33 = (TextView) bindings[33];
                final TextView textView20 = (TextView) bindings[20];
                final TextView textView9 = (TextView) bindings[9];
                final TextView textView25 = (TextView) bindings[25];
                final TextView textView22 = (TextView) bindings[22];
                final TextView textView4 = (TextView) bindings[4];
                final TextView textView5 = (TextView) bindings[5];
                final TextView textView15 = (TextView) bindings[15];
                final TextView textView28 = (TextView) bindings[28];
                final TextView textView29 = (TextView) bindings[29];
                // The arguments follow SettingsFormBinding's parameter list, not slot numbers. For
                // example imageView17 comes after editText21, and textView9 comes after
                // tabLayout2.
                final SettingsFormBinding binding = new SettingsFormBinding(null, view, textView30, textView35, checkBox27,
                        editText12, editText16, editText10, editText21, imageView17, materialCardView31, linearLayout8,
                        linearLayout11, linearLayout3, relativeLayout6, relativeLayout13, relativeLayout18, switchButton24,
                        tabLayout2, textView9, textView25, textView22, textView4, textView5, textView28, textView29);
                // This step and the three after it are in the same order as in every other mapped
                // case.
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            // This case and the other cases that call a one-argument constructor skip mapBindings
            // here, but they still reject a mismatched tag first. Any view mapping is up to the
            // constructor.
            case LAYOUT_FRAGMENTLOGIN:
                if (!"layout/fragment_login_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_login is invalid. Received: "));
                }
                // The binding is built from the root view alone, so there are no slot casts or
                // dirty-flag steps in this case.
                return new FormEditBinding(view);
            case LAYOUT_FRAGMENTLIVESTREAMHOME: {
                if (!"layout/fragment_live_stream_home_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_live_stream_home is invalid. Received: "));
                }
                // 10 slots, indices 0 to 9. The root at slot 0 is a ConstraintLayout here, unlike
                // the RelativeLayout or LinearLayout roots elsewhere. The cast when its tag is
                // cleared must follow the layout's root type.
                final Object[] bindings = ViewBinding.mapBindings(view, 10, null, ContactListBinding.viewsWithIds);
                final ImageView imageView6 = (ImageView) bindings[6];
                final FrameLayout frameLayout5 = (FrameLayout) bindings[5];
                final ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                final SwipeRefreshLayout refreshLayout3 = (SwipeRefreshLayout) bindings[3];
                final ImageView imageView8 = (ImageView) bindings[8];
                final ImageView imageView9 = (ImageView) bindings[9];
                final ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
                final TextView textView2 = (TextView) bindings[2];
                // The argument order follows ContactListBinding's parameters; for example
                // frameLayout5 comes before recyclerView4.
                final ContactListBinding binding = new ContactListBinding(null, view, imageView6, frameLayout5, recyclerView4,
                        refreshLayout3, imageView8, imageView9, constraintLayout7);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            // The root is a LinearLayout in this layout.
            case LAYOUT_FRAGMENTLIVESCHEDULE: {
                if (!"layout/fragment_live_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_live_schedule is invalid. Received: "));
                }
                // 24 slots, indices 0 to 23. The four GridLayouts at 17, 19, 21 and 23 are passed
                // in the order 21, 19, 23, 17, which is the constructor's order and must stay that
                // way.
                final Object[] bindings = ViewBinding.mapBindings(view, 24, null, GridFormFullBinding.viewsWithIds);
                final RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
                final EditText editText8 = (EditText) bindings[8];
                final GridLayout gridLayout21 = (GridLayout) bindings[21];
                final GridLayout gridLayout19 = (GridLayout) bindings[19];
                final GridLayout gridLayout23 = (GridLayout) bindings[23];
                final GridLayout gridLayout17 = (GridLayout) bindings[17];
                final TextView textView11 = (TextView) bindings[11];
                final TextView textView1 = (TextView) bindings[1];
                final ImageView imageView3 = (ImageView) bindings[3];
                final ImageView imageView7 = (ImageView) bindings[7];
                final LinearLayout linearLayout20 = (LinearLayout) bindings[20];
                final LinearLayout linearLayout18 = (LinearLayout) bindings[18];
                final LinearLayout linearLayout22 = (LinearLayout) bindings[22];
                final LinearLayout linearLayout16 = (LinearLayout) bindings[16];
                final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                final LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                final LinearLayout linearLayout14 = (LinearLayout) bindings[14];
                final RecyclerView recyclerView10 = (RecyclerView) bindings[10];
                final RelativeLayout relativeLayout12 = (RelativeLayout) bindings[12];
                final ScrollView scrollView13 = (ScrollView) bindings[13];
                final TabLayout tabLayout4 = (TabLayout) bindings[4];
                final TextView textView15 = (TextView) bindings[15];
                final TextView textView9 = (TextView) bindings[9];
                final GridFormFullBinding binding = new GridFormFullBinding(null, view, editText8, gridLayout21, gridLayout19,
                        gridLayout23, gridLayout17, textView11, imageView3, linearLayout20, linearLayout18, linearLayout22,
                        linearLayout16, linearLayout2, linearLayout5, linearLayout14, recyclerView10, relativeLayout12,
                        tabLayout4, textView15, textView9);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTLIVELIST: {
                if (!"layout/fragment_live_list_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_live_list is invalid. Received: "));
                }
                // 22 slots, indices 0 to 21. The RadioGroup sits at slot 1 and its six
                // RadioButtons at slots 2 to 7. They are passed in slot order, so reordering the
                // buttons in the layout shifts which field gets which button.
                final Object[] bindings = ViewBinding.mapBindings(view, 22, null, FilterPanelBindingImpl.viewsWithIds);
                final RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
                final EditText editText13 = (EditText) bindings[13];
                final TextView textView17 = (TextView) bindings[17];
                final ImageView imageView12 = (ImageView) bindings[12];
                final RelativeLayout relativeLayout18 = (RelativeLayout) bindings[18];
                final LinearLayout linearLayout10 = (LinearLayout) bindings[10];
                final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                final ProgressBar progressBar20 = (ProgressBar) bindings[20];
                final ProgressBar progressBar16 = (ProgressBar) bindings[16];
                final RadioButton radioButton2 = (RadioButton) bindings[2];
                final RadioButton radioButton3 = (RadioButton) bindings[3];
                final RadioButton radioButton4 = (RadioButton) bindings[4];
                final RadioButton radioButton5 = (RadioButton) bindings[5];
                final RadioButton radioButton6 = (RadioButton) bindings[6];
                final RadioButton radioButton7 = (RadioButton) bindings[7];
                final RadioGroup radioGroup1 = (RadioGroup) bindings[1];
                final RecyclerView recyclerView19 = (RecyclerView) bindings[19];
                final RecyclerView recyclerView15 = (RecyclerView) bindings[15];
                final TabLayout tabLayout9 = (TabLayout) bindings[9];
                final TextView textView21 = (TextView) bindings[21];
                final TextView textView14 = (TextView) bindings[14];
                final FilterPanelBindingImpl binding = new FilterPanelBindingImpl(null, view, editText13, textView17,
                        relativeLayout18, linearLayout10, linearLayout8, progressBar20, progressBar16, radioButton2,
                        radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioGroup1, recyclerView19,
                        recyclerView15, tabLayout9, textView21, textView14);
                // The root of fragment_live_list is a LinearLayout, and the cast when its tag is
                // cleared relies on this.
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            // Four layouts share this exact shape: fragment_group_words,
            // fragment_group_member_list, fragment_group_manager_add and fragment_group_manager.
            // Each maps 5 slots with an EditText at 2, ImageViews at 1 and 3 and a RecyclerView at
            // 4. Each still uses its own binding class and viewsWithIds table.
            case LAYOUT_FRAGMENTGROUPWORDS: {
                if (!"layout/fragment_group_words_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_words is invalid. Received: "));
                }
                // 5 slots, indices 0 to 4. Slot 0 is the LinearLayout root.
                final Object[] bindings = ViewBinding.mapBindings(view, 5, null, SearchListItemFragmentBinding.viewsWithIds);
                final EditText editText2 = (EditText) bindings[2];
                final ImageView imageView3 = (ImageView) bindings[3];
                final ImageView imageView1 = (ImageView) bindings[1];
                final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                final SearchListItemFragmentBinding binding = new SearchListItemFragmentBinding(null, view, editText2,
                        imageView3, recyclerView4);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            // fragment_group_permission has 40 slots with a RelativeLayout root.
            case LAYOUT_FRAGMENTGROUPPERMISSION: {
                if (!"layout/fragment_group_permission_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_permission is invalid. Received: "));
                }
                // 40 slots, indices 0 to 39. The switches sit at slots 6, 9, 12 up to 27 and then
                // 29. They are passed in that rising order, so the constructor's switch parameters
                // line up with the slot sequence.
                final Object[] bindings = ViewBinding.mapBindings(view, 40, null, SettingsBinding4.viewsWithIds);
                final RadioGroup radioGroup3 = (RadioGroup) bindings[3];
                final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                final LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                final LinearLayout linearLayout30 = (LinearLayout) bindings[30];
                final LinearLayout linearLayout37 = (LinearLayout) bindings[37];
                final LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                final LinearLayout linearLayout35 = (LinearLayout) bindings[35];
                final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                final LinearLayout linearLayout31 = (LinearLayout) bindings[31];
                final LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                final LinearLayout linearLayout14 = (LinearLayout) bindings[14];
                final LinearLayout linearLayout17 = (LinearLayout) bindings[17];
                final LinearLayout linearLayout20 = (LinearLayout) bindings[20];
                final LinearLayout linearLayout23 = (LinearLayout) bindings[23];
                final LinearLayout linearLayout26 = (LinearLayout) bindings[26];
                final LinearLayout linearLayout33 = (LinearLayout) bindings[33];
                final RelativeLayout relativeLayout38 = (RelativeLayout) bindings[38];
                final RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
                final RelativeLayout relativeLayout36 = (RelativeLayout) bindings[36];
                final RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
                final RelativeLayout relativeLayout32 = (RelativeLayout) bindings[32];
                final RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
                final RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
                final RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
                final RelativeLayout relativeLayout19 = (RelativeLayout) bindings[19];
                final RelativeLayout relativeLayout22 = (RelativeLayout) bindings[22];
                final RelativeLayout relativeLayout25 = (RelativeLayout) bindings[25];
                final RelativeLayout relativeLayout28 = (RelativeLayout) bindings[28];
                final RelativeLayout relativeLayout34 = (RelativeLayout) bindings[34];
                final SwitchButton switchButton6 = (SwitchButton) bindings[6];
                final SwitchButton switchButton9 = (SwitchButton) bindings[9];
                final SwitchButton switchButton12 = (SwitchButton) bindings[12];
                final SwitchButton switchButton15 = (SwitchButton) bindings[15];
                final SwitchButton switchButton18 = (SwitchButton) bindings[18];
                final SwitchButton switchButton21 = (SwitchButton) bindings[21];
                final SwitchButton switchButton24 = (SwitchButton) bindings[24];
                final SwitchButton switchButton27 = (SwitchButton) bindings[27];
                final SwitchButton switchButton29 = (SwitchButton) bindings[29];
                final TextView textView39 = (TextView) bindings[39];
                // The LinearLayout and RelativeLayout arguments are not in slot order. For example
                // linearLayout30 comes before linearLayout37 but after linearLayout1.
                final SettingsBinding4 binding = new SettingsBinding4(null, view, radioGroup3, linearLayout2, linearLayout1,
                        linearLayout30, linearLayout37, linearLayout35, linearLayout31, linearLayout33, relativeLayout38,
                        relativeLayout36, relativeLayout7, relativeLayout32, relativeLayout28, relativeLayout34,
                        switchButton6, switchButton9, switchButton12, switchButton15, switchButton18, switchButton21,
                        switchButton24, switchButton27, switchButton29, textView39);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPNICKNAMEMODIFY: {
                if (!"layout/fragment_group_nickname_modify_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_nickname_modify is invalid. Received: "));
                }
                // 3 slots: the RelativeLayout root, an EditText at 1 and a TextView at 2.
                final Object[] bindings = ViewBinding.mapBindings(view, 3, null, EditTextViewBinding.viewsWithIds);
                final EditText editText1 = (EditText) bindings[1];
                final TextView textView2 = (TextView) bindings[2];
                final EditTextViewBinding binding = new EditTextViewBinding(null, view, editText1, textView2);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPMUTE: {
                if (!"layout/fragment_group_mute_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_mute is invalid. Received: "));
                }
                // 6 slots, indices 0 to 5, with a RelativeLayout root. This adds a TextView at
                // slot 5 to the five-slot search shape used by the group list cases.
                final Object[] bindings = ViewBinding.mapBindings(view, 6, null, InputListItemBinding.viewsWithIds);
                final EditText editText2 = (EditText) bindings[2];
                final ImageView imageView3 = (ImageView) bindings[3];
                final ImageView imageView1 = (ImageView) bindings[1];
                final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                final TextView textView5 = (TextView) bindings[5];
                final InputListItemBinding binding = new InputListItemBinding(null, view, editText2, imageView3,
                        recyclerView4, textView5);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPMEMBERLIST: {
                if (!"layout/fragment_group_member_list_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_member_list is invalid. Received: "));
                }
                final Object[] bindings = ViewBinding.mapBindings(view, 5, null, SearchListItemBinding.viewsWithIds);
                final EditText editText2 = (EditText) bindings[2];
                final ImageView imageView3 = (ImageView) bindings[3];
                final ImageView imageView1 = (ImageView) bindings[1];
                final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                final SearchListItemBinding binding = new SearchListItemBinding(null, view, editText2, imageView3,
                        recyclerView4);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPMANAGERPERMISSION: {
                if (!"layout/fragment_group_manager_permission_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_manager_permission is invalid. Received: "));
                }
                // 44 slots, indices 0 to 43, the most in this method. The SimpleDraweeView at slot
                // 2 and the EmojiTextView at slot 4 are library widget types, so these casts also
                // need the layout to use those exact classes.
                final Object[] bindings = ViewBinding.mapBindings(view, 44, null, CardSwitchItemBinding.viewsWithIds);
                final CardView cardView3 = (CardView) bindings[3];
                final ImageView imageView5 = (ImageView) bindings[5];
                final LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                final LinearLayout linearLayout20 = (LinearLayout) bindings[20];
                final LinearLayout linearLayout17 = (LinearLayout) bindings[17];
                final LinearLayout linearLayout14 = (LinearLayout) bindings[14];
                final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                final LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                final LinearLayout linearLayout23 = (LinearLayout) bindings[23];
                final LinearLayout linearLayout26 = (LinearLayout) bindings[26];
                final LinearLayout linearLayout29 = (LinearLayout) bindings[29];
                final LinearLayout linearLayout38 = (LinearLayout) bindings[38];
                final LinearLayout linearLayout32 = (LinearLayout) bindings[32];
                final LinearLayout linearLayout35 = (LinearLayout) bindings[35];
                final LinearLayout linearLayout41 = (LinearLayout) bindings[41];
                final RelativeLayout relativeLayout37 = (RelativeLayout) bindings[37];
                final RelativeLayout relativeLayout19 = (RelativeLayout) bindings[19];
                final RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
                final RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
                final RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
                final RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
                final RelativeLayout relativeLayout22 = (RelativeLayout) bindings[22];
                final RelativeLayout relativeLayout25 = (RelativeLayout) bindings[25];
                final RelativeLayout relativeLayout28 = (RelativeLayout) bindings[28];
                final RelativeLayout relativeLayout31 = (RelativeLayout) bindings[31];
                final RelativeLayout relativeLayout34 = (RelativeLayout) bindings[34];
                final RelativeLayout relativeLayout40 = (RelativeLayout) bindings[40];
                final SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
                final SwitchButton switchButton21 = (SwitchButton) bindings[21];
                final SwitchButton switchButton18 = (SwitchButton) bindings[18];
                final SwitchButton switchButton15 = (SwitchButton) bindings[15];
                final SwitchButton switchButton9 = (SwitchButton) bindings[9];
                final SwitchButton switchButton12 = (SwitchButton) bindings[12];
                final SwitchButton switchButton24 = (SwitchButton) bindings[24];
                final SwitchButton switchButton27 = (SwitchButton) bindings[27];
                final SwitchButton switchButton30 = (SwitchButton) bindings[30];
                final SwitchButton switchButton39 = (SwitchButton) bindings[39];
                final SwitchButton switchButton33 = (SwitchButton) bindings[33];
                final SwitchButton switchButton36 = (SwitchButton) bindings[36];
                final SwitchButton switchButton42 = (SwitchButton) bindings[42];
                final TextView textView43 = (TextView) bindings[43];
                final TextView textView6 = (TextView) bindings[6];
                final EmojiTextView emojiTextView4 = (EmojiTextView) bindings[4];
                // The switch arguments follow the constructor's order 21, 18, 15, 9, 12, 24, 27,
                // 30, 39, 33, 36, 42, not slot order. Keep this sequence when the constructor
                // changes.
                final CardSwitchItemBinding binding = new CardSwitchItemBinding(null, view, cardView3, imageView5,
                        draweeView2, switchButton21, switchButton18, switchButton15, switchButton9, switchButton12,
                        switchButton24, switchButton27, switchButton30, switchButton39, switchButton33, switchButton36,
                        switchButton42, textView43, textView6, emojiTextView4);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPMANAGERADD: {
                if (!"layout/fragment_group_manager_add_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_manager_add is invalid. Received: "));
                }
                final Object[] bindings = ViewBinding.mapBindings(view, 5, null, ChatSearchBinding.viewsWithIds);
                final EditText editText2 = (EditText) bindings[2];
                final ImageView imageView3 = (ImageView) bindings[3];
                final ImageView imageView1 = (ImageView) bindings[1];
                final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                final ChatSearchBinding binding = new ChatSearchBinding(null, view, editText2, imageView3, recyclerView4);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPMANAGER: {
                if (!"layout/fragment_group_manager_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_manager is invalid. Received: "));
                }
                final Object[] bindings = ViewBinding.mapBindings(view, 5, null, TraderListBinding.viewsWithIds);
                final EditText editText2 = (EditText) bindings[2];
                final ImageView imageView3 = (ImageView) bindings[3];
                final ImageView imageView1 = (ImageView) bindings[1];
                final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                final TraderListBinding binding = new TraderListBinding(null, view, editText2, imageView3, recyclerView4);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPLIST: {
                if (!"layout/fragment_group_list_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_list is invalid. Received: "));
                }
                // 3 slots with a LinearLayout root; the RecyclerView is at slot 2 and its title
                // TextView at slot 1.
                final Object[] bindings = ViewBinding.mapBindings(view, 3, null, ItemSettingBinding.viewsWithIds);
                final RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                final TextView textView1 = (TextView) bindings[1];
                final ItemSettingBinding binding = new ItemSettingBinding(null, view, recyclerView2, textView1);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPLINK: {
                if (!"layout/fragment_group_link_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_link is invalid. Received: "));
                }
                // 7 slots with a RelativeLayout root. The SwitchButton is at slot 1, ahead of the
                // other views.
                final Object[] bindings = ViewBinding.mapBindings(view, 7, null, SwitchSettingBindingImpl.viewsWithIds);
                final ImageView imageView4 = (ImageView) bindings[4];
                final LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                final SwitchButton switchButton1 = (SwitchButton) bindings[1];
                final TextView textView3 = (TextView) bindings[3];
                final TextView textView6 = (TextView) bindings[6];
                final SwitchSettingBindingImpl binding = new SwitchSettingBindingImpl(null, view, imageView4, linearLayout2,
                        switchButton1, textView3, textView6);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPINVITE: {
                if (!"layout/fragment_group_invite_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_invite is invalid. Received: "));
                }
                // 7 slots with a RelativeLayout root. Like the other search-list shapes it has an
                // EditText at 2, ImageViews at 1 and 3 and a RecyclerView at 4.
                final Object[] bindings = ViewBinding.mapBindings(view, 7, null, SearchFragmentBinding.viewsWithIds);
                final EditText editText2 = (EditText) bindings[2];
                final ImageView imageView3 = (ImageView) bindings[3];
                final ImageView imageView1 = (ImageView) bindings[1];
                final LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                final TextView textView6 = (TextView) bindings[6];
                final SearchFragmentBinding binding = new SearchFragmentBinding(null, view, editText2, imageView3,
                        recyclerView4, textView6);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPFUNCTION:
                if (!"layout/fragment_group_function_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_function is invalid. Received: "));
                }
                return new ProfileBinding2(view);
            case LAYOUT_FRAGMENTGROUPCREATE: {
                if (!"layout/fragment_group_create_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_create is invalid. Received: "));
                }
                // 11 slots, indices 0 to 10. The RelativeLayout at slot 1 is a child, and the root
                // at slot 0 is also a RelativeLayout.
                final Object[] bindings = ViewBinding.mapBindings(view, 11, null, SearchBinding2.viewsWithIds);
                final EditText editText6 = (EditText) bindings[6];
                final ImageView imageView3 = (ImageView) bindings[3];
                final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                final RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                final RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                final SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
                final TextView textView4 = (TextView) bindings[4];
                final TextView textView9 = (TextView) bindings[9];
                final TextView textView5 = (TextView) bindings[5];
                final TextView textView10 = (TextView) bindings[10];
                // The constructor takes the RecyclerView at slot 7 before the SimpleDraweeView at
                // slot 2.
                final SearchBinding2 binding = new SearchBinding2(null, view, editText6, imageView3, recyclerView7,
                        draweeView2, textView9, textView10);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPCHATLIST: {
                if (!"layout/fragment_group_chat_list_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_chat_list is invalid. Received: "));
                }
                // 2 slots, the fewest here: the LinearLayout root and one RecyclerView at slot 1.
                final Object[] bindings = ViewBinding.mapBindings(view, 2, null, RecyclerListBinding.viewsWithIds);
                final RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                final RecyclerListBinding binding = new RecyclerListBinding(null, view, recyclerView1);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTGROUPCHANGEADMIN:
                if (!"layout/fragment_group_change_admin_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_group_change_admin is invalid. Received: "));
                }
                return new SearchBarBinding2(view);
            case LAYOUT_FRAGMENTFOUND:
                if (!"layout/fragment_found_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_found is invalid. Received: "));
                }
                return new ChatItemBinding(view);
            case LAYOUT_FRAGMENTFORWARDGROUPS:
                if (!"layout/fragment_forward_groups_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_forward_groups is invalid. Received: "));
                }
                return new ImageRecyclerHeaderBinding(view);
            case LAYOUT_FRAGMENTFORWARDCONTACTS:
                if (!"layout/fragment_forward_contacts_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_forward_contacts is invalid. Received: "));
                }
                return new RelativeRecyclerBinding(view);
            case LAYOUT_FRAGMENTFORGETPWD:
                if (!"layout/fragment_forget_pwd_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_forget_pwd is invalid. Received: "));
                }
                return new FormBinding(view);
            case LAYOUT_FRAGMENTFEEDBACK:
                if (!"layout/fragment_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_feedback is invalid. Received: "));
                }
                return new RecyclerRowBinding(view);
            case LAYOUT_FRAGMENTEDITGROUP:
                if (!"layout/fragment_edit_group_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_edit_group is invalid. Received: "));
                }
                return new CardEditBinding(view);
            case LAYOUT_FRAGMENTEDITCONTACT:
                if (!"layout/fragment_edit_contact_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_edit_contact is invalid. Received: "));
                }
                return new EmojiEditBinding2(view);
            case LAYOUT_FRAGMENTCREATEGROUPWORDS:
                if (!"layout/fragment_create_group_words_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_create_group_words is invalid. Received: "));
                }
                return new SearchInputBinding4(view);
            case LAYOUT_FRAGMENTCREATEGROUPPERMISSION:
                if (!"layout/fragment_create_group_permission_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_create_group_permission is invalid. Received: "));
                }
                return new SettingsSwitchBinding2(view);
            case LAYOUT_FRAGMENTCREATEGROUPMUTE:
                if (!"layout/fragment_create_group_mute_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_create_group_mute is invalid. Received: "));
                }
                return new SearchInputRecyclerBinding(view);
            case LAYOUT_FRAGMENTCREATEGROUPMANAGERPERMISSION:
                if (!"layout/fragment_create_group_manager_permission_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_create_group_manager_permission is invalid. Received: "));
                }
                return new SettingsBindingImpl(view);
            case LAYOUT_FRAGMENTCREATEGROUPMANAGERADD:
                if (!"layout/fragment_create_group_manager_add_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_create_group_manager_add is invalid. Received: "));
                }
                return new SearchBarBinding5(view);
            case LAYOUT_FRAGMENTCREATEGROUPMANAGER:
                if (!"layout/fragment_create_group_manager_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_create_group_manager is invalid. Received: "));
                }
                return new SearchListFragmentBinding(view);
            case LAYOUT_FRAGMENTCONTACTSLIST: {
                if (!"layout/fragment_contacts_list_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_contacts_list is invalid. Received: "));
                }
                // Same slot layout as fragment_group_list: a LinearLayout root, a TextView at 1
                // and a RecyclerView at 2.
                final Object[] bindings = ViewBinding.mapBindings(view, 3, null, RecyclerTitleBinding.viewsWithIds);
                final RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                final TextView textView1 = (TextView) bindings[1];
                final RecyclerTitleBinding binding = new RecyclerTitleBinding(null, view, recyclerView2, textView1);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTCONTACTS:
                if (!"layout/fragment_contacts_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_contacts is invalid. Received: "));
                }
                return new TabbedEditBinding(view);
            case LAYOUT_FRAGMENTCONTACTFUNCTION:
                if (!"layout/fragment_contact_function_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_contact_function is invalid. Received: "));
                }
                return new SettingsSwitchBinding(view);
            case LAYOUT_FRAGMENTCHATLIST:
                if (!"layout/fragment_chat_list_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_chat_list is invalid. Received: "));
                }
                return new RecyclerContentBinding(view);
            case LAYOUT_FRAGMENTCHAT:
                if (!"layout/fragment_chat_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_chat is invalid. Received: "));
                }
                return new ProfileSettingsBinding(view);
            case LAYOUT_FRAGMENTBROADCASTSEND: {
                if (!"layout/fragment_broadcast_send_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_broadcast_send is invalid. Received: "));
                }
                // 14 slots, indices 0 to 13. Here slot 0 is cast to RelativeLayout up front and
                // handed to the constructor as an argument, rather than being cast only when its
                // tag is cleared.
                final Object[] bindings = ViewBinding.mapBindings(view, 14, null, ChatInputBinding.viewsWithIds);
                // Slot 7 must be a HiChatEditText, not a plain EditText, or this cast fails.
                final HiChatEditText editText7 = (HiChatEditText) bindings[7];
                final ImageView imageView8 = (ImageView) bindings[8];
                final ImageView imageView5 = (ImageView) bindings[5];
                final ImageView imageView6 = (ImageView) bindings[6];
                final ImageView imageView10 = (ImageView) bindings[10];
                final FrameLayout frameLayout9 = (FrameLayout) bindings[9];
                final LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                final LinearLayout linearLayout13 = (LinearLayout) bindings[13];
                final LinearLayout linearLayout12 = (LinearLayout) bindings[12];
                final LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                final RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
                final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                final RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
                final RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                final ChatInputBinding binding = new ChatInputBinding(null, view, editText7, imageView8, imageView5,
                        imageView6, imageView10, linearLayout13, linearLayout12, linearLayout11, relativeLayout0,
                        recyclerView1);
                binding.dirtyFlags = -1L;
                // The root's tag is cleared through the binding's rootLayout field here, not
                // through a cast of bindings[0]. Keep the order the same as in the other cases:
                // clear the tag, set the root tag, then invalidate.
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case LAYOUT_FRAGMENTBROADCASTCONTACT:
                if (!"layout/fragment_broadcast_contact_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_broadcast_contact is invalid. Received: "));
                }
                return new ItemSearchBinding(view);
            case LAYOUT_FRAGMENTBOTTOMWALLETTRANSFER:
                if (!"layout/fragment_bottom_wallet_transfer_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_bottom_wallet_transfer is invalid. Received: "));
                }
                return new ItemMessageInputBinding(view);
            case LAYOUT_FRAGMENTBOTTOMWALLETRECORDFILTER:
                if (!"layout/fragment_bottom_wallet_record_filter_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_bottom_wallet_record_filter is invalid. Received: "));
                }
                return new ProfileDetailBinding(view);
            case LAYOUT_FRAGMENTBOTTOMTRADERLISTORDER:
                if (!"layout/fragment_bottom_trader_list_order_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_bottom_trader_list_order is invalid. Received: "));
                }
                return new NumberPickerDialogBinding(view);
            case LAYOUT_FRAGMENTBOTTOMTRADERLISTFILTER:
                if (!"layout/fragment_bottom_trader_list_filter_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_bottom_trader_list_filter is invalid. Received: "));
                }
                return new EmojiEditBinding(view);
            case LAYOUT_FRAGMENTBOTTOMSUGGESTGROUP:
                if (!"layout/fragment_bottom_suggest_group_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_bottom_suggest_group is invalid. Received: "));
                }
                return new ItemImageBinding2(view);
            case LAYOUT_FRAGMENTBOTTOMSPOTFILTER:
                if (!"layout/fragment_bottom_spot_filter_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_bottom_spot_filter is invalid. Received: "));
                }
                return new PickerCardBinding2(view);
            case LAYOUT_FRAGMENTBOTTOMSHOWQRCODE:
                if (!"layout/fragment_bottom_show_qr_code_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_bottom_show_qr_code is invalid. Received: "));
                }
                return new ItemImageBinding(view);
            case LAYOUT_FRAGMENTBOTTOMSHOWPROMOTIONQRCODE:
                if (!"layout/fragment_bottom_show_promotion_qr_code_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtil.buildMessage(tag, "The tag for fragment_bottom_show_promotion_qr_code is invalid. Received: "));
                }
                return new SettingsRowBinding(view);
            // Ids outside 101 to 150 give null and throw nothing, so callers must check for null
            // before using the result.
            default:
                return null;
        }
    }

    /**
     * Returns a new list with one fresh androidx base-adapters mapper on every call; nothing is
     * cached between calls.
     */
    @Override
    public final List listDependencies() {
        // Capacity 1 fits the single entry added below. The list and its elements are raw types,
        // so callers get no compile-time element type.
        final ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}
