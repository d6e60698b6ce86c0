package com.py.hichat.chat.voip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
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

  @After public void stop() { s.stop(); }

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
    CallsTestSupport.await(() -> "fcm-token-1".equals(s.me.getPushTokens().get("0123456789abcdef")));
  }
}
