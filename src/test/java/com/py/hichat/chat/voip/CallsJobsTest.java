package com.py.hichat.chat.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import app.group.GroupInfoFragment;
import app.util5.WebSocketManager;
import com.py.hichat.R;
import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.contacts.ContactsTestSupport;
import com.py.hichat.contacts.group.ActivityGroupInfo;
import java.util.ArrayList;
import java.util.List;
import stubserver.Backend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallsJobsTest {
  CallsTestSupport s;

  @Before public void start() {
    s = new CallsTestSupport();
    s.connectAnn();
  }

  @After public void stop() {
    s.stop();
    MainActivity.isAlive = false;
  }

  /** The chat page's voice-call button rings ann (refused while she is in another call); her answer opens the private room. */
  @Test public void voiceCallRingsTheCalleeAndHerAnswerOpensTheRoom() {
    s.startApp();
    ActivityChatPage page = s.chatWithAnn();
    s.backend.getCallRoutes().getInCall().put(s.ann.getMemberId(), "u9999");
    page.getBinding().linearLayout8.performClick();
    assertEquals(page.getString(R.string.video_call_busy), dialogTitle(page));
    s.backend.getCallRoutes().getInCall().clear();

    page.getBinding().linearLayout8.performClick();
    Intent out = AppTestRig.nextStarted(page);
    ActivityCallOut callOut = Robolectric.buildActivity(ActivityCallOut.class, out).setup().get();
    AppTestRig.await(() -> s.annFrame("SRV_VOICE_CALL") != null);
    assertEquals("u" + s.me.getMemberId(), s.annFrame("SRV_VOICE_CALL").get("fromChatId").getAsString());
    assertEquals("Ann", callOut.mBinding.nameText.getText().toString());

    s.annSends("CLI_RINGS_ANSWER", "u" + s.me.getMemberId());
    Intent room = AppTestRig.nextStarted(callOut);
    assertEquals("private_room_" + s.me.getMemberId() + "_" + s.ann.getMemberId(), room.getStringExtra("KEY_ROOM_ID"));
    assertTrue(callOut.isFinishing());
  }

  /** Ann's calls reach the open app: one she cancels closes its screen; the next shows her and answering tells her. */
  @Test public void incomingCallOpensTheCallScreenAndAnswerReachesTheCaller() {
    MainActivity main = s.startApp();
    s.annSends("CLI_VOICE_CALL", "u" + s.me.getMemberId());
    ActivityCallIn cancelled = Robolectric.buildActivity(ActivityCallIn.class, AppTestRig.nextStarted(main)).setup().get();
    s.annSends("CLI_RINGS_OFF", "u" + s.me.getMemberId());
    AppTestRig.await(cancelled::isFinishing);

    s.annSends("CLI_VIDEO_CALL", "u" + s.me.getMemberId());
    ActivityCallIn callIn = Robolectric.buildActivity(ActivityCallIn.class, AppTestRig.nextStarted(main)).setup().get();
    AppTestRig.await(() -> "Ann".equals(callIn.getMBinding().tvName.getText().toString()));
    callIn.getMBinding().aniViewAnswer.performClick();
    AppTestRig.await(() -> s.annFrame("SRV_RINGS_ANSWER") != null);
    Intent room = AppTestRig.nextStarted(callIn);
    assertEquals("private_room_" + s.ann.getMemberId() + "_" + s.me.getMemberId(), room.getStringExtra("KEY_ROOM_ID"));
  }

  /** The contacts screen's groups tab, Team's row (of two groups), its info screen's video-call row: the group call room's intent. */
  Intent startTeamCall() {
    s.backend.getGroups().add(new Backend.Group("7", "Team", new ArrayList<>(List.of(s.me.getMemberId(), s.ann.getMemberId()))));
    s.backend.getGroups().add(new Backend.Group("8", "Other", new ArrayList<>(List.of(s.me.getMemberId()))));
    com.py.hichat.contacts.ActivityContacts contacts = ContactsTestSupport.openContacts(s.startApp());
    AppTestRig.fragment(contacts.getSupportFragmentManager(), app.contacts.ContactTabsFragment.class).binding.tabLayout.getTabAt(1).select();
    app.contacts.GroupListFragment groups = AppTestRig.await(() -> AppTestRig.fragment(contacts.getSupportFragmentManager(), app.contacts.GroupListFragment.class));
    AppTestRig.await(() -> groups.getView() != null);
    ContactsTestSupport.row(ContactsTestSupport.first(groups.getView(), androidx.recyclerview.widget.RecyclerView.class), contacts.getString(R.string.group_call_members_title, "Team", "2"))
        .findViewById(R.id.llRoot).performClick();
    ActivityGroupInfo info = Robolectric.buildActivity(ActivityGroupInfo.class, AppTestRig.nextStarted(contacts)).setup().get();
    ((GroupInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.frame_container)).binding.thirteenthItemLayout.performClick();
    Intent room = AppTestRig.nextStarted(info);
    assertEquals("group_room_7", room.getStringExtra("KEY_ROOM_ID"));
    assertEquals(false, room.getBooleanExtra("KEY_IS_VOICE_CALL", true));
    return room;
  }

  /** The group info screen's video-call row starts the group's call: the room opens and the members get the call history. */
  @Test public void groupVideoCallOpensTheGroupRoomAndTellsTheMembers() {
    startTeamCall();
    AppTestRig.await(() -> s.annFrame("SRV_GROUP_VIDEO_HISTORY") != null);
    assertEquals(s.me.getMemberId(), s.backend.getCallRoutes().getGroupCalls().get("7").getCaller());
  }

  /** With the app closed ann's voice call comes as a push and posts a call notification; its accept button opens the incoming-call screen and answering there reaches her. */
  @Test public void answerACallFromItsNotification() {
    String ann = s.ann.getMemberId();
    android.app.Application app = RuntimeEnvironment.getApplication();
    // The server's push of ann's call, as FCM hands it to the app's service.
    Runnable push = () -> Robolectric.setupService(com.py.hichat.fcm.HailiaoFCMService.class).onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("hichat@fcm")
        .setData(java.util.Map.of("chatType", "SRV_VOICE_CALL", "fromChatId", "u" + ann, "toChatId", "u" + s.me.getMemberId(),
            "name", "Ann", "isGroup", "false", "isContact", "true")).build());
    s.startApp();
    push.run(); // on screen the call only rings
    assertEquals(0, shadowOf(app.getSystemService(android.app.NotificationManager.class)).size());
    s.closeApp();
    s.annSends("CLI_VOICE_CALL", "u" + s.me.getMemberId());
    push.run();
    android.app.Notification call = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(Integer.parseInt(ann));
    call.contentView.apply(app, new android.widget.FrameLayout(app)).findViewById(R.id.btnAccept).performClick();
    Intent in;
    do in = shadowOf(app).getNextStartedActivity(); while (in != null && (in.getComponent() == null || !in.getComponent().getClassName().equals(ActivityCallIn.class.getName())));
    ActivityCallIn callIn = Robolectric.buildActivity(ActivityCallIn.class, in).setup().get();
    // The screen opens the closed app's socket again; the caller's name comes from the server.
    AppTestRig.await(() -> "Ann".equals(callIn.getMBinding().tvName.getText().toString()) && WebSocketManager.getInstance().getState() == 2);
    callIn.getMBinding().aniViewAnswer.performClick();
    AppTestRig.await(() -> s.annFrame("SRV_RINGS_ANSWER") != null);
  }

  /** In the group's call the member list's invite reaches ann; hanging up closes the room and the group gets the finished call. */
  @Test public void inviteIntoTheGroupCallAndHangUp() {
    org.robolectric.android.controller.ActivityController<ActivityZegoGroup> controller = Robolectric.buildActivity(ActivityZegoGroup.class, startTeamCall()).setup();
    ActivityZegoGroup room = controller.get();
    room.mBinding.llShowList.performClick();
    ContactsTestSupport.row(room.mBinding.rvMemberList, "Ann").findViewById(R.id.tvInvite).performClick();
    AppTestRig.await(() -> s.annFrame("SRV_VIDEO_INVITE") != null);
    assertEquals("u" + s.me.getMemberId(), s.annFrame("SRV_VIDEO_INVITE").get("fromChatId").getAsString());

    room.mBinding.imgCallOff.performClick();
    AppTestRig.await(room::isFinishing);
    controller.destroy();
    AppTestRig.await(() -> s.annFrame("SRV_GROUP_VIDEO_FINISH_HISTORY") != null);
  }

  /** The message of the app's dialog on [activity] once it shows. */
  static String dialogTitle(androidx.fragment.app.FragmentActivity activity) {
    AppTestRig.await(() -> AppTestRig.dialog(activity) != null && AppTestRig.dialog(activity).binding != null);
    return AppTestRig.dialog(activity).binding.detailText.getText().toString();
  }

  /** A callee who answers busy ends the ringing with the busy notice and a no-answer record. */
  @Test public void busyCalleeTurnsTheCallAway() {
    s.startApp();
    ActivityChatPage page = s.chatWithAnn();
    page.getBinding().linearLayout8.performClick();
    ActivityCallOut callOut = Robolectric.buildActivity(ActivityCallOut.class, AppTestRig.nextStarted(page)).setup().get();
    AppTestRig.await(() -> s.annFrame("SRV_VOICE_CALL") != null);
    s.annSends("CLI_RINGS_BUSY", "u" + s.me.getMemberId());
    assertEquals(callOut.getString(R.string.friend_is_busy), dialogTitle(callOut));
    AppTestRig.await(() -> s.annFrame("SRV_CALL_NO_RESPONSE_HISTORY") != null);
  }

  /** An incoming call declined here ends the caller's call on the server and tells the caller. */
  @Test public void declinedIncomingCallEndsTheCallersCall() {
    MainActivity main = s.startApp();
    s.annSends("CLI_VIDEO_CALL", "u" + s.me.getMemberId());
    ActivityCallIn declined = Robolectric.buildActivity(ActivityCallIn.class, AppTestRig.nextStarted(main)).setup().get();
    AppTestRig.await(() -> s.backend.getCallRoutes().getRinging().containsKey(s.me.getMemberId()));
    declined.getMBinding().imgCallOff.performClick();
    assertTrue(declined.isFinishing());
    AppTestRig.await(() -> !s.backend.getCallRoutes().getRinging().containsKey(s.me.getMemberId())
        && !s.backend.getCallRoutes().getInCall().containsKey(s.ann.getMemberId()));
    AppTestRig.await(() -> s.annFrame("SRV_MEMBER_REJECT") != null);
  }

  /** With the session expired (401) the call check starts no call and shows nothing, and a group call room closes with the frozen-account notice. */
  @Test public void expiredSessionStopsCalls() {
    s.startApp();
    ActivityChatPage page = s.chatWithAnn();
    s.backend.getSessions().clear();
    page.getBinding().linearLayout8.performClick();
    // Opened directly: with the session gone the group info screen's call check stops before the room.
    org.robolectric.android.controller.ActivityController<ActivityZegoGroup> controller = Robolectric.buildActivity(ActivityZegoGroup.class,
        new Intent(RuntimeEnvironment.getApplication(), ActivityZegoGroup.class).putExtra("KEY_ROOM_ID", "group_room_7").putExtra("KEY_IS_VOICE_CALL", true)).setup();
    ActivityZegoGroup room = controller.get();
    AppTestRig.await(room::isFinishing);
    controller.destroy(); // ends the room's in-call poller, as the system does once it finished
    assertEquals(room.getString(R.string.error_message_user_frozen), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; )
      assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(ActivityCallOut.class.getName()));
  }
}
