package com.py.hichat.live;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.confirm;
import static com.py.hichat.wallet.LiveWalletTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.group.GroupInfoFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.py.hichat.R;
import com.py.hichat.chat.ActivityVideoPlayer;
import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.contacts.group.ActivityGroupInfo;
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2;
import com.py.hichat.models.GroupItem;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.settings.streamer.ActivityStreamerSetting;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.chat.task.LiveHomeFragment;
import com.py.hichat.wallet.LiveWalletTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.LiveRoutes;

/** The live jobs (jobs.md 95-105) through their screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
  private LiveWalletTestSupport s;
  private LiveRoutes live;
  private LiveRoutes.Host bobHost;

  @Before
  public void setUp() {
    s = new LiveWalletTestSupport();
    live = s.backend.getLiveRoutes();
    bobHost = live.addHost(s.bob, "Matches every night");
  }

  @After
  public void tearDown() {
    s.stub.stop();
  }

  /** 95: the live tab lists the streams that are on and the streamers. */
  @Test
  public void liveHomeListsStreamsAndStreamers() {
    live.startStream(bobHost, "Derby night", "rtmp://pull/1", "", System.currentTimeMillis());
    LiveHomeFragment home = LiveWalletTestSupport.show(new LiveHomeFragment());
    await(() -> shown(home.requireView(), "Derby night") != null);
    assertTrue(shown(home.requireView(), "Bob") != null);
  }

  /** 99: a streamer's home shows the streamer; following counts the follower. */
  @Test
  public void streamerHomeFollowsTheStreamer() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamerHomeActivity.class)
        .putExtra("streamerId", Long.parseLong(s.bob.getMemberId()));
    StreamerHomeActivity activity = Robolectric.buildActivity(StreamerHomeActivity.class, intent).setup().get();
    await(() -> "Bob".contentEquals(activity.binding.publishState.getText()));
    activity.binding.cardView.performClick();
    await(() -> live.getFollows().getOrDefault(s.me.getMemberId(), java.util.Set.of()).contains(s.bob.getMemberId()));
    await(() -> activity.binding.comment.getText().toString().startsWith("1 "));
  }

  /** 100: the programme schedule lists today's coming streams. */
  @Test
  public void scheduleListsTodaysProgrammes() {
    // The schedule asks for programme type 4 (LiveProgramType.All).
    live.startStream(bobHost, "Cup final", "rtmp://pull/2", "", System.currentTimeMillis() + 3_600_000L).setProgramType(4);
    NewLiveScheduleActivity schedule = Robolectric.buildActivity(NewLiveScheduleActivity.class).setup().get();
    await(() -> shown(schedule.binding.getRoot(), "Cup final") != null);
  }

  /** 102: the group owner reserves a coming game for the group's live. */
  @Test
  public void ownerReservesAGame() {
    s.backend.getGroups().add(new stubserver.Backend.Group("5", "Fans", new java.util.ArrayList<>(java.util.List.of(s.me.getMemberId()))));
    live.addMatch(1, "Premier League", System.currentTimeMillis() / 1000 + 3600, "Reds", "Blues");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2.class)
        .putExtra("KEY_GROUP", "5").putExtra("KEY_IS_SHOW_RESERVE_BTN", true);
    androidx.fragment.app.FragmentActivity screen = Robolectric.buildActivity(
        com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2.class, intent).setup().get();
    app.live.LiveGameListFragment games = (app.live.LiveGameListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    await(() -> !games.getGameList().isEmpty());
    shown(screen.getWindow().getDecorView(), "Reds");
    ((app.contact.list.ScheduleViewHolder) games.binding.gridView.findViewHolderForAdapterPosition(0)).getStatus().performClick();
    await(() -> !live.getReservations().getOrDefault("5", java.util.List.of()).isEmpty());
  }

  /** 96: the live tab shows the new-member ad; closing it hides it and the server keeps the close. */
  @Test
  public void closingTheNewMemberAdReportsIt() {
    live.getGlobalBanners().put(101, new ArrayList<>(List.of(JsonParser.parseString(
        "{\"branch\":101,\"id\":\"1\",\"stuffList\":[{\"bannerId\":\"b1\",\"id\":\"s1\",\"url\":\"\",\"locationH5\":\"\"}]}").getAsJsonObject())));
    LiveHomeFragment home = LiveWalletTestSupport.show(new LiveHomeFragment());
    // The ad's close button and mask (LiveHomeNames: newMemberClose, newMemberMask).
    await(() -> home.binding.backImage.hasOnClickListeners());
    home.binding.backImage.performClick();
    await(() -> live.getBannerClicks().getOrDefault(s.me.getMemberId(), List.of()).contains("b1"));
    assertEquals(View.GONE, home.binding.rootLayout.getVisibility());
  }

  /** 97: tapping a live card joins the streamer's group and opens its chat. */
  @Test
  public void liveCardOpensTheStreamersGroup() {
    s.backend.getGroups().add(new Backend.Group("9", "Bob's fans", new ArrayList<>(List.of(s.bob.getMemberId()))));
    bobHost.setGroupId("9");
    live.startStream(bobHost, "Derby night", "rtmp://pull/1", "", System.currentTimeMillis());
    LiveHomeFragment home = LiveWalletTestSupport.show(new LiveHomeFragment());
    await(() -> shown(home.requireView(), "Derby night") != null);
    tap(shown(home.requireView(), "Derby night"));
    Intent chat = nextStarted();
    assertEquals(ActivityGroupChatPage.class.getName(), chat.getComponent().getClassName());
    assertEquals("9", chat.getStringExtra("KEY_GROUP"));
    assertTrue(s.backend.getGroups().get(0).getMembers().contains(s.me.getMemberId()));
  }

  /** 98: tapping a recording's card plays the recording. */
  @Test
  public void recordingCardPlaysTheRecording() {
    LiveRoutes.Stream replay = live.startStream(bobHost, "Final replay", "http://cdn.test/replay.m3u8", "", System.currentTimeMillis() - 7_200_000L);
    live.finishStream(replay);
    LiveHomeFragment home = LiveWalletTestSupport.show(new LiveHomeFragment());
    await(() -> shown(home.requireView(), "Final replay") != null);
    tap(shown(home.requireView(), "Final replay"));
    Intent player = nextStarted();
    assertEquals(ActivityVideoPlayer.class.getName(), player.getComponent().getClassName());
    assertEquals("http://cdn.test/replay.m3u8", player.getStringExtra("KEY_VIDEO_LINK"));
  }

  /** 101: the group owner picks a live room of a game on now; the group shows it and the screen goes back to the chat. */
  @Test
  public void ownerStartsTheGroupLive() {
    Backend.Group fans = new Backend.Group("5", "Fans", new ArrayList<>(List.of(s.me.getMemberId())));
    s.backend.getGroups().add(fans);
    live.addRoom(live.addMatch(1, "Premier League", System.currentTimeMillis() / 1000, "Reds", "Blues"), bobHost, "Reds v Blues", "http://pull.test/1.flv");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupStreamSettingV2.class)
        .putExtra("KEY_GROUP", "5").putExtra("KEY_GROUP_NAME", "Fans").putExtra("KEY_IS_SHOW_RESERVE_BTN", true);
    ActivityGroupStreamSettingV2 screen = Robolectric.buildActivity(ActivityGroupStreamSettingV2.class, intent).setup().get();
    await(() -> shown(screen.getWindow().getDecorView(), "Bob") != null);
    tap(shown(screen.getWindow().getDecorView(), "Bob"));
    await(screen::isFinishing);
    assertEquals("http://pull.test/1.flv", s.backend.getGroupAdmin().state(fans).getStream().get("flvUrl").getAsString());
    assertEquals(ActivityGroupChatPage.class.getName(), nextStarted().getComponent().getClassName());
  }

  /** 103: the group info of a group on live offers the owner to stop it; confirming stops it. */
  @Test
  public void ownerStopsTheGroupLive() {
    Backend.Group fans = new Backend.Group("5", "Fans", new ArrayList<>(List.of(s.me.getMemberId())));
    s.backend.getGroups().add(fans);
    JsonObject room = live.addRoom(live.addMatch(1, "Premier League", System.currentTimeMillis() / 1000, "Reds", "Blues"), bobHost, "Reds v Blues", "http://pull.test/1.flv");
    s.backend.handle("POST", "/video/startLiveStream", Map.of(), "{\"groupId\":\"5\",\"id\":\"" + room.get("id").getAsString() + "\"}",
        s.backend.getTokenHead() + LoginInfoData.INSTANCE.getToken());
    GroupInfoFragment info = groupInfo(true);
    await(() -> info.binding.nameView.getVisibility() == View.VISIBLE);
    info.binding.nameView.performClick();
    confirm(info.requireActivity());
    await(() -> s.backend.getGroupAdmin().state(fans).getStream() == null);
    await(() -> info.binding.nameView.getVisibility() == View.GONE);
  }

  /** 105: "my streamer" shows the saved code; a new one is saved and the screen closes. */
  @Test
  public void streamerSettingSavesTheCode() {
    s.backend.getAccountJobs().extra(s.me).setStreamerCode("OLD1");
    ActivityStreamerSetting screen = Robolectric.buildActivity(ActivityStreamerSetting.class).setup().get();
    await(() -> "OLD1".contentEquals(screen.binding.inputEdit.getText()));
    screen.binding.inputEdit.setText("NEW22");
    screen.binding.confirmButton.performClick();
    await(screen::isFinishing);
    assertEquals("NEW22", s.backend.getAccountJobs().extra(s.me).getStreamerCode());
  }

  /** 97: a streamer without a host group: the tap tells the group is missing and opens nothing. */
  @Test
  public void liveCardOfAStreamerWithoutGroupShowsTheError() {
    live.startStream(bobHost, "Derby night", "rtmp://pull/1", "", System.currentTimeMillis());
    LiveHomeFragment home = LiveWalletTestSupport.show(new LiveHomeFragment());
    await(() -> shown(home.requireView(), "Derby night") != null);
    tap(shown(home.requireView(), "Derby night"));
    await(() -> org.robolectric.shadows.ShadowToast.showedToast(home.getString(com.py.hichat.R.string.error_message_room_non_exist)));
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  /** 105: a blank streamer code cannot be saved: confirm stays off until a code is typed. */
  @Test
  public void blankStreamerCodeCannotBeSaved() {
    ActivityStreamerSetting screen = Robolectric.buildActivity(ActivityStreamerSetting.class).setup().get();
    screen.binding.inputEdit.setText("   ");
    assertTrue(!screen.binding.confirmButton.isEnabled());
    screen.binding.inputEdit.setText("C1");
    assertTrue(screen.binding.confirmButton.isEnabled());
  }

  /** 97, 98: a guest's tap on a live card goes to login and joins nothing. */
  @Test
  public void guestTapOnALiveCardGoesToLogin() {
    s.backend.getGroups().add(new Backend.Group("9", "Bob's fans", new ArrayList<>(List.of(s.bob.getMemberId()))));
    bobHost.setGroupId("9");
    live.startStream(bobHost, "Derby night", "rtmp://pull/1", "", System.currentTimeMillis());
    LiveHomeFragment home = LiveWalletTestSupport.show(new LiveHomeFragment());
    await(() -> shown(home.requireView(), "Derby night") != null);
    LoginInfoData.INSTANCE.setGuest(true);
    try {
      tap(shown(home.requireView(), "Derby night"));
      assertEquals(com.py.hichat.login.ActivityLogin.class.getName(), nextStarted().getComponent().getClassName());
      assertEquals(List.of(s.bob.getMemberId()), s.backend.getGroups().get(0).getMembers());
    } finally {
      LoginInfoData.INSTANCE.setGuest(false);
    }
  }

  /** 103: a plain member of a group on live is not offered to stop it. */
  @Test
  public void memberIsNotOfferedToStopTheGroupLive() {
    s.backend.getGroups().add(new Backend.Group("5", "Fans", new ArrayList<>(List.of(s.bob.getMemberId(), s.me.getMemberId()))));
    JsonObject room = live.addRoom(live.addMatch(1, "Premier League", System.currentTimeMillis() / 1000, "Reds", "Blues"), bobHost, "Reds v Blues", "http://pull.test/1.flv");
    s.backend.handle("POST", "/video/startLiveStream", Map.of(), "{\"groupId\":\"5\",\"id\":\"" + room.get("id").getAsString() + "\"}",
        s.backend.getTokenHead() + s.backend.openSession(s.bob));
    GroupInfoFragment info = groupInfo(false);
    await(() -> info.binding.nameView.getVisibility() == View.GONE);
  }

  /** The group info screen of group "5" as the group chat page opens it (admin: the member owns the group). */
  private GroupInfoFragment groupInfo(boolean admin) {
    GroupItem item = new GroupItem(s.me.getMemberId(), "5", "Fans", null, "1", "1", new com.py.hichat.models.SettingPrompt(), admin, false,
        null, new com.py.hichat.models.ModelGroupAuth(), false, 0, "", 1, null, null, false);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupInfo.class).putExtra("KEY_GROUP_ITEM", item);
    ActivityGroupInfo a = Robolectric.buildActivity(ActivityGroupInfo.class, intent).setup().get();
    return (GroupInfoFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
  }

  /** Taps the view where the user's tap lands: the nearest view up from it that takes clicks. */
  private static void tap(View view) {
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
  }

  /** The next activity the app starts (those without a component, as permission requests, skipped). */
  private static Intent nextStarted() {
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && next[0].getComponent() != null);
    return next[0];
  }
}
