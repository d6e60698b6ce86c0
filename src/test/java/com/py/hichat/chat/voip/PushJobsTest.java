package com.py.hichat.chat.voip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import com.py.hichat.AppTestRig;
import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.fcm.HailiaoFCMService;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
  CallsTestSupport s;

  @Before public void start() { s = new CallsTestSupport(); }

  @After public void stop() {
    s.stop();
    com.py.hichat.MainActivity.isAlive = false;
  }

  /** Job 137: a message push while the app is closed shows ann's notification; tapping it opens the chat with her. */
  @Test public void messagePushShowsANotificationThatOpensTheChat() {
    String ann = s.ann.getMemberId();
    Robolectric.setupService(HailiaoFCMService.class).onMessageReceived(new RemoteMessage.Builder("hichat@fcm").setData(Map.of(
        "chatType", "SRV_USER_SEND", "fromChatId", "u" + ann, "toChatId", "u" + s.me.getMemberId(),
        "name", "Ann", "isGroup", "false", "isContact", "true")).build());

    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    Notification shown = shadowOf(manager).getNotification(Integer.parseInt(ann));
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(ActivityChatPage.class.getName(), tap.getComponent().getClassName());
    ActivityChatPage page = Robolectric.buildActivity(ActivityChatPage.class, tap).setup().get();
    assertEquals(ann, ActivityChatPage.currentChatId);
  }

  /** Job 138: a new push token is bound to this device on the server. */
  @Test public void newPushTokenIsBoundToTheDevice() {
    Robolectric.setupService(HailiaoFCMService.class).onNewToken("fcm-token-1");
    AppTestRig.await(() -> "fcm-token-1".equals(s.me.getPushTokens().get("0123456789abcdef")));
  }

  /** Job 139: leaving the screen starts the foreground service, which brings a dropped chat socket back; returning stops it. */
  @Test public void foregroundServiceKeepsTheSocketWhileBackgrounded() {
    s.connectApp();
    app.util5.WebSocketManager ws = app.util5.WebSocketManager.getInstance();
    android.app.Application app = RuntimeEnvironment.getApplication();
    // The process lifecycle as ProcessLifecycleOwner reports it on a phone: on screen, then off.
    androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
    process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
    process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(com.py.hichat.ChatForegroundService.class.getName(), started.getComponent().getClassName());

    okhttp3.WebSocket dropped = ws.getWebSocket();
    dropped.close(1000, null); // the connection ends while the app is in the background
    AppTestRig.await(() -> ws.getState() == 4);
    com.py.hichat.ChatForegroundService service = Robolectric.buildService(com.py.hichat.ChatForegroundService.class, started).create().startCommand(0, 1).get();
    org.junit.Assert.assertNotNull(shadowOf(service).getLastForegroundNotification());
    AppTestRig.await(() -> ws.getState() == 2 && ws.getWebSocket() != dropped);

    process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
    assertEquals(com.py.hichat.ChatForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
  }

  /** Job 140: an official post card in a chat opens the post's page ({slink}/h/0/{obfId}?lang&userId&header=false). */
  @Test public void officialPostCardOpensThePost() {
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setSlinkDomain(s.stub.url());
    ActivityChatPage page = Robolectric.buildActivity(ActivityChatPage.class, new Intent(RuntimeEnvironment.getApplication(), ActivityChatPage.class)
        .putExtra("KEY_CONTACT", s.ann.getMemberId()).putExtra("KEY_CONTACT_NAME", "Ann")).setup().get();
    androidx.cardview.widget.CardView card = new androidx.cardview.widget.CardView(page); // the card of a message row
    app.chat.history.ObdeLorCardKt.bind(card, app.util5.AppUtils.INSTANCE.encrypt("{\"obfId\":\"p42\",\"title\":\"News\"}"));
    card.performClick();
    Intent open;
    do open = shadowOf(page).getNextStartedActivity(); while (open != null && (open.getComponent() == null
        || !open.getComponent().getClassName().equals(com.py.hichat.chat.official.ActivityObdeLor.class.getName())));
    com.py.hichat.chat.official.ActivityObdeLor post = Robolectric.buildActivity(com.py.hichat.chat.official.ActivityObdeLor.class, open).setup().get();
    assertEquals(s.stub.url() + "/h/0/p42?lang=" + com.py.hichat.util.UtilSavedSettings.INSTANCE.getLocale2() + "&userId=" + s.me.getMemberId() + "&header=false",
        shadowOf(post.binding.webView).getLastLoadedUrl());
  }

  /** Job 141: on Android 13+ the main screen asks to post notifications; a refusal offers the app's notification settings. */
  @Test public void mainScreenAsksToPostNotifications() {
    com.py.hichat.MainActivity main = Robolectric.buildActivity(com.py.hichat.MainActivity.class).setup().get();
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    assertEquals(java.util.List.of(android.Manifest.permission.POST_NOTIFICATIONS), java.util.List.of(asked.requestedPermissions));
    main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
    AppTestRig.confirm(main);
    Intent next;
    do next = shadowOf(main).getNextStartedActivity(); while (next != null && !"android.settings.APP_NOTIFICATION_SETTINGS".equals(next.getAction()));
    org.junit.Assert.assertNotNull(next);
  }

  /** Job 142: opening the login screen as a known member posts the login-page event to /event/track. */
  @Test public void loginPageVisitIsTracked() {
    com.py.hichat.models.ProfileMyData.INSTANCE.setMemberType(com.py.hichat.models.MemberType.User.getType());
    Robolectric.buildActivity(com.py.hichat.login.ActivityLogin.class).setup();
    AppTestRig.await(() -> !s.backend.getTrackedEvents().isEmpty());
    com.google.gson.JsonObject event = s.backend.getTrackedEvents().get(0);
    assertEquals("login_page", event.get("eventId").getAsString());
    assertEquals(s.me.getMemberId(), event.get("userId").getAsString());
    assertEquals("0123456789abcdef", event.get("deviceId").getAsString());
  }
}
