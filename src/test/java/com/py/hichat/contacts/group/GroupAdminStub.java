package com.py.hichat.contacts.group;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.py.hichat.AppTestRig;
import app.util5.AppUtils;
import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.chat.group.GroupChatTestSupport;
import org.robolectric.Robolectric;
import java.util.ArrayList;
import java.util.List;
import stubserver.Backend;
import stubserver.StubServer;

/**
 * A stub server with a group "7" (Team) of owner Ann (1001), Bob (1002) and Cat (1003), where Ann has said hello, and
 * Dan (1004); the app is started as [me].
 */
final class GroupAdminStub {
  final AppTestRig rig = new AppTestRig();
  final StubServer stub = rig.stub;
  final Backend backend = rig.backend;
  final Backend.Group group;
  final Backend.Account me;

  GroupAdminStub(int me) {
    Backend.Account[] a = {rig.member("ann", "Ann", "+86", "13800000001"), rig.member("bob", "Bob", "+86", "13800000002"),
      rig.member("cat", "Cat", "+86", "13800000003"), rig.member("dan", "Dan", "+86", "13800000004")};
    group = new Backend.Group("7", "Team", new ArrayList<>(List.of("1001", "1002", "1003")));
    backend.getGroups().add(group);
    backend.getMessages().add(new Backend.Message("hello", "SRV_GROUP_SEND", "u1001", "g7", AppUtils.INSTANCE.encrypt("hello team"), 1_000L));
    this.me = a[me];
    GroupChatTestSupport.forgetRecentChats();
  }

  /** The group's info screen from the program's start: the group's chat (GroupChatTestSupport.openGroup), its members in, then its title. */
  ActivityGroupInfo openInfo() {
    ActivityGroupChatPage page = GroupChatTestSupport.openGroup(me, "Team");
    AppTestRig.await(() -> page.getMemberItem() != null);
    page.binding.nicknameText.performClick();
    return Robolectric.buildActivity(ActivityGroupInfo.class, AppTestRig.nextStarted(page)).setup().get();
  }

  /** The shown fragment of the given class in the activity (after pending work has run). */
  static <T> T find(androidx.fragment.app.FragmentActivity a, Class<T> type) {
    shadowOf(Looper.getMainLooper()).idle();
    T found = AppTestRig.fragment(a.getSupportFragmentManager(), type);
    if (found == null) throw new AssertionError("no " + type.getSimpleName());
    return found;
  }

  static void layout(android.view.View v) {
    shadowOf(Looper.getMainLooper()).idle();
    AppTestRig.layOut(v);
  }

  /** Taps row i of a list where a user taps it (its llRoot where it has one). */
  static void tapRow(androidx.recyclerview.widget.RecyclerView rows, int i) {
    layout(rows);
    android.view.View row = rows.getChildAt(i), root = row.findViewById(com.py.hichat.R.id.llRoot);
    (root != null ? root : row).performClick();
  }
}
