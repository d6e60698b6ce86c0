package com.py.hichat.live;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.confirm;
import static com.py.hichat.wallet.LiveWalletTestSupport.shown;
import static com.py.hichat.wallet.LiveWalletTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.group.GroupInfoFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.py.hichat.AppTestRig;
import com.py.hichat.R;
import com.py.hichat.chat.ActivityVideoPlayer;
import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.contacts.group.ActivityGroupInfo;
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2;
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
import org.robolectric.RobolectricTestRunner;
import stubserver.Backend;
import stubserver.LiveRoutes;

/** The live jobs and the exchange from the app's start through their screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
  private LiveWalletTestSupport s;
  private LiveRoutes live;
  private LiveRoutes.Host bobHost;
  private Backend.Account cat;
  private LiveRoutes.Host catHost;

  @Before
  public void setUp() {
    s = new LiveWalletTestSupport();
    live = s.backend.getLiveRoutes();
    bobHost = live.addHost(s.bob, "Matches every night");
    cat = s.rig.member("cat", "Cat", "CN", "13800000003");
    catHost = live.addHost(cat, "Cups and finals");
  }

  @After
  public void tearDown() {
    s.stop();
  }

  /**
   * The live tab lists the streams that are on and the streamers; with none on it shows its empty row, and with
   * more than a page of the server's list (20) the last page's streams too.
   */
  @Test
  public void liveHomeListsStreamsAndStreamers() {
    LiveHomeFragment none = s.liveTab();
    await(() -> {
      AppTestRig.layOut(none.binding.listView);
      for (int i = 0; i < none.binding.listView.getChildCount(); i++)
        if (none.binding.listView.getChildViewHolder(none.binding.listView.getChildAt(i)) instanceof app.click.EmptyViewHolder) return true;
      return false;
    });
    s.meTab();
    live.startStream(bobHost, "Derby night", "rtmp://pull/1", "", System.currentTimeMillis());
    live.startStream(catHost, "Cup final", "rtmp://pull/2", "", System.currentTimeMillis());
    LiveHomeFragment home = s.liveTab();
    await(() -> shown(home.requireView(), "Derby night") != null && shown(home.requireView(), "Cup final") != null);
    assertTrue(shown(home.requireView(), "Bob") != null && shown(home.requireView(), "Cat") != null);
    // 20 more live streams: a recording (listed after them) comes on page 2, at the list's end.
    for (int i = 1; i <= 20; i++) live.startStream(bobHost, "Warm-up " + i, "rtmp://pull/w" + i, "", System.currentTimeMillis());
    live.finishStream(live.startStream(catHost, "Last season", "http://cdn.test/old.m3u8", "", System.currentTimeMillis() - 7_200_000L));
    s.meTab();
    LiveHomeFragment again = s.liveTab();
    await(() -> {
      again.binding.listView.scrollToPosition(again.binding.listView.getAdapter().getItemCount() - 1);
      return shown(again.requireView(), "Last season") != null;
    });
  }

  /** A live card's avatar opens that streamer's home; following counts the follower, unfollowing drops it. */
  @Test
  public void streamerHomeFollowsTheStreamer() {
    live.startStream(bobHost, "Derby night", "rtmp://pull/1", "", System.currentTimeMillis());
    live.startStream(catHost, "Cup final", "rtmp://pull/2", "", System.currentTimeMillis());
    LiveHomeFragment home = s.liveTab();
    await(() -> shown(home.requireView(), "Cup final") != null);
    // The card (item_live_card): its avatar opens the streamer's home.
    View row = shown(home.requireView(), "Cup final");
    while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
    ((app.click.LiveStreamItemHolder) home.binding.listView.getChildViewHolder(row)).getBinding().avatarImage.performClick();
    StreamerHomeActivity activity = LiveWalletTestSupport.next(s.main, StreamerHomeActivity.class);
    await(() -> "Cat".contentEquals(activity.binding.publishState.getText()));
    activity.binding.cardView.performClick();
    await(() -> live.getFollows().getOrDefault(s.me.getMemberId(), java.util.Set.of()).contains(cat.getMemberId()));
    await(() -> activity.binding.comment.getText().toString().startsWith("1 "));
    activity.binding.cardView.performClick();
    await(() -> !live.getFollows().get(s.me.getMemberId()).contains(cat.getMemberId()));
    await(() -> activity.binding.comment.getText().toString().startsWith("0 "));
  }

  /** The live tab's "more" row opens the programme schedule, which lists today's coming streams. */
  @Test
  public void scheduleListsTodaysProgrammes() {
    // The schedule asks for programme type 4 (LiveProgramType.All).
    live.startStream(bobHost, "Cup final", "rtmp://pull/2", "", System.currentTimeMillis() + 3_600_000L).setProgramType(4);
    live.startStream(catHost, "Derby night", "rtmp://pull/3", "", System.currentTimeMillis() + 7_200_000L).setProgramType(4);
    LiveHomeFragment home = s.liveTab();
    await(() -> {
      AppTestRig.layOut(home.binding.listView);
      for (int i = 0; i < home.binding.listView.getChildCount(); i++) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = home.binding.listView.getChildViewHolder(home.binding.listView.getChildAt(i));
        if (holder instanceof app.click.MoreHolder) return holder.itemView.performClick();
      }
      return false;
    });
    NewLiveScheduleActivity schedule = LiveWalletTestSupport.next(s.main, NewLiveScheduleActivity.class);
    await(() -> shown(schedule.binding.getRoot(), "Cup final") != null && shown(schedule.binding.getRoot(), "Derby night") != null);
  }

  /**
   * From the group info's live setting the group owner reserves one of the coming games for the group's live;
   * tapped again, the reservation is cancelled.
   */
  @Test
  public void ownerReservesAGame() {
    fans(s.me);
    live.addMatch(1, "Premier League", appNow() + 3600, "Reds", "Blues");
    JsonObject later = live.addMatch(1, "Premier League", appNow() + 7200, "Lions", "Bears");
    ActivityGroupStreamSettingV2 screen = liveSetting(groupInfo(groupChat()));
    app.live.LiveGameListFragment games = (app.live.LiveGameListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    await(() -> games.getGameList().size() == 2);
    // The list's search box and button open the search dialog on the typed team; the dialog's own box searches again.
    games.binding.searchField.setText("bears");
    games.binding.totalText.performClick();
    app.live.SearchGameDialogFragment search = await(() -> AppTestRig.fragment(screen.getSupportFragmentManager(), app.live.SearchGameDialogFragment.class));
    await(() -> found(search.binding.resultsList, "Lions", "Reds"));
    search.binding.queryEdit.setText("reds");
    await(() -> found(search.binding.resultsList, "Reds", "Lions"));
    search.binding.clearView.performClick(); // closes the dialog (SearchClickListener 1)
    app.contact.list.ScheduleViewHolder lions = await(() -> {
      AppTestRig.layOut(games.binding.gridView);
      return (app.contact.list.ScheduleViewHolder) games.binding.gridView.findViewHolderForAdapterPosition(1);
    });
    lions.getStatus().performClick();
    await(() -> live.getReservations().getOrDefault("5", List.of()).size() == 1);
    assertEquals(later.get("matchId").getAsString(), live.getReservations().get("5").get(0).get("matchId").getAsString());
    await(() -> ((com.py.hichat.models.SchedulesList) games.getGameList().get(1)).isReserved());
    app.contact.list.ScheduleViewHolder reserved = await(() -> {
      AppTestRig.layOut(games.binding.gridView);
      return (app.contact.list.ScheduleViewHolder) games.binding.gridView.findViewHolderForAdapterPosition(1);
    });
    reserved.getStatus().performClick();
    await(() -> live.getReservations().get("5").isEmpty());
  }

  /**
   * The live tab shows the new-member ad; closing it hides it and the server keeps the close. The
   * next ad then shows; tapping it opens its link, hides it and reports the click.
   */
  @Test
  public void newMemberAdIsClosedOrTapped() throws Exception {
    live.getGlobalBanners().put(101, new ArrayList<>(List.of(ad("b1", ""), ad("b2", "https://promo.test/join"))));
    LiveHomeFragment home = s.liveTab();
    // The ad's close button and mask (LiveHomeNames: newMemberClose, newMemberMask).
    await(() -> home.binding.rootLayout.getVisibility() == View.VISIBLE && home.binding.backImage.hasOnClickListeners());
    home.binding.backImage.performClick();
    // Checked at once: a second fetch of the tab's start may show the ad again once its picture loads.
    assertEquals(View.GONE, home.binding.rootLayout.getVisibility());
    await(() -> live.getBannerClicks().getOrDefault(s.me.getMemberId(), List.of()).contains("b1"));
    // Back on the tab the server offers the next ad; its picture (newMemberBanner) opens the link.
    s.meTab();
    LiveHomeFragment again = s.liveTab();
    await(() -> again.binding.rootLayout.getVisibility() == View.VISIBLE && again.binding.imageView2.hasOnClickListeners());
    again.binding.imageView2.performClick();
    assertEquals(View.GONE, again.binding.rootLayout.getVisibility());
    Intent link = shadowOf(s.main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://promo.test/join", link.getDataString());
    await(() -> live.getBannerClicks().get(s.me.getMemberId()).contains("b2"));
  }

  /**
   * The live tab's ad whose link is the exchange's (FameExAuth=) opens the exchange's assets page with a
   * one-time token of mine and the ad's promotion; the next such ad opens it with a new token and its own.
   * (The Me tab's assets entry and a group's FameEx bar, the other ways in, show only with the external
   * service on, which the China build turns off.)
   */
  @Test
  public void exchangeAdOpensTheAssetsPage() throws Exception {
    live.getGlobalBanners().put(101, new ArrayList<>(List.of(ad("b1", "FameExAuth=spring"), ad("b2", "FameExAuth=summer"))));
    android.net.Uri spring = assetsPage(s.liveTab());
    await(() -> live.getBannerClicks().getOrDefault(s.me.getMemberId(), List.of()).contains("b1"));
    s.meTab();
    android.net.Uri summer = assetsPage(s.liveTab());
    assertEquals(List.of("spring", "summer"), List.of(spring.getQueryParameter("promote"), summer.getQueryParameter("promote")));
    Map<String, String> tokens = s.backend.getWalletRoutes().getOneTimeTokens();
    assertEquals(s.me.getMemberId(), tokens.get(spring.getQueryParameter("accessToken")));
    assertEquals(s.me.getMemberId(), tokens.get(summer.getQueryParameter("accessToken")));
    assertTrue(!spring.getQueryParameter("accessToken").equals(summer.getQueryParameter("accessToken")));
  }

  /** The exchange page the live tab's shown ad opens when tapped (its picture: newMemberBanner). */
  private android.net.Uri assetsPage(LiveHomeFragment home) {
    await(() -> home.binding.rootLayout.getVisibility() == View.VISIBLE && home.binding.imageView2.hasOnClickListeners());
    home.binding.imageView2.performClick();
    android.net.Uri page = android.net.Uri.parse(LiveWalletTestSupport.next(s.main, com.py.hichat.apps.ActivityAppsDetail.class).getIntent().getStringExtra("KEY_LINK"));
    assertEquals("/fameEx/app", page.getPath());
    assertEquals("assets", page.getQueryParameter("action"));
    return page;
  }

  /**
   * Tapping a live card joins the streamer's group and opens its chat; a streamer without a host
   * group: the tap tells the group is missing and opens nothing.
   */
  @Test
  public void liveCardOpensTheStreamersGroup() {
    s.backend.getGroups().add(new Backend.Group("9", "Bob's fans", new ArrayList<>(List.of(s.bob.getMemberId()))));
    bobHost.setGroupId("9");
    live.startStream(bobHost, "Derby night", "rtmp://pull/1", "", System.currentTimeMillis());
    live.startStream(catHost, "Cup final", "rtmp://pull/2", "", System.currentTimeMillis());
    LiveHomeFragment home = s.liveTab();
    await(() -> shown(home.requireView(), "Derby night") != null && shown(home.requireView(), "Cup final") != null);
    tap(shown(home.requireView(), "Cup final"));
    await(() -> org.robolectric.shadows.ShadowToast.showedToast(home.getString(R.string.error_message_room_non_exist)));
    tap(shown(home.requireView(), "Derby night"));
    ActivityGroupChatPage chat = LiveWalletTestSupport.next(s.main, ActivityGroupChatPage.class);
    assertEquals("9", chat.getIntent().getStringExtra("KEY_GROUP"));
    assertTrue(s.backend.getGroups().get(0).getMembers().contains(s.me.getMemberId()));
  }

  /** Tapping a recording's card plays that recording; one the server no longer has shows the error and plays nothing. */
  @Test
  public void recordingCardPlaysTheRecording() {
    LiveRoutes.Stream replay = live.startStream(bobHost, "Final replay", "http://cdn.test/replay.m3u8", "", System.currentTimeMillis() - 7_200_000L);
    LiveRoutes.Stream gone = live.startStream(catHost, "Semi replay", "http://cdn.test/semi.m3u8", "", System.currentTimeMillis() - 9_000_000L);
    live.finishStream(replay);
    live.finishStream(gone);
    LiveHomeFragment home = s.liveTab();
    await(() -> shown(home.requireView(), "Final replay") != null && shown(home.requireView(), "Semi replay") != null);
    live.getStreams().remove(gone);
    tap(shown(home.requireView(), "Semi replay"));
    await(() -> org.robolectric.shadows.ShadowToast.showedToast(home.getString(R.string.error_validate_failed)));
    tap(shown(home.requireView(), "Final replay"));
    Intent player = AppTestRig.nextStarted(s.main);
    assertEquals(ActivityVideoPlayer.class.getName(), player.getComponent().getClassName());
    assertEquals("http://cdn.test/replay.m3u8", player.getStringExtra("KEY_VIDEO_LINK"));
  }

  /**
   * The group info's live setting lists the games on now; the owner picks one of a game's live
   * rooms; the group shows it and the screen goes back to the group info.
   */
  @Test
  public void ownerStartsTheGroupLive() {
    Backend.Group fans = fans(s.me);
    JsonObject match = live.addMatch(1, "Premier League", appNow(), "Reds", "Blues");
    live.addRoom(match, bobHost, "Reds v Blues", "http://pull.test/1.flv");
    live.addRoom(match, catHost, "Reds v Blues (cup)", "http://pull.test/2.flv");
    ActivityGroupStreamSettingV2 screen = liveSetting(groupInfo(groupChat()));
    await(() -> shown(screen.getWindow().getDecorView(), "Bob") != null && shown(screen.getWindow().getDecorView(), "Cat") != null);
    tap(shown(screen.getWindow().getDecorView(), "Cat"));
    await(screen::isFinishing);
    assertEquals("http://pull.test/2.flv", s.backend.getGroupAdmin().state(fans).getStream().get("flvUrl").getAsString());
    assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
  }

  /** The group info of a group on live offers the owner to stop it; confirming stops it. */
  @Test
  public void ownerStopsTheGroupLive() {
    Backend.Group fans = fans(s.me);
    JsonObject room = live.addRoom(live.addMatch(1, "Premier League", System.currentTimeMillis() / 1000, "Reds", "Blues"), bobHost, "Reds v Blues", "http://pull.test/1.flv");
    s.backend.handle("POST", "/video/startLiveStream", Map.of(), "{\"groupId\":\"5\",\"id\":\"" + room.get("id").getAsString() + "\"}",
        s.backend.getTokenHead() + s.backend.openSession(s.me));
    GroupInfoFragment info = groupInfo(groupChat());
    await(() -> info.binding.nameView.getVisibility() == View.VISIBLE);
    info.binding.nameView.performClick();
    confirm(info.requireActivity());
    await(() -> s.backend.getGroupAdmin().state(fans).getStream() == null);
    await(() -> info.binding.nameView.getVisibility() == View.GONE);
  }

  /** With the session expired meanwhile, the live setting refuses it: the screen closes. */
  @Test
  public void expiredSessionClosesTheLiveSetting() {
    fans(s.me);
    GroupInfoFragment info = groupInfo(groupChat());
    await(() -> info.binding.fifthItemLayout.hasOnClickListeners());
    s.backend.getSessions().remove(LoginInfoData.INSTANCE.getToken());
    info.binding.fifthItemLayout.performClick();
    ActivityGroupStreamSettingV2 screen = LiveWalletTestSupport.next(info.requireActivity(), ActivityGroupStreamSettingV2.class);
    await(screen::isFinishing);
  }

  /** The Me tab's "my streamer" shows the saved code; a blank one cannot be confirmed, a new one is saved and the screen closes. */
  @Test
  public void streamerSettingSavesTheCode() {
    s.backend.getAccountJobs().extra(s.me).setStreamerCode("OLD1");
    s.meTab().mBinding.thumbArea.performClick();
    ActivityStreamerSetting screen = LiveWalletTestSupport.next(s.main, ActivityStreamerSetting.class);
    await(() -> "OLD1".contentEquals(screen.binding.inputEdit.getText()));
    screen.binding.inputEdit.setText("   ");
    assertTrue(!screen.binding.confirmButton.isEnabled());
    screen.binding.inputEdit.setText("NEW22");
    screen.binding.confirmButton.performClick();
    await(screen::isFinishing);
    assertEquals("NEW22", s.backend.getAccountJobs().extra(s.me).getStreamerCode());
  }

  /** A guest's tap on a live card goes to login and joins nothing. */
  @Test
  public void guestTapOnALiveCardGoesToLogin() {
    s.backend.getGroups().add(new Backend.Group("9", "Bob's fans", new ArrayList<>(List.of(s.bob.getMemberId()))));
    bobHost.setGroupId("9");
    live.startStream(bobHost, "Derby night", "rtmp://pull/1", "", System.currentTimeMillis());
    LiveHomeFragment home = s.liveTab();
    await(() -> shown(home.requireView(), "Derby night") != null);
    LoginInfoData.INSTANCE.setGuest(true);
    try {
      tap(shown(home.requireView(), "Derby night"));
      LiveWalletTestSupport.next(s.main, com.py.hichat.login.ActivityLogin.class);
      assertEquals(List.of(s.bob.getMemberId()), s.backend.getGroups().get(0).getMembers());
    } finally {
      LoginInfoData.INSTANCE.setGuest(false);
    }
  }

  /** A plain member of a group on live is not offered to stop it. */
  @Test
  public void memberIsNotOfferedToStopTheGroupLive() {
    fans("6", "Bob's fans", s.bob, s.me);
    JsonObject room = live.addRoom(live.addMatch(1, "Premier League", System.currentTimeMillis() / 1000, "Reds", "Blues"), bobHost, "Reds v Blues", "http://pull.test/1.flv");
    s.backend.handle("POST", "/video/startLiveStream", Map.of(), "{\"groupId\":\"6\",\"id\":\"" + room.get("id").getAsString() + "\"}",
        s.backend.getTokenHead() + s.backend.openSession(s.bob));
    GroupInfoFragment info = groupInfo(s.groupChat("Bob's fans"));
    await(() -> info.binding.nameView.getVisibility() == View.GONE);
  }

  /** Group 5 "Fans" of these members (the first owns it), which may stream and which a message puts in the Chats list. */
  private Backend.Group fans(Backend.Account... members) {
    return fans("5", "Fans", members);
  }

  /**
   * A group of that id and name (the app keeps what it learnt of a group by its id and its Chats row
   * by its name, also from the tests before).
   */
  private Backend.Group fans(String id, String name, Backend.Account... members) {
    Backend.Group group = new Backend.Group(id, name, new ArrayList<>(java.util.Arrays.stream(members).map(Backend.Account::getMemberId).collect(java.util.stream.Collectors.toList())));
    s.backend.getGroups().add(group);
    live.getStreamGroups().add(id);
    s.backend.getMessages().add(new Backend.Message(java.util.UUID.randomUUID().toString(), "SRV_GROUP_SEND", "u" + members[0].getMemberId(), "g" + id,
        app.util5.AppUtils.INSTANCE.encrypt("Kick-off at nine"), System.currentTimeMillis()));
    return group;
  }

  /** The chat of the group Fans, opened from the main screen's Chats tab by its row. */
  /** Whether the list, laid out, shows a row of that team and none of the other. */
  private static boolean found(android.view.View list, String team, String other) {
    AppTestRig.layOut(list);
    return AppTestRig.shown(list, team) != null && AppTestRig.shown(list, other) == null;
  }

  private ActivityGroupChatPage groupChat() {
    return s.groupChat("Fans");
  }

  /** The group's info screen, opened from its chat by the group's icon once the chat knows the member's place in the group. */
  private static GroupInfoFragment groupInfo(ActivityGroupChatPage chat) {
    await(() -> chat.getMemberItem() != null);
    chat.binding.groupIconImage.performClick();
    ActivityGroupInfo info = LiveWalletTestSupport.next(chat, ActivityGroupInfo.class);
    return (GroupInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.frame_container);
  }

  /** The group's live setting, opened from its info screen's live row. */
  private static ActivityGroupStreamSettingV2 liveSetting(GroupInfoFragment info) {
    await(() -> info.binding.fifthItemLayout.getVisibility() == View.VISIBLE && info.binding.fifthItemLayout.hasOnClickListeners());
    info.binding.fifthItemLayout.performClick();
    return LiveWalletTestSupport.next(info.requireActivity(), ActivityGroupStreamSettingV2.class);
  }

  /** Now in seconds on the app's clock (Robolectric's), which the live setting's day tabs are cut from. */
  private static long appNow() {
    return org.robolectric.shadows.ShadowSystem.currentTimeMillis() / 1000;
  }

  /** A new-member ad slot of the live tab (BannerListData) whose one ad, a picture on the file server (any host: the app asks its own), links to url. */
  private JsonObject ad(String id, String url) throws Exception {
    return JsonParser.parseString("{\"branch\":101,\"id\":\"" + id + "\",\"stuffList\":[{\"bannerId\":\"" + id
        + "\",\"id\":\"s" + id + "\",\"url\":\"" + url + "\",\"locationH5\":\"" + s.upload().replaceFirst("//[^/]+/", "//files.example/") + "\"}]}").getAsJsonObject();
  }
}
