package com.py.hichat.live;

import static com.py.hichat.wallet.LiveWalletTestSupport.await;
import static com.py.hichat.wallet.LiveWalletTestSupport.shown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import app.chat.task.LiveHomeFragment;
import com.py.hichat.wallet.LiveWalletTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
}
