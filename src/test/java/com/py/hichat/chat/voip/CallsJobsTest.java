package com.py.hichat.chat.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import app.group.GroupInfoFragment;
import com.py.hichat.R;
import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.contacts.group.ActivityGroupInfo;
import com.py.hichat.models.GroupItem;
import com.py.hichat.models.ModelGroupAuth;
import com.py.hichat.models.SettingPrompt;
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
    s.connectApp();
    s.connectAnn();
  }

  @After public void stop() {
    s.stop();
    MainActivity.isAlive = false;
  }

  ActivityChatPage chatWithAnn() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChatPage.class)
        .putExtra("KEY_CONTACT", s.ann.getMemberId()).putExtra("KEY_CONTACT_NAME", "Ann");
    return Robolectric.buildActivity(ActivityChatPage.class, intent).setup().get();
  }

  /** Job 89: the chat page's voice-call button rings ann; her answer opens the private room. */
  @Test public void voiceCallRingsTheCalleeAndHerAnswerOpensTheRoom() {
    ActivityChatPage page = chatWithAnn();
    page.getBinding().linearLayout7.performClick();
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

  /** Job 90: ann's video call reaches the open app, the incoming-call screen shows her and answering tells her. */
  @Test public void incomingCallOpensTheCallScreenAndAnswerReachesTheCaller() {
    MainActivity.isAlive = true;
    ActivityChatPage page = chatWithAnn();
    s.annSends("CLI_VIDEO_CALL", "u" + s.me.getMemberId());
    Intent in = AppTestRig.nextStarted(page);
    ActivityCallIn callIn = Robolectric.buildActivity(ActivityCallIn.class, in).setup().get();
    AppTestRig.await(() -> "Ann".equals(callIn.getMBinding().tvName.getText().toString()));

    callIn.getMBinding().aniViewAnswer.performClick();
    AppTestRig.await(() -> s.annFrame("SRV_RINGS_ANSWER") != null);
    Intent room = AppTestRig.nextStarted(callIn);
    assertEquals("private_room_" + s.ann.getMemberId() + "_" + s.me.getMemberId(), room.getStringExtra("KEY_ROOM_ID"));
  }

  /** Job 92: the group info screen's video-call row starts the group's call: the room opens and the members get the call history. */
  @Test public void groupVideoCallOpensTheGroupRoomAndTellsTheMembers() {
    s.backend.getGroups().add(new Backend.Group("7", "Team", new ArrayList<>(List.of(s.me.getMemberId(), s.ann.getMemberId()))));
    GroupItem team = new GroupItem(s.me.getMemberId(), "7", "Team", null, "1", "2", new SettingPrompt(), false, false, null,
        new ModelGroupAuth(), false, 0, "", 1, null, null, false);
    ActivityGroupInfo info = Robolectric.buildActivity(ActivityGroupInfo.class,
        new Intent(RuntimeEnvironment.getApplication(), ActivityGroupInfo.class).putExtra("KEY_GROUP_ITEM", team)).setup().get();
    ((GroupInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.frame_container)).binding.thirteenthItemLayout.performClick();

    Intent room = AppTestRig.nextStarted(info);
    assertEquals("group_room_7", room.getStringExtra("KEY_ROOM_ID"));
    assertEquals(false, room.getBooleanExtra("KEY_IS_VOICE_CALL", true));
    AppTestRig.await(() -> s.annFrame("SRV_GROUP_VIDEO_HISTORY") != null);
    assertEquals(s.me.getMemberId(), s.backend.getCallRoutes().getGroupCalls().get("7").getCaller());
  }

  /** Job 91: in the background ann's voice call posts a call notification; its accept button opens the incoming-call screen and answering there reaches her. */
  @Test public void answerACallFromItsNotification() {
    String ann = s.ann.getMemberId();
    Robolectric.setupService(com.py.hichat.fcm.HailiaoFCMService.class).onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("hichat@fcm")
        .setData(java.util.Map.of("chatType", "SRV_VOICE_CALL", "fromChatId", "u" + ann, "toChatId", "u" + s.me.getMemberId(),
            "name", "Ann", "isGroup", "false", "isContact", "true")).build());
    android.app.Application app = RuntimeEnvironment.getApplication();
    android.app.Notification call = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(Integer.parseInt(ann));
    call.contentView.apply(app, new android.widget.FrameLayout(app)).findViewById(R.id.btnAccept).performClick();
    Intent in = shadowOf(app).getNextStartedActivity();
    assertEquals(ActivityCallIn.class.getName(), in.getComponent().getClassName());
    ActivityCallIn callIn = Robolectric.buildActivity(ActivityCallIn.class, in).setup().get();
    AppTestRig.await(() -> "Ann".equals(callIn.getMBinding().tvName.getText().toString()));
    callIn.getMBinding().aniViewAnswer.performClick();
    AppTestRig.await(() -> s.annFrame("SRV_RINGS_ANSWER") != null);
  }

  /** Job 93: in a group voice call the member list's invite reaches ann; hanging up closes the room and the group gets the finished call. */
  @Test public void inviteIntoTheGroupCallAndHangUp() {
    s.backend.getGroups().add(new Backend.Group("7", "Team", new ArrayList<>(List.of(s.me.getMemberId(), s.ann.getMemberId()))));
    org.robolectric.android.controller.ActivityController<ActivityZegoGroup> controller = Robolectric.buildActivity(ActivityZegoGroup.class,
        new Intent(RuntimeEnvironment.getApplication(), ActivityZegoGroup.class).putExtra("KEY_ROOM_ID", "group_room_7")
            .putExtra("KEY_ROOM_TITLE", "Team").putExtra("KEY_IS_VOICE_CALL", true)).setup();
    ActivityZegoGroup room = controller.get();
    room.mBinding.llShowList.performClick();
    androidx.recyclerview.widget.RecyclerView members = room.mBinding.rvMemberList;
    android.view.View[] annRow = {null};
    AppTestRig.await(() -> {
      AppTestRig.layOut(members);
      for (int i = 0; i < members.getChildCount(); i++)
        if ("Ann".contentEquals(((android.widget.TextView) members.getChildAt(i).findViewById(R.id.tvContactName)).getText())) annRow[0] = members.getChildAt(i);
      return annRow[0] != null;
    });
    annRow[0].findViewById(R.id.tvInvite).performClick();
    AppTestRig.await(() -> s.annFrame("SRV_VOICE_INVITE") != null);
    assertEquals("u" + s.me.getMemberId(), s.annFrame("SRV_VOICE_INVITE").get("fromChatId").getAsString());

    room.mBinding.imgCallOff.performClick();
    AppTestRig.await(room::isFinishing);
    controller.destroy();
    AppTestRig.await(() -> s.annFrame("SRV_GROUP_CALL_FINISH_HISTORY") != null);
  }

  /** The message of the app's dialog on [activity] once it shows. */
  static String dialogTitle(androidx.fragment.app.FragmentActivity activity) {
    AppTestRig.await(() -> AppTestRig.dialog(activity) != null && AppTestRig.dialog(activity).binding != null);
    return AppTestRig.dialog(activity).binding.detailText.getText().toString();
  }

  /** A callee already in a call is refused before ringing; one who answers busy ends the ringing with the busy notice and a no-answer record. */
  @Test public void busyCalleeTurnsTheCallAway() {
    s.backend.getCallRoutes().getInCall().put(s.ann.getMemberId(), "u9999");
    ActivityChatPage page = chatWithAnn();
    page.getBinding().linearLayout7.performClick();
    assertEquals(page.getString(R.string.video_call_busy), dialogTitle(page));

    s.backend.getCallRoutes().getInCall().clear();
    page.getBinding().linearLayout7.performClick();
    ActivityCallOut callOut = Robolectric.buildActivity(ActivityCallOut.class, AppTestRig.nextStarted(page)).setup().get();
    AppTestRig.await(() -> s.annFrame("SRV_VOICE_CALL") != null);
    s.annSends("CLI_RINGS_BUSY", "u" + s.me.getMemberId());
    assertEquals(callOut.getString(R.string.friend_is_busy), dialogTitle(callOut));
    AppTestRig.await(() -> s.annFrame("SRV_CALL_NO_RESPONSE_HISTORY") != null);
  }

  /** An incoming call closes when the caller cancels it, and when declined here the caller's call ends on the server. */
  @Test public void incomingCallEndsWhenCancelledOrDeclined() {
    MainActivity.isAlive = true;
    ActivityChatPage page = chatWithAnn();
    s.annSends("CLI_VOICE_CALL", "u" + s.me.getMemberId());
    ActivityCallIn cancelled = Robolectric.buildActivity(ActivityCallIn.class, AppTestRig.nextStarted(page)).setup().get();
    s.annSends("CLI_RINGS_OFF", "u" + s.me.getMemberId());
    AppTestRig.await(cancelled::isFinishing);

    s.annSends("CLI_VIDEO_CALL", "u" + s.me.getMemberId());
    ActivityCallIn declined = Robolectric.buildActivity(ActivityCallIn.class, AppTestRig.nextStarted(page)).setup().get();
    AppTestRig.await(() -> s.backend.getCallRoutes().getRinging().containsKey(s.me.getMemberId()));
    declined.getMBinding().imgCallOff.performClick();
    assertTrue(declined.isFinishing());
    AppTestRig.await(() -> !s.backend.getCallRoutes().getRinging().containsKey(s.me.getMemberId())
        && !s.backend.getCallRoutes().getInCall().containsKey(s.ann.getMemberId()));
  }

  /** With the session expired (401) the call check starts no call and shows nothing, and a group call room closes with the frozen-account notice. */
  @Test public void expiredSessionStopsCalls() {
    ActivityChatPage page = chatWithAnn();
    s.backend.getSessions().clear();
    page.getBinding().linearLayout7.performClick();
    ActivityZegoGroup room = Robolectric.buildActivity(ActivityZegoGroup.class, new Intent(RuntimeEnvironment.getApplication(), ActivityZegoGroup.class)
        .putExtra("KEY_ROOM_ID", "group_room_7").putExtra("KEY_IS_VOICE_CALL", true)).setup().get();
    AppTestRig.await(room::isFinishing);
    assertEquals(room.getString(R.string.error_message_user_frozen), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; )
      assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(ActivityCallOut.class.getName()));

  }
}
