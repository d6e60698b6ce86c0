package com.py.hichat.chat.voip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import app.util5.WebSocketManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.util.UtilSavedSettings;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server, the logged-in member "me" on this device and "ann" on another phone (a raw socket). */
final class CallsTestSupport {
  final StubServer stub = new StubServer(new Backend()).start();
  final Backend backend = stub.getBackend();
  final Backend.Account me = backend.addAccount("me", "Me", "+86", "13800000001", "me@x.test", "pw123456");
  final Backend.Account ann = backend.addAccount("ann", "Ann", "+86", "13800000002", "ann@x.test", "pw123456");
  final List<JsonObject> annFrames = new CopyOnWriteArrayList<>();
  WebSocket annSocket;

  CallsTestSupport() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    com.py.hichat.models.ModelDevice.setAndroidId("0123456789abcdef"); // as the start screen records it
    UtilSavedSettings.INSTANCE.setBaseApi(stub.url());
    LoginInfoData.INSTANCE.setToken(backend.openSession(me));
    LoginInfoData.INSTANCE.setTokenHead(backend.getTokenHead());
    LoginInfoData.INSTANCE.setMemberId(me.getMemberId());
    WebSocketManager.setInstance(null);
    // A fresh app process: no chat or call screen open.
    com.py.hichat.chat.ActivityChatPage.currentChatId = "";
    ActivityCallOut.Companion.setCallActive(false);
    ActivityCallIn.Companion.setCallActive(false);
    ActivityZegoGroup.isVisible = false;
    ActivityZegoPrivate.isActive = false;
    // The phone plays any ringtone it is given.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
  }

  /** The app's socket, opened as the chat list opens it, once the server has authenticated it. */
  void connectApp() {
    WebSocketManager ws = new WebSocketManager();
    WebSocketManager.setInstance(ws);
    ws.connect();
    await(() -> ws.getState() == 2);
    ws.sendMessage("", "CLI_MEMBER_CALLING", "");
    await(() -> backend.getCallRoutes().getInCall().containsKey(me.getMemberId()));
    backend.getCallRoutes().getInCall().clear();
  }

  /** ann's phone: a socket logged in as ann that keeps every frame it gets. */
  void connectAnn() {
    String token = backend.getTokenHead() + backend.openSession(ann);
    annSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(stub.url() + "/ws/im/echo").build(), new WebSocketListener() {
      @Override public void onMessage(WebSocket s, String text) { annFrames.add(JsonParser.parseString(text).getAsJsonObject()); }
    });
    annSocket.send("{\"chatType\":\"CLI_AUTH\",\"id\":\"a1\",\"token\":\"" + token + "\"}");
    await(() -> annFrame("SRV_AUTH") != null);
  }

  void annSends(String type, String toChatId) {
    annSocket.send("{\"chatType\":\"" + type + "\",\"id\":\"x\",\"toChatId\":\"" + toChatId + "\",\"text\":\"\"}");
  }

  JsonObject annFrame(String type) {
    for (JsonObject f : annFrames) if (type.equals(f.get("chatType").getAsString())) return f;
    return null;
  }

  void stop() {
    if (annSocket != null) annSocket.cancel();
    WebSocketManager ws = WebSocketManager.getInstance();
    if (ws != null && ws.getWebSocket() != null) ws.getWebSocket().cancel();
    WebSocketManager.setInstance(null);
    stub.stop();
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }
}
