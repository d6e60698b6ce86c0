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
import stubserver.Backend;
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
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setPushToken("");
  }

  /** A data push from who, as FCM hands it to the app's service. */
  private void push(Backend.Account who, String chatType) {
    Robolectric.setupService(HailiaoFCMService.class).onMessageReceived(new RemoteMessage.Builder("hichat@fcm").setData(Map.of(
        "chatType", chatType, "fromChatId", "u" + who.getMemberId(), "toChatId", "u" + s.me.getMemberId(),
        "name", who.getNickname(), "isGroup", "false", "isContact", "true")).build());
  }

  /** Message pushes from ann and bob while the app runs show a notification each; tapping ann's opens the chat with her. */
  @Test public void messagePushShowsANotificationThatOpensTheChat() {
    Backend.Account bob = s.rig.member("bob", "Bob", "+86", "13800000003");
    s.startApp();
    push(s.ann, "SRV_USER_SEND");
    push(bob, "SRV_USER_SEND");

    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    assertEquals(2, shadowOf(manager).size());
    Notification shown = shadowOf(manager).getNotification(Integer.parseInt(s.ann.getMemberId()));
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(ActivityChatPage.class.getName(), tap.getComponent().getClassName());
    Robolectric.buildActivity(ActivityChatPage.class, tap).setup();
    assertEquals(s.ann.getMemberId(), ActivityChatPage.currentChatId);
  }

  /** The login of the app's start binds the phone's push token to this device; a new token is bound again. */
  @Test public void newPushTokenIsBoundToTheDevice() {
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setPushToken("fcm-token-0"); // the token FCM gave this phone earlier
    s.startApp();
    AppTestRig.await(() -> "fcm-token-0".equals(s.me.getPushTokens().get(AppTestRig.DEVICE_ID)));
    Robolectric.setupService(HailiaoFCMService.class).onNewToken("fcm-token-1");
    AppTestRig.await(() -> "fcm-token-1".equals(s.me.getPushTokens().get(AppTestRig.DEVICE_ID)));
  }

  /**
   * Leaving the app started from its start (its screens stop) starts the foreground service, which brings a dropped
   * chat socket back; coming back (on the Me tab) stops it, and the service's end leaves the app its socket.
   */
  @Test public void foregroundServiceKeepsTheSocketWhileBackgrounded() {
    com.py.hichat.MainActivity main = s.startApp();
    app.util5.WebSocketManager ws = app.util5.WebSocketManager.getInstance();
    android.app.Application app = RuntimeEnvironment.getApplication();
    main.binding.profileTabButton.performClick(); // the Me tab, which opens no socket of its own
    AppTestRig.await(() -> main.getSupportFragmentManager().findFragmentById(com.py.hichat.R.id.containerLayout) instanceof app.menu.SettingsFragment);
    for (org.robolectric.android.controller.ActivityController<?> screen : AppTestRig.screens) screen.pause().stop();
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the process counts as gone a moment later
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(com.py.hichat.ChatForegroundService.class.getName(), started.getComponent().getClassName());

    okhttp3.WebSocket dropped = ws.getWebSocket();
    dropped.close(1000, null); // the connection ends while the app is in the background
    // The close ends as closed (4), which the service reconnects, or, if the connection tears, as failed (5), which the manager
    // itself retries 2 s later (DelayedReconnect): the wait takes either, and the clock is moved past that retry.
    AppTestRig.await(() -> ws.getState() != 2 || ws.getWebSocket() != dropped);
    org.robolectric.android.controller.ServiceController<com.py.hichat.ChatForegroundService> service =
        Robolectric.buildService(com.py.hichat.ChatForegroundService.class, started).create().startCommand(0, 1);
    org.junit.Assert.assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    AppTestRig.await(() -> ws.getState() == 2 && ws.getWebSocket() != dropped);
    okhttp3.WebSocket renewed = ws.getWebSocket();

    AppTestRig.screens.get(AppTestRig.screens.size() - 1).restart().resume(); // back to the main screen
    assertEquals(com.py.hichat.ChatForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    service.destroy();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(2, ws.getState());
    org.junit.Assert.assertSame(renewed, ws.getWebSocket());
  }

  /**
   * Two official posts ann forwards show as cards in her chat, with their titles and the one's picture; tapping one
   * opens the post's page ({slink}/h/0/{obfId}?lang&userId&header=false).
   */
  @Test public void officialPostCardOpensThePost() {
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setSlinkDomain(s.stub.url());
    s.connectAnn();
    s.startApp();
    ActivityChatPage page = s.chatWithAnn();
    String picture = s.stub.url() + "/file/files/p42.png";
    for (String post : new String[] {"{\"obfId\":\"p42\",\"title\":\"News\",\"image\":{\"url\":\"" + picture + "\"}}", "{\"obfId\":\"p43\",\"title\":\"Weather\"}"})
      s.annSocket.send("{\"chatType\":\"CLI_USER_OFFICIAL_POST_FORWARD\",\"id\":\"x\",\"toChatId\":\"u" + s.me.getMemberId() + "\",\"text\":\""
          + app.util5.AppUtils.INSTANCE.encrypt(post) + "\"}");
    android.view.View weather = card(page, "Weather");
    assertEquals(android.view.View.GONE, weather.findViewById(com.py.hichat.R.id.ivObdeLorImage).getVisibility());
    android.view.View card = card(page, "News");
    android.view.View image = card.findViewById(com.py.hichat.R.id.ivObdeLorImage);
    assertEquals(android.view.View.VISIBLE, image.getVisibility());
    assertEquals(picture, image.getTag());
    card.performClick();
    Intent open;
    do open = shadowOf(page).getNextStartedActivity(); while (open != null && (open.getComponent() == null
        || !open.getComponent().getClassName().equals(com.py.hichat.chat.official.ActivityObdeLor.class.getName())));
    com.py.hichat.chat.official.ActivityObdeLor post = Robolectric.buildActivity(com.py.hichat.chat.official.ActivityObdeLor.class, open).setup().get();
    assertEquals(s.stub.url() + "/h/0/p42?lang=" + com.py.hichat.util.UtilSavedSettings.INSTANCE.getLocale2() + "&userId=" + s.me.getMemberId() + "&header=false",
        shadowOf(post.binding.webView).getLastLoadedUrl());
  }

  /** The card of the official post of that title in the chat, once it shows that title. */
  private static android.view.View card(ActivityChatPage page, String title) {
    return AppTestRig.await(() -> {
      AppTestRig.layOut(page.getWindow().getDecorView());
      java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
      page.getWindow().getDecorView().findViewsWithText(found, title, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      return found.isEmpty() || AppTestRig.shown(found.get(0), title) == null ? null : found.get(0);
    });
  }

  /** On Android 13+ the main screen asks to post notifications; a refusal offers the app's notification settings. */
  @Test public void mainScreenAsksToPostNotifications() {
    com.py.hichat.MainActivity main = s.startApp();
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    assertEquals(java.util.List.of(android.Manifest.permission.POST_NOTIFICATIONS), java.util.List.of(asked.requestedPermissions));
    main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
    app.util5.CustomDialogFragment offer = AppTestRig.await(() -> AppTestRig.dialog(main) != null && AppTestRig.dialog(main).binding != null ? AppTestRig.dialog(main) : null);
    assertEquals("Notifications are off: turn them on in the settings to be told of new messages", offer.binding.detailText.getText().toString());
    assertEquals("OK", offer.binding.subtitleText.getText().toString());
    AppTestRig.confirm(main);
    Intent next;
    do next = shadowOf(main).getNextStartedActivity(); while (next != null && !"android.settings.APP_NOTIFICATION_SETTINGS".equals(next.getAction()));
    org.junit.Assert.assertNotNull(next);
  }

  /** The web tab shows the app's pooled page and reloads it; the page's ToApp bridge opens a link in the browser (a blank one, nothing) and a streamer's home. */
  @Test public void webTabShowsThePageWhoseBridgeOpensLinks() {
    app.webview.WebViewPool.INSTANCE.setMainWebView(null); // a fresh process: no page in the pool yet
    app.webview.WebViewPool.INSTANCE.getWebViewFlags().put(0, false);
    com.py.hichat.MainActivity main = s.startApp();
    // The main screen's own switchTab(4): the web tab's button (hiddenTabButton) is hidden and given no listener (meant).
    main.switchTab(4);
    app.webview.WebViewFragment tab = AppTestRig.await(() -> main.getSupportFragmentManager().findFragmentById(com.py.hichat.R.id.containerLayout) instanceof app.webview.WebViewFragment
        && main.getSupportFragmentManager().findFragmentById(com.py.hichat.R.id.containerLayout).isResumed() ? (app.webview.WebViewFragment) main.getSupportFragmentManager().findFragmentById(com.py.hichat.R.id.containerLayout) : null);
    android.webkit.WebView page = tab.currentWebView();
    org.junit.Assert.assertSame(tab.binding.frameContainer, page.getParent());
    assertEquals(1, shadowOf(page).getReloadInvocations());

    app.webview.ToAppBridge bridge = (app.webview.ToAppBridge) shadowOf(page).getJavascriptInterface("ToApp");
    while (shadowOf(main).getNextStartedActivity() != null) { } // what the start opened
    bridge.goToExternalUrl(" ");
    org.junit.Assert.assertNull(shadowOf(main).getNextStartedActivity());
    bridge.goToExternalUrl("https://example.org/news");
    Intent link = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://example.org/news", link.getDataString());
    org.junit.Assert.assertTrue(link.hasCategory(Intent.CATEGORY_BROWSABLE));
    bridge.goToStreamerHomePage(42L);
    Intent home = AppTestRig.nextStarted(main);
    assertEquals(com.py.hichat.live.StreamerHomeActivity.class.getName(), home.getComponent().getClassName());
    assertEquals(42L, home.getLongExtra("streamerId", 0));
  }

  /** The app's start, on a phone a member used before, posts the login page's event to /event/track. */
  @Test public void loginPageVisitIsTracked() {
    s.rig.logIn(s.me); // his id and member type are kept from that earlier session
    com.py.hichat.models.ProfileMyData.INSTANCE.setMemberType(com.py.hichat.models.MemberType.User.getType());
    s.startApp();
    AppTestRig.await(() -> !s.backend.getTrackedEvents().isEmpty());
    com.google.gson.JsonObject event = s.backend.getTrackedEvents().get(0);
    assertEquals("login_page", event.get("eventId").getAsString());
    assertEquals(s.me.getMemberId(), event.get("userId").getAsString());
    assertEquals("0123456789abcdef", event.get("deviceId").getAsString());
  }
}
