package com.py.hichat.contacts.group;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.confirm;
import static com.py.hichat.contacts.group.GroupAdminStub.find;
import static com.py.hichat.contacts.group.GroupAdminStub.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.group.GroupAddMemberFragment;
import app.group.GroupInfoFragment;
import app.group.GroupLinkFragment;
import app.group.GroupMemberListFragment;
import app.group.GroupPermissionFragment;
import app.group.GroupRemoveMemberFragment;
import com.py.hichat.R;
import com.py.hichat.contacts.group.permission.ActivityGroupPermission;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.GroupAdmin;

@RunWith(RobolectricTestRunner.class)
public class GroupAdminJobsTest {
  GroupAdminStub s;

  @After public void stop() { if (s != null) s.rig.stop(); }

  /** The group's info screen from the program's start as member me (0 Ann, the owner; 1 Bob; 2 Cat). */
  ActivityGroupInfo openInfo(int me) {
    s = new GroupAdminStub(me);
    return s.openInfo();
  }

  static GroupInfoFragment info(ActivityGroupInfo a) {
    return (GroupInfoFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
  }

  ActivityGroupPermission openPermission(ActivityGroupInfo a) {
    info(a).binding.eighthItemLayout.performClick();
    return Robolectric.buildActivity(ActivityGroupPermission.class, shadowOf(a).getNextStartedActivity()).setup().get();
  }

  GroupAdmin.State state() { return s.backend.getGroupAdmin().state(s.group); }

  /** The group's info screen from the contacts screen (opened on the main screen startApp showed), its groups tab: an item without the group's rights. */
  ActivityGroupInfo openInfoFromContacts() {
    com.py.hichat.contacts.ActivityContacts contacts = com.py.hichat.contacts.ContactsTestSupport.openContacts((com.py.hichat.MainActivity) com.py.hichat.AppTestRig.screens.get(2).get());
    com.py.hichat.AppTestRig.fragment(contacts.getSupportFragmentManager(), app.contacts.ContactTabsFragment.class).binding.tabLayout.getTabAt(1).select();
    app.contacts.GroupListFragment groups = await(() -> com.py.hichat.AppTestRig.fragment(contacts.getSupportFragmentManager(), app.contacts.GroupListFragment.class));
    await(() -> groups.getView() != null);
    com.py.hichat.contacts.ContactsTestSupport.row(com.py.hichat.contacts.ContactsTestSupport.first(groups.getView(), RecyclerView.class),
        contacts.getString(R.string.group_call_members_title, "Team", "3")).findViewById(R.id.llRoot).performClick();
    return Robolectric.buildActivity(ActivityGroupInfo.class, com.py.hichat.AppTestRig.nextStarted(contacts)).setup().get();
  }

  /** The info screen's member entry opens the member list, which loads the members. */
  ActivityGroupMember openMembers() {
    ActivityGroupInfo a = openInfo(0);
    info(a).binding.sixthItemLayout.performClick();
    ActivityGroupMember m = Robolectric.buildActivity(ActivityGroupMember.class, shadowOf(a).getNextStartedActivity()).setup().get();
    GroupMemberListFragment list = find(m, GroupMemberListFragment.class);
    await(() -> list.getMembers().size() == 3 && m.getMemberList().size() == 3);
    return m;
  }

  /** The info screen loads the group's rights and members and shows the name with the member count. */
  @Test public void groupInfoShowsNameAndMemberCount() {
    ActivityGroupInfo a = openInfo(0);
    TextView title = info(a).binding.thirdTextView;
    await(() -> title.getText().toString().equals(a.getString(R.string.group_anonymous_manager_nickname_format, "Team", "3")));
    assertTrue(info(a).binding.fourthItemLayout.isShown());
    // Turned (recreated), the screen keeps one info page, not a second one over the restored one.
    ActivityGroupInfo turned = Robolectric.buildActivity(ActivityGroupInfo.class, a.getIntent()).setup().recreate().get();
    find(turned, GroupInfoFragment.class);
    assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GroupInfoFragment).count());
  }

  /** The member list shows every member the server has. */
  @Test public void memberListShowsTheMembers() {
    ActivityGroupMember m = openMembers();
    GroupMemberListFragment list = find(m, GroupMemberListFragment.class);
    Set<String> names = new HashSet<>();
    list.getMembers().forEach(it -> names.add(it.getName()));
    assertEquals(Set.of("Ann", "Bob", "Cat"), names);
  }

  /** The add button waits for a pick; two two-way contacts picked in the add screen join the group. */
  @Test public void addMemberAddsThePickedContact() {
    ActivityGroupMember m = openMembers();
    s.rig.member("eve", "Eve", "+86", "13800000005");
    s.backend.getChatRoutes().getContacts().put("1001", new HashSet<>(Set.of("1004", "1005")));
    s.backend.getChatRoutes().getContacts().put("1004", new HashSet<>(Set.of("1001")));
    s.backend.getChatRoutes().getContacts().put("1005", new HashSet<>(Set.of("1001")));
    m.binding.imageFirst.performClick();
    GroupAddMemberFragment add = find(m, GroupAddMemberFragment.class);
    await(() -> add.getMembers().size() == 2);
    assertFalse(add.binding.textView.isEnabled());
    GroupAdminStub.tapRow(add.binding.recyclerView, 0);
    GroupAdminStub.tapRow(add.binding.recyclerView, 1);
    add.binding.textView.performClick();
    await(() -> s.group.getMembers().containsAll(Set.of("1004", "1005")));
  }

  /** Two members picked in the remove screen and confirmed leave the group. */
  @Test public void removeMemberRemovesThePickedMember() {
    ActivityGroupMember m = openMembers();
    m.binding.imageThird.performClick();
    GroupRemoveMemberFragment remove = find(m, GroupRemoveMemberFragment.class);
    GroupAdminStub.tapRow(remove.mBinding.recyclerView, 0);
    GroupAdminStub.tapRow(remove.mBinding.recyclerView, 1);
    java.util.List<String> picked = new java.util.ArrayList<>(remove.getSelectedIds());
    assertEquals(2, picked.size());
    remove.mBinding.textView.performClick();
    confirm(m);
    await(() -> s.group.getMembers().stream().noneMatch(picked::contains));
    assertEquals(1, s.group.getMembers().size());
  }

  /** The owner turns "send messages" and "pin" off in the permission screen and the server keeps both. */
  @Test public void permissionsAreSaved() {
    s = new GroupAdminStub(0);
    state().getAuthority().addProperty("pin", true);
    ActivityGroupPermission p = openPermission(s.openInfo());
    GroupPermissionFragment f = find(p, GroupPermissionFragment.class);
    await(() -> f.binding.switchSeven.isChecked());
    assertTrue(f.binding.switchFour.isChecked());
    f.binding.switchFour.performClick();
    f.binding.switchSeven.performClick();
    f.binding.footerText.performClick();
    await(() -> !state().getAuthority().get("sendMessage").getAsBoolean() && !state().getAuthority().get("pin").getAsBoolean());
  }

  /** The link screen shows the group's link and switching it off is saved. */
  @Test public void invitationLinkShownAndSwitchedOff() {
    ActivityGroupInfo a = openInfo(0);
    info(a).binding.fourthItemLayout.performClick();
    GroupLinkFragment link = find(a, GroupLinkFragment.class);
    await(() -> link.mBinding.interestsTitle.getText().toString().equals(state().getLink()));
    assertTrue(link.mBinding.eventsswitch.isChecked());
    link.mBinding.eventsswitch.performClick();
    link.mBinding.lblEtt.performClick();
    await(() -> !state().getLinkEnabled());
  }

  /** A member leaves after confirming; the "left" dialog's OK closes the screen. */
  @Test public void memberLeavesTheGroup() {
    ActivityGroupInfo a = openInfo(1);
    info(a).binding.seventhItemLayout.performClick();
    confirm(a);
    await(() -> !s.group.getMembers().contains("1002") && a.getAdminLeft());
    await(() -> find(a, app.util5.CustomDialogFragment.class) != null);
    confirm(a);
    assertTrue(a.isFinishing());
  }

  /** The leave dialog, open when the screen is turned (recreated), is closed rather than shown again without its words and buttons. */
  @Test public void leaveDialogClosesWhenTurned() {
    ActivityGroupInfo a = openInfo(1);
    org.robolectric.android.controller.ActivityController<ActivityGroupInfo> screen = Robolectric.buildActivity(ActivityGroupInfo.class, a.getIntent()).setup();
    TextView title = find(screen.get(), GroupInfoFragment.class).binding.thirdTextView;
    await(() -> title.getText().toString().equals(a.getString(R.string.group_anonymous_manager_nickname_format, "Team", "3")));
    info(screen.get()).binding.seventhItemLayout.performClick();
    await(() -> com.py.hichat.AppTestRig.dialog(screen.get()) != null);
    screen.recreate();
    find(screen.get(), GroupInfoFragment.class);
    assertNull(com.py.hichat.AppTestRig.dialog(screen.get()));
  }

  /** Report only tells the user. */
  @Test public void reportShowsItsNotice() {
    ActivityGroupInfo a = openInfo(2);
    info(a).binding.ninthItemLayout.performClick();
    assertEquals("Report group", ShadowToast.getTextOfLatestToast());
  }

  /** The owner picks a member, confirms, and that member owns the group. */
  @Test public void ownershipIsTransferred() {
    ActivityGroupInfo a = openInfo(0);
    info(a).binding.firstItemLayout.performClick();
    app.group.ChangeManagementFragment c = find(a, app.group.ChangeManagementFragment.class);
    await(() -> c.getMemberList().size() == 2);
    GroupAdminStub.tapRow(c.mBinding.resultList, 0);
    c.mBinding.hintText.performClick();
    confirm(a);
    await(() -> state().getOwnerId().equals(c.getSelectedMemberId()) && !c.mGroupItem.isAdmin());
  }

  /** Switching the group's notifications off is kept by the server for this member. */
  @Test public void groupNotificationsMuted() {
    ActivityGroupInfo a = openInfo(1);
    android.widget.CompoundButton sw = info(a).binding.switchView;
    await(() -> sw.isChecked());
    sw.setPressed(true);
    sw.performClick();
    await(() -> Boolean.FALSE.equals(state().getPrompts().get("1002")));
  }

  /** Clearing the history from the permission screen deletes the group's two messages on the server. */
  @Test public void groupHistoryCleared() {
    ActivityGroupInfo a = openInfo(0);
    s.backend.getMessages().add(new stubserver.Backend.Message("h1", "SRV_GROUP_SEND", "u1002", "g7", "hi", 1L));
    info(a).binding.eighthItemLayout.performClick();
    ActivityGroupPermission p = Robolectric.buildActivity(ActivityGroupPermission.class, shadowOf(a).getNextStartedActivity()).setup().get();
    find(p, GroupPermissionFragment.class).binding.panelOne.performClick();
    confirm(p);
    await(() -> s.backend.getMessages().stream().noneMatch(m -> Set.of("hello", "h1").contains(m.getHistoryId())));
  }

  /** The owner's branch of leaving: leaving dissolves the group. */
  @Test public void ownerDissolvesTheGroup() {
    ActivityGroupInfo a = openInfo(0);
    info(a).binding.seventhItemLayout.performClick();
    confirm(a);
    await(() -> s.backend.getGroups().isEmpty());
  }

  /** Where the group shows numbers and allows nicknames, a member sets one; a blank one is refused. */
  @Test public void myGroupNicknameSaved() {
    s = new GroupAdminStub(1);
    state().getAuthority().addProperty("showGroupNumber", true);
    state().getAuthority().addProperty("editGroupNickname", true);
    ActivityGroupInfo a = s.openInfo();
    await(() -> info(a).binding.thirdItemLayout.hasOnClickListeners());
    info(a).binding.thirdItemLayout.performClick();
    app.group.GroupNicknameFragment n = find(a, app.group.GroupNicknameFragment.class);
    n.binding.editText.setText("  ");
    n.binding.textView.performClick();
    assertEquals(a.getString(R.string.err_not_input), ShadowToast.getTextOfLatestToast());
    n.binding.editText.setText("Bobby");
    n.binding.textView.performClick();
    await(() -> "Bobby".equals(state().getNicknames().get("1002")));
    // Opened from the contacts screen's groups tab, the editor opened again shows the nickname just saved there.
    ActivityGroupInfo c = openInfoFromContacts();
    await(() -> info(c).binding.thirdItemLayout.hasOnClickListeners());
    info(c).binding.thirdItemLayout.performClick();
    find(c, app.group.GroupNicknameFragment.class).binding.editText.setText("Bob B");
    find(c, app.group.GroupNicknameFragment.class).binding.textView.performClick();
    await(() -> "Bob B".equals(state().getNicknames().get("1002")) && "Bob B".equals(c.getGroupItem().getGroupNickname()));
    c.binding.imageView.performClick();
    await(() -> info(c).binding.thirdItemLayout.hasOnClickListeners());
    info(c).binding.thirdItemLayout.performClick();
    assertEquals("Bob B", find(c, app.group.GroupNicknameFragment.class).binding.editText.getText().toString());
  }

  /** Banned words typed in the add dialog are kept by the server; one with a space is refused. */
  @Test public void bannedWordAdded() {
    ActivityGroupPermission p = openPermission(openInfo(0));
    find(p, GroupPermissionFragment.class).binding.panelSix.performClick();
    app.group.mute.GroupWordSettingFragment w = find(p, app.group.mute.GroupWordSettingFragment.class);
    p.mBinding.callContent.performClick();
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((android.widget.EditText) d.findViewById(R.id.editWord)).setText("two words");
    d.findViewById(R.id.btnConfirm).performClick();
    assertEquals(p.getString(R.string.group_set_word_error), ShadowToast.getTextOfLatestToast());
    ((android.widget.EditText) d.findViewById(R.id.editWord)).setText("spam");
    d.findViewById(R.id.btnConfirm).performClick();
    await(() -> state().getWords().containsValue("spam"));
    await(() -> w.getWordList().size() == 1);
    p.mBinding.callContent.performClick();
    android.app.Dialog d2 = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((android.widget.EditText) d2.findViewById(R.id.editWord)).setText("scam");
    d2.findViewById(R.id.btnConfirm).performClick();
    await(() -> w.getWordList().size() == 2 && state().getWords().containsValue("scam"));
  }

  /** A session the server has ended meanwhile closes the info screen (a 401 answer). */
  @Test public void expiredSessionClosesGroupInfo() {
    s = new GroupAdminStub(0);
    com.py.hichat.chat.group.ActivityGroupChatPage page = com.py.hichat.chat.group.GroupChatTestSupport.openGroup(s.me, "Team");
    await(() -> page.getMemberItem() != null);
    s.backend.getSessions().clear();
    page.binding.nicknameText.performClick();
    ActivityGroupInfo a = Robolectric.buildActivity(ActivityGroupInfo.class, com.py.hichat.AppTestRig.nextStarted(page)).setup().get();
    await(a::isFinishing);
  }

  /** The owner renames the group from the edit screen. */
  @Test public void groupRenamed() {
    ActivityGroupInfo a = openInfo(0);
    a.binding.statusTextView.performClick();
    app.group.GroupEditFragment e = find(a, app.group.GroupEditFragment.class);
    assertEquals("Team", e.binding.editText.getText().toString());
    e.binding.editText.setText("Team B");
    e.binding.timeText.performClick();
    await(() -> "Team B".equals(s.group.getName()) && "Team B".equals(a.getGroupItem().getGroupName()));
  }

  /** The rename's refusal: an emptied name is refused by the server, which the owner is told in a message dialog; the name stays. */
  @Test public void emptyGroupNameRefused() {
    ActivityGroupInfo a = openInfo(0);
    a.binding.statusTextView.performClick();
    app.group.GroupEditFragment e = find(a, app.group.GroupEditFragment.class);
    e.binding.editText.setText(" ");
    e.binding.timeText.performClick();
    await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.util5.CustomDialogFragment
        && a.getString(R.string.error_message_group_name_empty).contentEquals(((app.util5.CustomDialogFragment) f).builder.title)));
    assertEquals("Team", s.group.getName());
  }

  /** The owner makes a member a manager who may mute members. */
  @Test public void managerAddedWithRights() {
    ActivityGroupPermission p = openPermission(openInfo(0));
    find(p, GroupPermissionFragment.class).binding.panelTwo.performClick();
    find(p, app.group.mute.GroupManagerFragment.class);
    p.mBinding.callAccept.performClick();
    RecyclerView rows = find(p, app.group.mute.GroupManagerAddFragment.class).binding.listView;
    await(() -> rows.getAdapter().getItemCount() == 2);
    layout(rows);
    rows.getChildAt(0).findViewById(R.id.imgAddManager).performClick();
    app.group.mute.GroupMemberPermissionFragment f = find(p, app.group.mute.GroupMemberPermissionFragment.class);
    if (!f.binding.vibrateSwitch.isChecked()) f.binding.vibrateSwitch.performClick();
    f.binding.nameText.performClick();
    await(() -> state().getManagers().size() == 1);
    assertTrue(state().getManagers().values().iterator().next().get("banUserPost").getAsBoolean());
    // The save goes back to the add list; back from there, the manager list shows the new manager and no progress dialog.
    await(() -> !f.isAdded());
    p.mBinding.callHangup.performClick();
    app.group.mute.GroupManagerFragment m = find(p, app.group.mute.GroupManagerFragment.class);
    await(() -> m.binding.recyclerView.getAdapter().getItemCount() == 1 && !m.getLoadingDialog().isAdded());
  }

  /** The owner ticks two members in the mute list and saves; the server mutes both. */
  @Test public void memberMuted() {
    ActivityGroupPermission p = openPermission(openInfo(0));
    find(p, GroupPermissionFragment.class).binding.panelFour.performClick();
    app.group.mute.GroupMuteListFragment m = find(p, app.group.mute.GroupMuteListFragment.class);
    RecyclerView rows = m.mBinding.listView;
    await(() -> rows.getAdapter().getItemCount() == 2);
    GroupAdminStub.tapRow(rows, 0);
    GroupAdminStub.tapRow(rows, 1);
    m.mBinding.emptyText.performClick();
    await(() -> state().getBanned().equals(Set.of("1002", "1003")));
  }

  /**
   * The Chats tab's menu opens group creation; two contacts picked in the invite step and a typed name make a
   * new group on the server; an empty name the server refuses is told and makes none.
   */
  @Test public void groupCreatedWithPickedContact() {
    s = new GroupAdminStub(0);
    s.backend.getChatRoutes().getContacts().put("1001", new HashSet<>(Set.of("1002", "1004")));
    s.backend.getChatRoutes().getContacts().put("1002", new HashSet<>(Set.of("1001")));
    s.backend.getChatRoutes().getContacts().put("1004", new HashSet<>(Set.of("1001")));
    com.py.hichat.MainActivity main = com.py.hichat.AppTestRig.startApp(s.me);
    ((app.chat.RecentChatFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerLayout)).mBinding.backButton.performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text4).performClick();
    com.py.hichat.chat.group.ActivityCreateGroup c = Robolectric.buildActivity(com.py.hichat.chat.group.ActivityCreateGroup.class, com.py.hichat.AppTestRig.nextStarted(main)).setup().get();
    app.chat.tasks.GroupInviteFragment invite = find(c, app.chat.tasks.GroupInviteFragment.class);
    RecyclerView rows = invite.binding.recyclerView;
    await(() -> rows.getAdapter().getItemCount() == 2);
    GroupAdminStub.tapRow(rows, 0);
    GroupAdminStub.tapRow(rows, 1);
    invite.binding.textView.performClick();
    app.chat.tasks.CreateGroupFragment create = find(c, app.chat.tasks.CreateGroupFragment.class);
    create.mBinding.titleView.performClick();
    await(() -> ShadowToast.getLatestToast() != null && create.mBinding.titleView.isEnabled());
    assertEquals(1, s.backend.getGroups().size());
    create.mBinding.editText.setText("Club");
    create.mBinding.titleView.performClick();
    await(() -> s.backend.getGroups().stream().anyMatch(g -> g.getName().equals("Club") && g.getMembers().containsAll(Set.of("1002", "1004"))));
  }

  /** A plain member gets neither the owner-change nor the permission entry, and no link entry once the members load. */
  @Test public void plainMemberSeesNoAdminEntries() {
    ActivityGroupInfo a = openInfo(1);
    TextView title = info(a).binding.thirdTextView;
    await(() -> title.getText().toString().equals(a.getString(R.string.group_anonymous_manager_nickname_format, "Team", "3")));
    assertFalse(info(a).binding.firstItemLayout.isShown());
    assertFalse(info(a).binding.eighthItemLayout.isShown());
    assertFalse(info(a).binding.fourthItemLayout.isShown());
  }
}
