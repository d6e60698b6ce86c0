/*
 * Tests the decline path of a call notification: the dismiss intent built for caller "u42" must
 * target ActivityHandleCall, and creating that activity must cancel notification 42 and finish.
 * Robolectric's shadow notification manager records what is posted, so the test can count what
 * remains.
 */
package com.py.hichat.chat.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallNotificationDismissTest {

  /** The decline button of a call notification opens ActivityHandleCall, which cancels that caller's notification. */
  @Test
  public void declineCancelsTheCallersNotificationOnly() {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    // Notifications built for API 26 and later need an existing channel, so one is made before
    // posting.
    manager.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_HIGH));
    manager.notify(42, new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.sym_call_incoming).build());
    // A second caller's notification under id 7 shows whether the cancel targets one id or clears
    // everything.
    manager.notify(7, new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.sym_call_incoming).build());

    // The test expects the number after the "u" prefix to become the notification id, matching 42
    // above.
    PendingIntent decline = ActivityHandleCall.Companion.getDismissIntent("u42", app);
    Intent intent = shadowOf(decline).getSavedIntent();
    assertEquals(ActivityHandleCall.class.getName(), intent.getComponent().getClassName());

    // Only create() runs, so the cancel and the finish must both happen in onCreate.
    ActivityHandleCall activity = Robolectric.buildActivity(ActivityHandleCall.class, intent).create().get();

    assertTrue(activity.isFinishing());
    // One notification left, and 42 gone, means id 7 survived.
    assertEquals(1, shadowOf(manager).size());
    assertEquals(null, shadowOf(manager).getNotification(42));
  }
}
