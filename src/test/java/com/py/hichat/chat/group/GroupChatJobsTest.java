package com.py.hichat.chat.group;

import static com.py.hichat.AppTestRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.melvora.data.media.MiMedia;
import com.melvora.presentation.mediadirectory.LassiMediaPickerActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import android.view.View;
import android.view.ViewGroup;
import app.chat.tasks.GroupHistoryFragment;
import app.chat.tasks.LeagueListFragment;
import app.chat.tasks.LeagueListViewsKt;
import com.py.hichat.AppTestRig;
import com.py.hichat.models.LeagueMatchData;
import app.chat.tasks.ListFilterFragment;
import app.chat.tasks.MarketGroupFragment;
import app.chat.tasks.PagedListFragment;
import app.chat.tasks.TradeTabsFragment;
import com.py.hichat.models.DataContractFilter;
import com.py.hichat.models.DataExchangesFollow;
import app.chat.tasks.PathSelectCallback;
import app.chat.tasks.ShortCutDialogFragment;
import app.databinding.TraderLobbyViewsKt;
import com.py.hichat.models.ModelTraderInfo;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.contacts.ChatListFragment;
import app.contacts.GroupListFragment;
import com.py.hichat.R;
import com.py.hichat.contacts.ActivityContacts;
import stubserver.Backend;
import app.util5.AppUtils;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {
  private final GroupChatTestSupport s = new GroupChatTestSupport();

  @After
  public void stop() {
    s.stub.stop();
  }

  /** Job 51: opening a group chat shows the group's name and its history from the server, oldest first. */
  @Test
  public void openGroupChatShowsHistory() {
    s.post(s.ann, "hello team", 1_000L);
    s.post(s.me, "hi ann", 2_000L);
    ActivityGroupChatPage page = s.open();
    await(() -> page.getChatHistory().size() == 2);
    assertEquals("Team", page.binding.nicknameText.getText().toString().substring(0, 4));
    assertEquals(2, page.binding.messageRecyclerView.getAdapter().getItemCount());
  }

  /** Job 52: a text with an @mention goes out over the socket; the other member receives it, naming her. */
  @Test
  public void sendTextWithMention() {
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    s.connect();
    await(() -> page.getMemberItem() != null && page.getGroupMembers().size() == 2 && page.getHistoryLoaded().get() && !page.isLoadingOlder());
    page.binding.etChatMsg.setText("@ann see this");
    page.binding.sendButton.performClick();
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_GROUP_SEND")));
    String frame = annFrames.stream().filter(f -> f.contains("SRV_GROUP_SEND")).findFirst().get();
    assertTrue(frame.contains("\"targetArray\":[\"u" + s.ann.getMemberId() + "\"]"));
    assertEquals("@ann see this", AppUtils.INSTANCE.decrypt(s.backend.getMessages().get(0).getText()));
    assertEquals("", page.binding.etChatMsg.getText().toString());
    await(() -> page.getChatHistory().size() == 1);
  }

  /** Job 53: a file picked from the input row is uploaded and sent to the group; the other member gets its link. */
  @Test
  public void sendFile() throws Exception {
    File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
    Files.write(doc.toPath(), "quarterly numbers".getBytes(StandardCharsets.UTF_8));
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    s.connect();
    await(() -> page.getMemberItem() != null && page.getHistoryLoaded().get());
    pickFile(page, new MiMedia(1, "report.pdf", doc.getPath(), 0));
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_GROUP_FILE")));
    String url = AppUtils.INSTANCE.decrypt(s.backend.getMessages().get(0).getText());
    try (okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
      assertTrue(got.body().string().contains("quarterly numbers"));
    }
  }

  /** Job 56: once the group's details are in, a tapped heart goes to the server, which floats it in the other members' chats. */
  @Test
  public void sendHeart() {
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    await(() -> page.getSearchGroupModel() != null && !page.getMemberCountText().isEmpty());
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the tap comes a moment later
    page.findViewById(R.id.imgHeart).performClick();
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_HEART_ANIMATION") && f.contains("\"toChatId\":\"g1\"")));
    assertEquals("Team(2)", page.binding.nicknameText.getText().toString());
  }

  /** A picked file whose name is over 50 characters is not sent; the member is told the name is too long. */
  @Test
  public void fileNameTooLong() throws Exception {
    String name = "a-very-long-report-name-that-goes-past-fifty-chars.pdf";
    File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    Files.write(doc.toPath(), "numbers".getBytes(StandardCharsets.UTF_8));
    ActivityGroupChatPage page = s.open();
    s.connect();
    await(() -> page.getMemberItem() != null && page.getHistoryLoaded().get());
    pickFile(page, new MiMedia(1, name, doc.getPath(), 0));
    assertEquals(page.getString(R.string.msg_file_name_too_long), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertTrue(s.backend.getMessages().isEmpty());
  }

  /** Job 104: a live group's chat plays its stream inline; tapping it opens the stream page, which plays the same stream. */
  @Test
  public void watchGroupLive() {
    s.backend.getGroupAdmin().state(s.team).setStream(liveStream(s.stub.url() + "/live/1.flv"));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupChatPage.class)
        .putExtra("KEY_GROUP", "1").putExtra("KEY_GROUP_NAME", "Team").putExtra("KEY_GROUP_ICON", "").putExtra("KEY_GROUP_IS_STREAMING", true);
    ActivityGroupChatPage page = Robolectric.buildActivity(ActivityGroupChatPage.class, intent).setup().get();
    await(() -> "Match night".contentEquals(((TextView) page.findViewById(R.id.tvStreamTitle)).getText()));
    page.findViewById(R.id.rlStream).performClick();
    Intent opened = shadowOf(page).getNextStartedActivity();
    assertEquals(ActivityGroupStream.class.getName(), opened.getComponent().getClassName());
    String url = s.stub.url() + "/live/2.flv"; // the host restarted the stream meanwhile
    s.backend.getGroupAdmin().state(s.team).setStream(liveStream(url));
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo()); // its sounds
    ActivityGroupStream stream = Robolectric.buildActivity(ActivityGroupStream.class, opened).setup().get();
    assertTrue(stream.mBinding.contentText.getText().toString().contains("Team"));
    await(() -> stream.mExoPlayer.getCurrentMediaItem() != null && url.equals(stream.mExoPlayer.getCurrentMediaItem().localConfiguration.uri.toString()));
  }

  /** Job 76: the join page of a group link joins the group and opens its chat. */
  @Test
  public void joinGroupByLink() {
    s.team.getMembers().remove(s.me.getMemberId());
    String link = s.backend.getGroupAdmin().state(s.team).getLink();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupJoin.class)
        .putExtra("KEY_GROUP_LINK", link).putExtra("KEY_GROUP_ID", "1").putExtra("KEY_GROUP_NAME", "Team");
    ActivityGroupJoin join = Robolectric.buildActivity(ActivityGroupJoin.class, intent).setup().get();
    join.mBinding.nameView.performClick();
    await(() -> shadowOf(join).peekNextStartedActivity() != null);
    Intent opened = shadowOf(join).getNextStartedActivity();
    assertEquals(ActivityGroupChatPage.class.getName(), opened.getComponent().getClassName());
    assertEquals("1", opened.getStringExtra("KEY_GROUP"));
    assertTrue(s.team.getMembers().contains(s.me.getMemberId()));
  }

  /** Job 54: replying to a member's message from its menu sends the reply naming that message. */
  @Test
  public void replyInGroup() {
    Backend.Message hello = s.post(s.ann, "hello team", 1_000L);
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    s.connect();
    await(() -> page.getMemberItem() != null && page.getChatHistory().size() == 1);
    page.onChatArchived(page.getChatHistory().get(0).getChat(), 0, false);
    assertEquals(View.VISIBLE, page.binding.replyLayout.getVisibility());
    page.binding.etChatMsg.setText("agreed");
    page.binding.sendButton.performClick();
    await(() -> annFrames.stream().anyMatch(f -> f.contains("\"replyHistoryId\":\"" + hello.getHistoryId() + "\"")));
    assertEquals(View.GONE, page.binding.replyLayout.getVisibility());
  }

  /** Job 55: the group's quick-reply keyboard opens from the input row; a tapped key is sent to the group. */
  @Test
  public void quickReply() {
    s.backend.getGroupChat().getShortcuts().put("1", new ArrayList<>(List.of(JsonParser.parseString(
        "{\"id\":7,\"name\":\"Desk\",\"keyboard\":[[{\"text\":\"Deposit done\"},{\"text\":\"Withdraw\"}]]}").getAsJsonObject())));
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    s.connect();
    View shortcut = page.findViewById(R.id.shortcutView);
    await(() -> shortcut.getVisibility() == View.VISIBLE);
    shortcut.performClick();
    ShortCutDialogFragment sheet = await(() -> AppTestRig.fragment(page.getSupportFragmentManager(), ShortCutDialogFragment.class));
    ViewGroup row = (ViewGroup) sheet.mBinding.listContainer.getChildAt(0);
    assertEquals(2, row.getChildCount());
    row.getChildAt(0).performClick();
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_GROUP_SEND")));
    assertEquals("Deposit done", AppUtils.INSTANCE.decrypt(s.backend.getMessages().get(0).getText()));
  }

  /** Job 57: an invitation shows in my group list; joining accepts it and opens the group's chat. */
  @Test
  public void acceptGroupInvitation() {
    s.team.getMembers().remove(s.me.getMemberId());
    s.backend.getGroupInvites().invite(s.team, s.me, s.ann);
    ActivityContacts contacts = Robolectric.buildActivity(ActivityContacts.class).setup().get();
    ChatListFragment lists = (ChatListFragment) contacts.getSupportFragmentManager().getFragments().get(0);
    lists.getBinding().tabLayout.getTabAt(1).select();
    GroupListFragment groups = await(() -> AppTestRig.fragment(contacts.getSupportFragmentManager(), GroupListFragment.class));
    await(() -> groups.getGroupAdapter().getItemCount() == 1);
    RecyclerView rows = groups.get_binding().recyclerView;
    AppTestRig.layOut(rows);
    rows.getChildAt(0).findViewById(R.id.tvJoin).performClick();
    await(() -> shadowOf(contacts).peekNextStartedActivity() != null);
    assertEquals(ActivityGroupChatPage.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
    assertTrue(s.team.getMembers().contains(s.me.getMemberId()));
  }

  /** Job 58: the server's anti-scam notice for the group shows in the open chat as a notice line. */
  @Test
  public void antiScamNotice() {
    ActivityGroupChatPage page = s.open();
    s.connect();
    await(() -> page.getMemberItem() != null && page.getHistoryLoaded().get());
    s.backend.getGroupAdmin().getPush().invoke(List.of(s.me.getMemberId()), GroupChatTestSupport.event("SRV_GROUP_ANTI_SCAM", s.ann));
    await(() -> page.getChatHistory().size() == 1);
    RecyclerView rows = page.binding.messageRecyclerView;
    AppTestRig.layOut(rows);
    TextView line = rows.getChildAt(0).findViewById(R.id.tvMsgJoin);
    assertEquals(page.getString(R.string.anti_scam_deactive), line.getText().toString());
  }

  /** Job 77: the market page lists the market's groups with their names. */
  @Test
  public void marketGroups() {
    s.backend.getGroupChat().getMarketGroups().add("1");
    ActivityMarketLives market = Robolectric.buildActivity(ActivityMarketLives.class).setup().get();
    await(() -> market.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MarketGroupFragment && f.isAdded()
        && ((MarketGroupFragment) f).getPosts().size() == 1));
    MarketGroupFragment groups = (MarketGroupFragment) market.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof MarketGroupFragment).findFirst().get();
    assertEquals("Team", groups.getPosts().get(0).getGroupName());
    assertEquals(1, groups.adapter.getItemCount());
  }

  /** Job 77 (live schedule): the league tab lists today's games; a tapped league narrows them to its own. */
  @Test
  public void leagueSchedule() {
    s.backend.getGroupChat().getLeagues().addLeague("11", 1, "Premier League", true);
    s.backend.getGroupChat().getLeagues().addLeague("21", 2, "NBA", false);
    long now = System.currentTimeMillis() / 1000;
    android.os.SystemClock.setCurrentTimeMillis(now * 1000); // the phone's clock shows today
    s.backend.getLiveRoutes().addMatch(1, "Premier League", now, "Reds", "Blues");
    s.backend.getLiveRoutes().addMatch(2, "NBA", now, "Bulls", "Jazz");
    ActivityMarketLives market = Robolectric.buildActivity(ActivityMarketLives.class).setup().get();
    market.mBinding.tabLayout.getTabAt(1).select();
    await(() -> schedule(market) != null && schedule(market).getLeagues().size() == 2);
    LeagueListFragment schedule = schedule(market);
    await(() -> LeagueListViewsKt.getGridExtra(schedule.mBinding).getChildCount() == 1);
    LeagueListViewsKt.getGridExtra(schedule.mBinding).getChildAt(0).findViewById(R.id.leagueNameText).performClick();
    await(() -> schedule.getLeagues().size() == 1);
    assertEquals("Reds", ((LeagueMatchData) schedule.getLeagues().get(0)).getHomeTeam().getName());
  }

  /** Job 111: the trader lobby shows the group's bound trader and lists the exchange's traders, re-sorted on request. */
  @Test
  public void traderLobby() {
    for (String t : new String[] {"{\"exchangeTraderId\":\"t1\",\"exchangeTraderName\":\"Alpha\",\"roiMonthly\":0.05}",
        "{\"exchangeTraderId\":\"t2\",\"exchangeTraderName\":\"Beta\",\"roiMonthly\":0.30}"}) {
      s.backend.getTradingRoutes().getTraders().add(JsonParser.parseString(t).getAsJsonObject());
    }
    s.backend.getTradingRoutes().getBoundTraders().put("1", "t1");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTraderLobby.class).putExtra("groupId", "1");
    ActivityTraderLobby lobby = Robolectric.buildActivity(ActivityTraderLobby.class, intent).setup().get();
    await(() -> "Alpha".contentEquals(TraderLobbyViewsKt.getVBindTraderOrder(lobby.mBinding).textView6.getText()));
    GroupHistoryFragment traders = lobby.getTraderListFragment();
    await(() -> traders.isAdded() && traders.mAdapter.getItems().size() == 2);
    new PathSelectCallback(traders, 2).invoke("roi_monthly");
    await(() -> !traders.getLoading() && "Beta".equals(((ModelTraderInfo) traders.mAdapter.getItems().get(0)).getExchangeTraderName()));
  }

  /** Job 112: "my trades" lists my follow orders from the exchange, a status filter narrows them; its other tab lists my deposits. */
  @Test
  public void followOrders() {
    List<com.google.gson.JsonObject> mine = new ArrayList<>();
    for (String o : new String[] {"{\"leaderNickName\":\"Alpha\",\"followStatus\":1,\"followType\":1,\"followStartTime\":1000}",
        "{\"leaderNickName\":\"Beta\",\"followStatus\":2,\"followType\":1,\"followStartTime\":2000}"}) {
      mine.add(JsonParser.parseString(o).getAsJsonObject());
    }
    s.backend.getTradingRoutes().getFollowOrders().put(s.me.getMemberId(), mine);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTraderLobby.class).putExtra("groupId", "1");
    ActivityTraderLobby lobby = Robolectric.buildActivity(ActivityTraderLobby.class, intent).setup().get();
    TraderLobbyViewsKt.getTabStrip(lobby.mBinding).getTabAt(1).select();
    TradeTabsFragment myTrade = lobby.getMyTradeFragment();
    await(() -> myTrade.getCurrentFragment() instanceof ListFilterFragment && myTrade.getCurrentFragment().isAdded());
    ListFilterFragment orders = (ListFilterFragment) myTrade.getCurrentFragment();
    await(() -> !orders.getLoading() && orders.getMAdapter().getItems().size() == 2);
    assertEquals("Beta", ((DataExchangesFollow) orders.getMAdapter().getItems().get(0)).getLeaderNickName());
    myTrade.reset(new DataContractFilter("", "", 1, null, false));
    await(() -> !orders.getLoading() && orders.getMAdapter().getItems().size() == 1);
    assertEquals("Alpha", ((DataExchangesFollow) orders.getMAdapter().getItems().get(0)).getLeaderNickName());
    s.backend.getTradingRoutes().getDeposits().put(s.me.getMemberId(), new ArrayList<>(List.of(
        JsonParser.parseString("{\"amount\":\"50\",\"createdAt\":\"3000\",\"symbol\":\"USDT\"}").getAsJsonObject())));
    myTrade.binding.containerLayout.getChildAt(1).performClick();
    await(() -> myTrade.getCurrentFragment() instanceof PagedListFragment && myTrade.getCurrentFragment().isAdded()
        && ((PagedListFragment) myTrade.getCurrentFragment()).mAdapter.getItems().size() == 1);
  }

  /** The input row's file button, the picker's permission granted, and the picker answering with the file. */
  private static void pickFile(ActivityGroupChatPage page, MiMedia file) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
    page.findViewById(R.id.imgSendFile).performClick();
    Intent picker = shadowOf(page).getNextStartedActivity();
    assertEquals(LassiMediaPickerActivity.class.getName(), picker.getComponent().getClassName());
    shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_media", new ArrayList<>(List.of(file))));
  }

  private static LeagueListFragment schedule(ActivityMarketLives market) {
    return (LeagueListFragment) market.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof LeagueListFragment && f.isAdded()).findFirst().orElse(null);
  }

  private static com.google.gson.JsonObject liveStream(String url) {
    return JsonParser.parseString("{\"title\":\"Match night\",\"flvUrl\":\"" + url + "\",\"m3u8AesUrl\":\"\",\"m3u8Url\":\"\"}").getAsJsonObject();
  }
}
