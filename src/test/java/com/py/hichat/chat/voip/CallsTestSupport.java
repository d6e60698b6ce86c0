package com.py.hichat.chat.voip;

import static com.py.hichat.AppTestRig.await;

import app.util5.WebSocketManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.py.hichat.AppTestRig;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.WebSocket;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server, the logged-in member "me" on this device and "ann" on another phone (a raw socket). */
final class CallsTestSupport {
  final AppTestRig rig = new AppTestRig();
  final StubServer stub = rig.stub;
  final Backend backend = rig.backend;
  final Backend.Account me = rig.logIn(rig.member("me", "Me", "+86", "13800000001"));
  final Backend.Account ann = rig.member("ann", "Ann", "+86", "13800000002");
  final List<JsonObject> annFrames = new CopyOnWriteArrayList<>();
  WebSocket annSocket;

  CallsTestSupport() {
    // A fresh app process: no call screen open.
    ActivityCallOut.Companion.setCallActive(false);
    ActivityCallIn.Companion.setCallActive(false);
    ActivityZegoGroup.isVisible = false;
    ActivityZegoPrivate.isActive = false;
    // The phone plays any ringtone it is given.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
  }

  /** The app's socket, opened as the chat list opens it, once the server has authenticated it. */
  void connectApp() {
    WebSocketManager ws = AppTestRig.connectApp();
    ws.sendMessage("", "CLI_MEMBER_CALLING", "");
    await(() -> backend.getCallRoutes().getInCall().containsKey(me.getMemberId()));
    backend.getCallRoutes().getInCall().clear();
  }

  /** ann's phone: a socket logged in as ann that keeps every frame it gets. */
  void connectAnn() {
    annSocket = rig.phone(ann, text -> annFrames.add(JsonParser.parseString(text).getAsJsonObject()));
  }

  void annSends(String type, String toChatId) {
    annSocket.send("{\"chatType\":\"" + type + "\",\"id\":\"x\",\"toChatId\":\"" + toChatId + "\",\"text\":\"\"}");
  }

  JsonObject annFrame(String type) {
    for (JsonObject f : annFrames) if (type.equals(f.get("chatType").getAsString())) return f;
    return null;
  }

  void stop() {
    rig.stop();
  }
}
