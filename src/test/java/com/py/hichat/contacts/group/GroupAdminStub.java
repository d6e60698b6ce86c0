package com.py.hichat.contacts.group;

import android.os.Looper;
import android.provider.Settings;
import com.py.hichat.models.GroupItem;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.models.SettingPrompt;
import com.py.hichat.util.UtilSavedSettings;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A stub server with a group "7" (Team) of owner Ann (1001), Bob (1002) and Cat (1003); the device is logged in as [me]. */
final class GroupAdminStub {
  final StubServer stub = new StubServer(new Backend()).start();
  final Backend backend = stub.getBackend();
  final Backend.Group group;

  GroupAdminStub(int me) {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    Backend.Account[] a = {
      backend.addAccount("ann", "Ann", "+86", "13800000001", "ann@example.com", "pw123456"),
      backend.addAccount("bob", "Bob", "+86", "13800000002", "bob@example.com", "pw123456"),
      backend.addAccount("cat", "Cat", "+86", "13800000003", "cat@example.com", "pw123456"),
      backend.addAccount("dan", "Dan", "+86", "13800000004", "dan@example.com", "pw123456")};
    group = new Backend.Group("7", "Team", new ArrayList<>(List.of("1001", "1002", "1003")));
    backend.getGroups().add(group);
    UtilSavedSettings.INSTANCE.setBaseApi(stub.url());
    LoginInfoData.INSTANCE.setToken(backend.openSession(a[me]));
    LoginInfoData.INSTANCE.setTokenHead(backend.getTokenHead());
    LoginInfoData.INSTANCE.setMemberId(a[me].getMemberId());
    LoginInfoData.INSTANCE.setUsername(a[me].getUsername());
    LoginInfoData.INSTANCE.setNickname(a[me].getNickname());
  }

  /** The item the group chat page hands ActivityGroupInfo (ActivityGroupChatPage.openGroupInfo). */
  GroupItem item(boolean admin) {
    return new GroupItem(LoginInfoData.INSTANCE.getMemberId(), group.getId(), group.getName(), null, "1",
        String.valueOf(group.getMembers().size()), new SettingPrompt(), admin, false, null, new com.py.hichat.models.ModelGroupAuth(), false, 0, "", 1, null, null, false);
  }

  /** The shown fragment of the given class in the activity (after pending work has run). */
  static <T> T find(androidx.fragment.app.FragmentActivity a, Class<T> type) {
    shadowOf(Looper.getMainLooper()).idle();
    for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
    throw new AssertionError("no " + type.getSimpleName());
  }

  /** Taps the positive button of the dialog a DialogBuilder shows. */
  static void confirm(androidx.fragment.app.FragmentActivity a) {
    app.util5.CustomDialogFragment d = find(a, app.util5.CustomDialogFragment.class);
    d.binding.subtitleText.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lays a list out as a screen would, so its rows exist. */
  static void layout(android.view.View v) {
    shadowOf(Looper.getMainLooper()).idle();
    v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
    v.layout(0, 0, 1080, 1920);
  }

  /** Taps row i of a list where a user taps it (its llRoot where it has one). */
  static void tapRow(androidx.recyclerview.widget.RecyclerView rows, int i) {
    layout(rows);
    android.view.View row = rows.getChildAt(i), root = row.findViewById(com.py.hichat.R.id.llRoot);
    (root != null ? root : row).performClick();
  }

  static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }
}
