package com.py.hichat.chat.voip;

import static com.py.hichat.AppTestRig.await;

import app.contacts.ContactInfoFragment;
import app.util5.WebSocketManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.contacts.ActivityContactInfo;
import com.py.hichat.contacts.ContactsTestSupport;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.WebSocket;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server, the member "me" on this device and "ann", his two-way contact, on another phone (a raw socket). */
final class CallsTestSupport {
  final AppTestRig rig = new AppTestRig();
  final StubServer stub = rig.stub;
  final Backend backend = rig.backend;
  final Backend.Account me = rig.member("me", "Me", "+86", "13800000001");
  final Backend.Account ann = rig.member("ann", "Ann", "+86", "13800000002");
  MainActivity main;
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
    backend.getChatRoutes().getContacts().computeIfAbsent(me.getMemberId(), k -> ConcurrentHashMap.newKeySet()).add(ann.getMemberId());
    backend.getChatRoutes().getContacts().computeIfAbsent(ann.getMemberId(), k -> ConcurrentHashMap.newKeySet()).add(me.getMemberId());
  }

  /** The app from its start as me; the main screen's socket, once the server has authenticated it. */
  MainActivity startApp() {
    main = AppTestRig.startApp(me);
    WebSocketManager ws = WebSocketManager.getInstance(); // authenticated: startApp waits for it
    ws.sendMessage("", "CLI_MEMBER_CALLING", "");
    await(() -> backend.getCallRoutes().getInCall().containsKey(me.getMemberId()));
    backend.getCallRoutes().getInCall().clear();
    return main;
  }

  /** The user leaves the app: the system pauses, stops and ends its main screen (which closes its socket). */
  void closeApp() {
    android.app.Instrumentation system = ((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation();
    system.callActivityOnPause(main);
    system.callActivityOnStop(main);
    system.callActivityOnDestroy(main);
    await(() -> !MainActivity.isAlive && WebSocketManager.getInstance().getState() == 4);
  }

  /** The chat with ann: the main screen's contacts list, her row, her profile's chat button. */
  ActivityChatPage chatWithAnn() {
    ActivityContactInfo profile = ContactsTestSupport.openProfile(ContactsTestSupport.openContacts(main), "Ann");
    AppTestRig.fragment(profile.getSupportFragmentManager(), ContactInfoFragment.class).mBinding.likesTab.performClick();
    return Robolectric.buildActivity(ActivityChatPage.class, AppTestRig.nextStarted(profile)).setup().get();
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
