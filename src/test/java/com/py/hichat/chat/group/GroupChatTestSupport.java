package com.py.hichat.chat.group;

import static com.py.hichat.AppTestRig.await;

import android.content.Intent;
import app.util5.AppUtils;
import app.util5.StatusCallback;
import app.util5.WebSocketManager;
import com.py.hichat.AppTestRig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server, the logged-in member "me", Ann and group 1 "Team" of both. */
final class GroupChatTestSupport {
  final AppTestRig rig = new AppTestRig();
  final StubServer stub = rig.stub;
  final Backend backend = rig.backend;
  final Backend.Account me = rig.logIn(rig.member("me", "Me", "+86", "13800000001"));
  final Backend.Account ann = rig.member("ann", "Ann", "+86", "13800000002");
  final Backend.Group team = new Backend.Group("1", "Team", new ArrayList<>(Arrays.asList(me.getMemberId(), ann.getMemberId())));

  GroupChatTestSupport() {
    backend.getGroups().add(team);
    WebSocketManager.setInstance(new WebSocketManager());
  }

  /** The app's socket, connected and authenticated as the program's start connects it. */
  void connect() {
    List<String> frames = new CopyOnWriteArrayList<>();
    WebSocketManager.getInstance().setListener(new StatusCallback() {
      @Override public void onMessage(String msg) { frames.add(msg); }
      @Override public void onComplete() {}
    });
    WebSocketManager.getInstance().connect();
    await(() -> frames.stream().anyMatch(f -> f.contains("SRV_AUTH")));
  }

  /** A second member's own socket (logged in elsewhere); every frame it gets lands in the list. */
  List<String> socketOf(Backend.Account who) {
    List<String> frames = new CopyOnWriteArrayList<>();
    rig.phone(who, frames::add);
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

  /** Group 1's chat, opened as a recent-chat row opens it. */
  ActivityGroupChatPage open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupChatPage.class)
        .putExtra("KEY_GROUP", "1").putExtra("KEY_GROUP_NAME", "Team").putExtra("KEY_GROUP_ICON", "");
    return Robolectric.buildActivity(ActivityGroupChatPage.class, intent).setup().get();
  }
}
