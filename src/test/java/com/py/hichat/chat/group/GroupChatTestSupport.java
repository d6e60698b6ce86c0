package com.py.hichat.chat.group;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import app.util5.AppUtils;
import app.util5.StatusCallback;
import app.util5.WebSocketManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.util.UtilSavedSettings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server, the logged-in member "me", Ann and group 1 "Team" of both; the device id a phone has. */
final class GroupChatTestSupport {
  final StubServer stub = new StubServer(new Backend()).start();
  final Backend backend = stub.getBackend();
  final Backend.Account me = backend.addAccount("me", "Me", "+86", "13800000001", "me@x.test", "pw123456");
  final Backend.Account ann = backend.addAccount("ann", "Ann", "+86", "13800000002", "ann@x.test", "pw123456");
  final Backend.Group team = new Backend.Group("1", "Team", new ArrayList<>(Arrays.asList(me.getMemberId(), ann.getMemberId())));

  GroupChatTestSupport() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    UtilSavedSettings.INSTANCE.setBaseApi(stub.url());
    LoginInfoData.INSTANCE.setToken(backend.openSession(me));
    LoginInfoData.INSTANCE.setTokenHead(backend.getTokenHead());
    LoginInfoData.INSTANCE.setMemberId(me.getMemberId());
    backend.getGroups().add(team);
    // A fresh process: its own socket manager and message store.
    WebSocketManager.setInstance(new WebSocketManager());
    ChatMsgDatabase.instance = null;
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
    String token = backend.getTokenHead() + backend.openSession(who);
    new OkHttpClient().newWebSocket(new Request.Builder().url(stub.url() + "/ws/im/echo").build(), new WebSocketListener() {
      @Override public void onOpen(WebSocket ws, Response r) { ws.send("{\"chatType\":\"CLI_AUTH\",\"token\":\"" + token + "\"}"); }
      @Override public void onMessage(WebSocket ws, String text) { frames.add(text); }
    });
    await(() -> frames.stream().anyMatch(f -> f.contains("SRV_AUTH")));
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

  /** Lays the list out on a phone-sized screen, as a frame would, so its rows exist. */
  static void layout(View list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }
}
