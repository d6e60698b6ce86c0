package com.py.hichat.chat.group;

import static com.py.hichat.AppTestRig.await;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatListFragment;
import app.chat.RecentChatFragment;
import app.util5.AppUtils;
import app.util5.WebSocketManager;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import com.py.hichat.models.ProfileMyData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server, the member "me", Ann and group 1 "Team" of both, where Ann has said hello. */
public final class GroupChatTestSupport {
  final AppTestRig rig = new AppTestRig();
  final StubServer stub = rig.stub;
  final Backend backend = rig.backend;
  final Backend.Account me = rig.member("me", "Me", "+86", "13800000001");
  final Backend.Account ann = rig.member("ann", "Ann", "+86", "13800000002");
  final Backend.Group team = new Backend.Group("1", "Team", new ArrayList<>(Arrays.asList(me.getMemberId(), ann.getMemberId())));
  /** Ann's hello, which lists the group in the Chats tab. */
  final Backend.Message hello = post(ann, "hello team", 1_000L);

  GroupChatTestSupport() {
    backend.getGroups().add(team);
    forgetRecentChats();
  }

  /** A fresh process has no recent chats of earlier tests; Room clears off the main thread. */
  public static void forgetRecentChats() {
    Thread clear = new Thread(RecentChatDatabase.getInstance(RuntimeEnvironment.getApplication())::clearAllTables);
    clear.start();
    try {
      clear.join();
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /** Group 1's chat from the program's start as me, its members and history loaded and the main screen's socket open. */
  ActivityGroupChatPage open() {
    ActivityGroupChatPage page = openGroup(me, "Team");
    await(() -> page.getMemberItem() != null && page.getHistoryLoaded().get() && WebSocketManager.getInstance().getState() == 2);
    return page;
  }

  /** The program from its start as who (launcher, login form, main screen) to the group's chat: the Chats tab's Groups tab, the group's row. */
  public static ActivityGroupChatPage openGroup(Backend.Account who, String name) {
    MainActivity main = AppTestRig.startApp(who);
    // Start-up renews the session token, which the server takes from the old one at once: a list fetched meanwhile
    // comes back refused. Once my profile has loaded through the new token, the Chats tab is opened again.
    await(() -> who.getNickname().equals(ProfileMyData.INSTANCE.getNickname()));
    return openGroup(main, name);
  }

  /** From the main screen, the group's chat: the Chats tab's Groups tab, the group's row. */
  public static ActivityGroupChatPage openGroup(MainActivity main, String name) {
    main.binding.homeTabButton.performClick();
    RecentChatFragment chats = await(() -> {
      Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
      return shown instanceof RecentChatFragment && shown.getView() != null ? (RecentChatFragment) shown : null;
    });
    chats.mBinding.tabLayout.getTabAt(2).select();
    ChatListFragment groups = await(() -> AppTestRig.fragment(chats.getChildFragmentManager(), ChatListFragment.class));
    tapRow(await(() -> groups.getBinding()).recyclerView, name);
    return Robolectric.buildActivity(ActivityGroupChatPage.class, AppTestRig.nextStarted(main)).setup().get();
  }

  /** Taps the row of a list that shows text, once it shows (the list laid out inside the wait, as its rows come later). */
  public static void tapRow(RecyclerView rows, String text) {
    View row = await(() -> {
      AppTestRig.layOut(rows);
      return AppTestRig.shown(rows, text);
    });
    while (!row.hasOnClickListeners()) row = (View) row.getParent();
    row.performClick();
  }

  /** The row of a list that shows text, once it shows. */
  static View rowOf(RecyclerView rows, String text) {
    return await(() -> {
      AppTestRig.layOut(rows);
      for (int i = 0; i < rows.getChildCount(); i++) if (AppTestRig.shown(rows.getChildAt(i), text) != null) return rows.getChildAt(i);
      return null;
    });
  }

  /** A second member's own socket (logged in elsewhere); every frame it gets but its chat list's updates lands in the list. */
  List<String> socketOf(Backend.Account who) {
    List<String> frames = new CopyOnWriteArrayList<>();
    rig.phone(who, frame -> { if (!frame.contains("SRV_RECENT_UPDATE")) frames.add(frame); });
    return frames;
  }

  /** A message of from in group 1, stored on the server as the app sends it (encrypted). */
  Backend.Message post(Backend.Account from, String text, long time) {
    Backend.Message m = new Backend.Message(java.util.UUID.randomUUID().toString(), "SRV_GROUP_SEND",
        "u" + from.getMemberId(), "g1", AppUtils.INSTANCE.encrypt(text), time);
    backend.getMessages().add(m);
    return m;
  }

  /** A server event of group 1 in the shape the IM socket sends it (HistoryItem), from member from. */
  static String event(String type, Backend.Account from) {
    String head = "\"chatType\":\"" + type + "\",\"historyId\":\"" + java.util.UUID.randomUUID() + "\",\"fromChatId\":\"u" + from.getMemberId()
        + "\",\"toChatId\":\"g1\",\"sendTime\":\"" + System.currentTimeMillis() + "\"";
    return "{" + head + ",\"isRead\":false,\"chat\":{" + head + ",\"text\":\"\",\"sendTimestamp\":" + System.currentTimeMillis() + "}}";
  }

  /** The text of the newest message the server holds, decrypted. */
  String lastText() {
    return AppUtils.INSTANCE.decrypt(backend.getMessages().get(backend.getMessages().size() - 1).getText());
  }
}
