package com.py.hichat.chat.group;

import static com.py.hichat.AppTestRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.chat.tasks.SearchGameFragment;
import app.chat.tasks.ShortCutDialogFragment;
import app.databinding.TraderLobbyViewsKt;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.contacts.ContactTabsFragment;
import app.contacts.GroupListFragment;
import com.py.hichat.R;
import com.py.hichat.contacts.ActivityContacts;
import stubserver.Backend;
import app.util5.AppUtils;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {
  private final GroupChatTestSupport s = new GroupChatTestSupport();

  @After
  public void stop() {
    s.rig.stop();
  }

  /** The group's row in the Chats tab opens its chat, which shows the group's name and its history from the server, oldest first. */
  @Test
  public void openGroupChatShowsHistory() {
    s.post(s.me, "hi ann", 2_000L);
    ActivityGroupChatPage page = s.open();
    await(() -> page.getChatHistory().size() == 2);
    assertEquals("Team", page.binding.nicknameText.getText().toString().substring(0, 4));
    assertEquals(s.hello.getHistoryId(), page.getChatHistory().get(0).getHistoryId());
    assertEquals(2, page.binding.messageRecyclerView.getAdapter().getItemCount());
  }

  /** A text with the group's banned word is refused; a text with an @mention and a plain one go out over the socket to the other member, the first naming her; a muted member's text is refused by the server. */
  @Test
  public void sendTextWithMention() {
    s.backend.getGroupAdmin().state(s.team).getWords().put("1", "spam");
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    await(() -> page.getGroupMembers().size() == 2 && !page.getBannedWords().isEmpty() && !page.isLoadingOlder());
    page.binding.etChatMsg.setText("cheap spam");
    page.binding.sendButton.performClick();
    assertEquals(page.getString(R.string.group_msg_contains_word), ShadowToast.getTextOfLatestToast());
    page.binding.etChatMsg.setText("@ann see this");
    page.binding.sendButton.performClick();
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_GROUP_SEND")));
    assertEquals("", page.binding.etChatMsg.getText().toString());
    page.binding.etChatMsg.setText("and this");
    page.binding.sendButton.performClick();
    await(() -> annFrames.stream().filter(f -> f.contains("SRV_GROUP_SEND")).count() == 2);
    String frame = annFrames.stream().filter(f -> f.contains("SRV_GROUP_SEND")).findFirst().get();
    assertTrue(frame.contains("\"targetArray\":[\"u" + s.ann.getMemberId() + "\"]"));
    assertEquals("@ann see this", AppUtils.INSTANCE.decrypt(s.backend.getMessages().get(1).getText()));
    assertEquals(3, s.backend.getMessages().size());
    assertEquals("and this", s.lastText());
    // Muted by the server meanwhile: the next text is refused and the page shows the refusal's text.
    s.backend.getGroupAdmin().state(s.team).getBanned().add(s.me.getMemberId());
    page.binding.etChatMsg.setText("one more");
    page.binding.sendButton.performClick();
    await(() -> AppTestRig.dialog(page) != null && AppTestRig.dialog(page).binding != null);
    assertEquals(page.getString(R.string.error_message_user_ban), AppTestRig.dialog(page).binding.detailText.getText().toString());
    assertEquals(3, s.backend.getMessages().size());
  }

  /**
   * Files picked from the input row are uploaded and sent to the group, the other member gets their links and
   * the group shows them (a file's menu saves it); a picked file whose name is over 50 characters is not sent, the
   * member is told the name is too long. Two pictures
   * picked from the more panel go out after their preview, a video with its cover; of two voice messages recorded
   * with the voice mode's record button (held), the first, too large, is refused and thrown away, and the second goes
   * out from its panel to the other member.
   */
  @Test
  public void sendFiles() throws Exception {
    List<MiMedia> picked = new ArrayList<>();
    for (String name : new String[] {"report.pdf", "a-very-long-report-name-that-goes-past-fifty-chars.pdf", "tide-table.csv"}) {
      File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
      Files.write(doc.toPath(), ("numbers of " + name).getBytes(StandardCharsets.UTF_8));
      picked.add(new MiMedia(picked.size() + 1, name, doc.getPath(), 0));
    }
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    pickFile(page, picked);
    assertEquals(page.getString(R.string.msg_file_name_too_long), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    await(() -> annFrames.stream().filter(f -> f.contains("SRV_GROUP_FILE")).count() == 2);
    List<String> got = new ArrayList<>();
    for (Backend.Message m : s.backend.getMessages().subList(1, 3)) {
      try (okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppUtils.INSTANCE.decrypt(m.getText())).build()).execute()) {
        got.add(file.body().string());
      }
    }
    assertTrue(got.stream().anyMatch(body -> body.contains("numbers of report.pdf")) && got.stream().anyMatch(body -> body.contains("numbers of tide-table.csv")));
    // The group shows a file under its name once the server has it; its menu names it and saves it under that name to the phone's Downloads.
    View file = await(() -> {
      AppTestRig.layOut(page.binding.messageRecyclerView);
      return AppTestRig.shown(page.binding.messageRecyclerView, "tide-table.csv");
    });
    while (!file.isLongClickable()) file = (View) file.getParent();
    file.performLongClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertEquals(page.getString(R.string.format_file_size, "tide-table.csv", "0.00"), ((TextView) menu.findViewById(R.id.save_file_text_view)).getText().toString());
    menu.findViewById(R.id.save_image_text_view).performClick();
    org.robolectric.shadows.ShadowDownloadManager.ShadowRequest saved = shadowOf(shadowOf(page.getSystemService(android.app.DownloadManager.class)).getRequest(0));
    assertEquals("tide-table.csv", saved.getDestination().getLastPathSegment());
    assertEquals("numbers of tide-table.csv", new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(saved.getUri().toString()).build()).execute().body().string());

    page.binding.moreButton.performClick();
    assertEquals(View.VISIBLE, page.findViewById(R.id.morePanel).getVisibility());
    page.binding.footerRow.performClick();
    ArrayList<com.luck.picture.lib.entity.LocalMedia> pictures = new ArrayList<>();
    for (String name : new String[] {"one.png", "two.png"}) {
      File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
      try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
      }
      com.luck.picture.lib.entity.LocalMedia picture = new com.luck.picture.lib.entity.LocalMedia();
      picture.setRealPath(png.getPath());
      pictures.add(picture);
    }
    com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(pictures);
    Intent toPreview = shadowOf(page).getNextStartedActivity();
    com.py.hichat.chat.ActivityPreviewImage preview = Robolectric.buildActivity(com.py.hichat.chat.ActivityPreviewImage.class, toPreview).setup().get();
    preview.binding.rightIcon.performClick();
    shadowOf(page).receiveResult(toPreview, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
    await(() -> annFrames.stream().filter(f -> f.contains("SRV_GROUP_IMAGE")).count() == 2);

    // A video picked from the more panel goes up with its first frame as cover.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
    Files.write(clip.toPath(), new byte[4096]);
    org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()), 0,
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
    com.luck.picture.lib.entity.LocalMedia video = new com.luck.picture.lib.entity.LocalMedia();
    video.setRealPath(clip.getPath());
    video.setDuration(2000);
    await(() -> page.findViewById(R.id.progressLayout).getVisibility() == View.GONE); // the pictures' upload bar gone
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the picker's double-tap guard
    page.binding.menuRow.performClick();
    com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(video)));
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_GROUP_VIDEO")));

    // Two recordings: the first, too large for the page, is refused and thrown away; the second is sent.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    page.findViewById(R.id.headerAction).performClick();
    View record = page.binding.settingsButton, send = page.findViewById(R.id.sendAudioButton);
    assertEquals(View.VISIBLE, ((View) record.getParent()).getVisibility());
    for (int take = 0; take < 2; take++) {
      record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
      // the microphone's part (the phone's recorder writes no file here): 100 MiB, the page's limit, then a short take
      try (java.io.RandomAccessFile audio = new java.io.RandomAccessFile(page.getAudioFile(), "rw")) {
        if (take == 0) audio.setLength(100L << 20); else audio.write("the second take".getBytes(StandardCharsets.UTF_8));
      }
      record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
      assertEquals(View.VISIBLE, page.binding.chatPanel.getVisibility());
      assertTrue(send.isShown() && send.isEnabled()); // performClick would ignore a disabled button
      send.performClick();
      if (take == 0) {
        assertEquals(page.getString(R.string.send_file_msg_too_large), ShadowToast.getTextOfLatestToast());
        File dropped = page.getAudioFile();
        page.findViewById(R.id.recordDelete).performClick();
        assertFalse(dropped.exists());
        assertEquals(View.GONE, page.binding.chatPanel.getVisibility());
      }
    }
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_GROUP_AUDIO")));
    await(() -> page.binding.chatPanel.getVisibility() == View.GONE);
    List<String> voice = annFrames.stream().filter(f -> f.contains("SRV_GROUP_AUDIO")).collect(java.util.stream.Collectors.toList());
    assertEquals(1, voice.size());
    String url = AppUtils.INSTANCE.decrypt(JsonParser.parseString(voice.get(0)).getAsJsonObject().getAsJsonObject("chat").get("text").getAsString());
    try (okhttp3.Response sent = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
      assertEquals("the second take", sent.body().string());
    }
  }

  /**
   * A promoted group's chat records my visit on the server (which keeps it for the group's guest records) and
   * fetches the group's own two banners, kept for the page under the group; once the group's details are in, a tapped
   * heart goes to the server, which floats it in the other members' chats. This build is the China version
   * (isChinaUser), whose chat shows neither the banners (so no banner or stuff click) nor the guest records.
   */
  @Test
  public void promotedGroup() {
    s.backend.getGroupAdmin().state(s.team).setMajorPromote(true);
    s.backend.getGroups().add(new Backend.Group("2", "Club", new ArrayList<>(List.of(s.ann.getMemberId()))));
    s.backend.getGroupChat().getBanners().put("1", new ArrayList<>(List.of(banner("b1", 1), banner("b2", 2))));
    s.backend.getGroupChat().getBanners().put("2", new ArrayList<>(List.of(banner("b3", 1))));
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    await(() -> page.getSearchGroupModel() != null && !page.getMemberCountText().isEmpty());
    String kept = await(() -> page.mMMKV.decodeString("group_banner_list_g1"));
    assertTrue(kept.contains("\"b1\"") && kept.contains("\"b2\"") && !kept.contains("\"b3\""));
    assertTrue(s.backend.getGroupChat().getPromoteEntries().contains("1/" + s.me.getMemberId()));
    assertEquals(View.VISIBLE, page.findViewById(R.id.sdvInform).getVisibility());
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the tap comes a moment later
    page.findViewById(R.id.imgHeart).performClick();
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_HEART_ANIMATION") && f.contains("\"toChatId\":\"g1\"")));
    assertEquals("Team(2)", page.binding.nicknameText.getText().toString());
  }

  /**
   * A live group's chat plays its stream inline; tapping it opens the stream page, which plays the same stream.
   * Its chat: "@" lists the members to mention, "@an" only Ann; a text with the group's banned word is refused; two texts
   * sent there, then two sent back to back while older messages load, show at the visible end of its list (longer than
   * the screen) once the server has them.
   */
  @Test
  public void watchGroupLive() {
    for (int i = 0; i < 40; i++) s.post(s.ann, "cheer " + i, 2_000L + i);
    s.backend.getGroupAdmin().state(s.team).setStream(liveStream(s.stub.url() + "/live/1.flv"));
    s.backend.getGroupAdmin().state(s.team).getWords().put("1", "spam");
    ActivityGroupChatPage page = GroupChatTestSupport.openGroup(s.me, "Team");
    await(() -> "Match night".contentEquals(((TextView) page.findViewById(R.id.tvStreamTitle)).getText()));
    page.findViewById(R.id.rlStream).performClick();
    Intent opened = AppTestRig.nextStarted(page);
    assertEquals(ActivityGroupStream.class.getName(), opened.getComponent().getClassName());
    String url = s.stub.url() + "/live/2.flv"; // the host restarted the stream meanwhile
    s.backend.getGroupAdmin().state(s.team).setStream(liveStream(url));
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo()); // its sounds
    ActivityGroupStream stream = Robolectric.buildActivity(ActivityGroupStream.class, opened).setup().get();
    assertTrue(stream.mBinding.contentText.getText().toString().contains("Team"));
    await(() -> stream.mExoPlayer.getCurrentMediaItem() != null && url.equals(stream.mExoPlayer.getCurrentMediaItem().localConfiguration.uri.toString()));
    await(() -> stream.getMyMember() != null && stream.getMemberList().size() == 2);
    stream.mBinding.etChatMsg.append("@");
    assertEquals(View.VISIBLE, stream.mBinding.scrollView.getVisibility());
    assertEquals(2, stream.mBinding.bottomLayout.getChildCount());
    stream.mBinding.etChatMsg.append("an");
    assertEquals(1, stream.mBinding.bottomLayout.getChildCount());
    stream.mBinding.etChatMsg.setText("");
    assertEquals(View.GONE, stream.mBinding.scrollView.getVisibility());
    await(() -> !stream.getGroupWords().isEmpty());
    stream.mBinding.etChatMsg.setText("cheap spam"); // the group's banned word: refused
    stream.mBinding.micImage.performClick();
    assertEquals(stream.getString(R.string.group_msg_contains_word), ShadowToast.getTextOfLatestToast());
    for (String text : new String[] {"what a goal", "again!"}) { // the first one's receipt draws the list
      stream.mBinding.etChatMsg.setText(text);
      stream.mBinding.micImage.performClick(); // the send button (GroupStreamClickListener 3)
      await(() -> shownAtEnd(stream.mBinding.messageList, text));
    }
    stream.mBinding.messageList.scrollBy(0, -100_000); // back to its top, which asks for the page before it
    for (String text : new String[] {"Go", "Gulls"}) { // sent back to back while that page loads
      stream.mBinding.etChatMsg.setText(text);
      stream.mBinding.micImage.performClick();
    }
    await(() -> shownAtEnd(stream.mBinding.messageList, "Go", "Gulls"));
    assertEquals("Gulls", s.lastText());
    org.junit.Assert.assertNull(AppTestRig.shown(stream.mBinding.messageList, "cheap spam"));
  }

  /** While I watch the live, the owner stops members' messages: the stream page turns my input off. */
  @Test
  public void liveChatFollowsTheGroupsPermissions() {
    s.backend.getGroupAdmin().state(s.team).setOwnerId(s.ann.getMemberId());
    s.backend.getGroupAdmin().state(s.team).setStream(liveStream(s.stub.url() + "/live/1.flv"));
    ActivityGroupChatPage page = GroupChatTestSupport.openGroup(s.me, "Team");
    await(() -> "Match night".contentEquals(((TextView) page.findViewById(R.id.tvStreamTitle)).getText()));
    page.findViewById(R.id.rlStream).performClick();
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    ActivityGroupStream stream = Robolectric.buildActivity(ActivityGroupStream.class, AppTestRig.nextStarted(page)).setup().get();
    await(() -> stream.getMyMember() != null && stream.mBinding.etChatMsg.isEnabled());
    s.backend.handle("POST", "/group/setGroupAuthority", java.util.Map.of(), "{\"groupId\":\"1\",\"authority\":{\"sendMessage\":false}}",
        s.backend.getTokenHead() + s.backend.openSession(s.ann));
    await(() -> !stream.mBinding.etChatMsg.isEnabled());
    assertEquals(stream.getString(R.string.text_ban_all_chat), stream.mBinding.etChatMsg.getHint().toString());
  }

  /** Whether the last rows laid out within the list's visible bounds (as a frame lays it out) show these texts, one each. */
  private static boolean shownAtEnd(RecyclerView list, String... texts) {
    AppTestRig.layOut(list);
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++)
      if (list.getChildAt(i).getTop() >= 0 && list.getChildAt(i).getBottom() <= list.getHeight()) rows.add(list.getChildAt(i));
    List<View> end = rows.subList(Math.max(0, rows.size() - texts.length), rows.size());
    return java.util.Arrays.stream(texts).allMatch(t -> end.stream().anyMatch(row -> AppTestRig.shown(row, t) != null));
  }

  /**
   * Of two group links Ann shared in the group, the switched-off one's join page is refused by the server (its
   * message dialog); the other's joins that group and opens its chat.
   */
  @Test
  public void joinGroupByLink() {
    Backend.Group club = new Backend.Group("2", "Club", new ArrayList<>(List.of(s.ann.getMemberId())));
    Backend.Group old = new Backend.Group("3", "Old", new ArrayList<>(List.of(s.ann.getMemberId())));
    s.backend.getGroups().addAll(List.of(club, old));
    s.backend.getGroupAdmin().state(old).setLinkEnabled(false);
    com.google.gson.JsonArray links = new com.google.gson.JsonArray();
    for (Backend.Group g : List.of(club, old)) {
      com.google.gson.JsonObject link = new com.google.gson.JsonObject();
      link.addProperty("groupId", g.getId());
      link.addProperty("groupName", g.getName());
      link.addProperty("invitationLink", s.backend.getGroupAdmin().state(g).getLink());
      links.add(link);
    }
    s.backend.getMessages().add(new Backend.Message("links", "SRV_GROUP_INVITATION_LINK", "u" + s.ann.getMemberId(), "g1", AppUtils.INSTANCE.encrypt(links.toString()), 2_000L));
    ActivityGroupChatPage page = s.open();
    tapLink(page, "Old");
    ActivityGroupJoin refused = Robolectric.buildActivity(ActivityGroupJoin.class, AppTestRig.nextStarted(page)).setup().get();
    refused.mBinding.nameView.performClick();
    await(() -> AppTestRig.dialog(refused) != null);
    assertEquals(List.of(s.ann.getMemberId()), old.getMembers());
    tapLink(page, "Club");
    ActivityGroupJoin join = Robolectric.buildActivity(ActivityGroupJoin.class, AppTestRig.nextStarted(page)).setup().get();
    join.mBinding.nameView.performClick();
    Intent opened = AppTestRig.nextStarted(join);
    assertEquals(ActivityGroupChatPage.class.getName(), opened.getComponent().getClassName());
    assertEquals("2", opened.getStringExtra("KEY_GROUP"));
    assertTrue(club.getMembers().contains(s.me.getMemberId()));
  }

  /**
   * From the messages' menus (a long press): a reply names Ann's message; my own message is edited; Ann's is
   * copied and pinned (the pinned bar opens the pinned messages); two messages picked in forward mode open the forward
   * sheet from the multi-select bar; mine is recalled for everyone, Ann's deleted for me only. Ann, the group's owner, then
   * deletes her hello and my reply for all at once: both leave my list.
   */
  @Test
  public void messageMenuActions() {
    Backend.Message plan = s.post(s.ann, "the plan", 2_000L);
    Backend.Message idea = s.post(s.me, "my idea", 3_000L);
    s.backend.getGroupAdmin().state(s.team).setOwnerId(s.ann.getMemberId()); // I am a member, who deletes others' messages for me only
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    RecyclerView rows = page.binding.messageRecyclerView;
    await(() -> page.getChatHistory().size() == 3);

    menu(page, "the plan", R.id.reply_text_view);
    assertEquals(View.VISIBLE, page.binding.replyLayout.getVisibility());
    page.binding.etChatMsg.setText("agreed");
    page.binding.sendButton.performClick();
    await(() -> annFrames.stream().anyMatch(f -> f.contains("\"replyHistoryId\":\"" + plan.getHistoryId() + "\"")));
    assertEquals(View.GONE, page.binding.replyLayout.getVisibility());

    menu(page, "my idea", R.id.edit_text_view);
    assertEquals("my idea", page.binding.etChatMsg.getText().toString());
    page.binding.etChatMsg.setText("my better idea");
    page.binding.sendButton.performClick();
    await(() -> s.backend.getMessages().stream().anyMatch(m -> m.getHistoryId().equals(idea.getHistoryId()) && "my better idea".equals(AppUtils.INSTANCE.decrypt(m.getText()))));
    rowOf(page, "my better idea");

    menu(page, "the plan", R.id.copy_text_view);
    assertEquals("the plan", ((android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    menu(page, "the plan", R.id.pin_text_view);
    await(() -> page.findViewById(R.id.layoutPin).getVisibility() == View.VISIBLE);
    page.findViewById(R.id.layoutPin).performClick();
    assertEquals(ActivityGroupPinMsg.class.getName(), AppTestRig.nextStarted(page).getComponent().getClassName());

    menu(page, "the plan", R.id.forward_text_view);
    tapMessage(page, "the plan");
    tapMessage(page, "my better idea");
    page.binding.overlayLayout.performClick();
    app.forward.ForwardBottomSheet sheet = await(() -> AppTestRig.fragment(page.getSupportFragmentManager(), app.forward.ForwardBottomSheet.class));
    assertEquals(List.of(plan.getHistoryId(), idea.getHistoryId()), sheet.getArguments().getStringArrayList("ARG_HISTORYIDS"));
    sheet.dismiss();
    page.binding.viewCountText.performClick();
    assertEquals(View.GONE, page.binding.overlayLayout.getVisibility());

    menu(page, "my better idea", R.id.delete_text_view);
    await(() -> s.backend.getMessages().stream().noneMatch(m -> m.getHistoryId().equals(idea.getHistoryId())) && AppTestRig.shown(rows, "my better idea") == null);
    menu(page, "the plan", R.id.delete_text_view);
    await(() -> page.getChatHistory().stream().noneMatch(i -> i.getHistoryId().equals(plan.getHistoryId()) && "SRV_GROUP_SEND".equals(i.getChatType())));
    assertTrue(s.backend.getMessages().contains(plan));

    String agreed = s.backend.getMessages().stream().filter(m -> "agreed".equals(AppUtils.INSTANCE.decrypt(m.getText()))).findFirst().get().getHistoryId();
    rowOf(page, "hello team");
    rowOf(page, "agreed");
    s.backend.handle("POST", "/chat/deleteRecentChatMul", java.util.Map.of(), "{\"toChatId\":\"g1\",\"fullDelete\":true,\"historyId\":[\""
        + s.hello.getHistoryId() + "\",\"" + agreed + "\"]}", s.backend.getTokenHead() + s.backend.openSession(s.ann));
    await(() -> {
      AppTestRig.layOut(rows);
      return AppTestRig.shown(rows, "hello team") == null && AppTestRig.shown(rows, "agreed") == null;
    });
  }

  /** Long-presses the message that shows text (scrolled to) and taps the item id of its menu. */
  private static void menu(ActivityGroupChatPage page, String text, int id) {
    View row = rowOf(page, text);
    View shown = AppTestRig.shown(row, text);
    while (!shown.isLongClickable() && shown != row) shown = (View) shown.getParent();
    shown.performLongClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** The row of the message that reads text, scrolled to. */
  private static View rowOf(ActivityGroupChatPage page, String text) {
    RecyclerView rows = page.binding.messageRecyclerView;
    int at = await(() -> {
      for (int i = 0; i < page.getChatHistory().size(); i++)
        if (text.equals(AppUtils.INSTANCE.decrypt(page.getChatHistory().get(i).getChat().getText()))) return i;
      return null;
    });
    rows.scrollToPosition(at);
    return await(() -> {
      AppTestRig.layOut(rows);
      RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(at);
      return holder == null || AppTestRig.shown(holder.itemView, text) == null ? null : holder.itemView;
    });
  }

  /** Taps the message that reads text where a finger taps it (picking it in multi-select). */
  private static void tapMessage(ActivityGroupChatPage page, String text) {
    View row = rowOf(page, text);
    View view = AppTestRig.shown(row, text);
    while (!view.hasOnClickListeners() && view != row) view = (View) view.getParent();
    view.performClick();
  }

  /** The group's quick-reply keyboard opens from the input row with its two keys; a tapped key is sent to the group. */
  @Test
  public void quickReply() {
    s.backend.getGroupChat().getShortcuts().put("1", new ArrayList<>(List.of(JsonParser.parseString(
        "{\"id\":7,\"name\":\"Desk\",\"keyboard\":[[{\"text\":\"Deposit done\"},{\"text\":\"Withdraw\"}]]}").getAsJsonObject())));
    List<String> annFrames = s.socketOf(s.ann);
    ActivityGroupChatPage page = s.open();
    View shortcut = page.findViewById(R.id.shortcutView);
    await(() -> shortcut.getVisibility() == View.VISIBLE);
    shortcut.performClick();
    ShortCutDialogFragment sheet = await(() -> AppTestRig.fragment(page.getSupportFragmentManager(), ShortCutDialogFragment.class));
    ViewGroup row = (ViewGroup) sheet.mBinding.listContainer.getChildAt(0);
    assertEquals(2, row.getChildCount());
    row.getChildAt(0).performClick();
    await(() -> annFrames.stream().anyMatch(f -> f.contains("SRV_GROUP_SEND")));
    assertEquals("Deposit done", s.lastText());
  }

  /** Two invitations show in my group list (the Chats tab's contacts button); one rejected goes, the other joined opens the group's chat. */
  @Test
  public void acceptGroupInvitation() {
    Backend.Group club = new Backend.Group("2", "Club", new ArrayList<>(List.of(s.ann.getMemberId())));
    s.backend.getGroups().add(club);
    s.team.getMembers().remove(s.me.getMemberId());
    s.backend.getGroupInvites().invite(s.team, s.me, s.ann);
    s.backend.getGroupInvites().invite(club, s.me, s.ann);
    com.py.hichat.MainActivity main = AppTestRig.startApp(s.me);
    ((app.chat.RecentChatFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerLayout)).mBinding.filterButton.performClick();
    ActivityContacts contacts = Robolectric.buildActivity(ActivityContacts.class, AppTestRig.nextStarted(main)).setup().get();
    ContactTabsFragment lists = (ContactTabsFragment) contacts.getSupportFragmentManager().getFragments().get(0);
    lists.getBinding().tabLayout.getTabAt(1).select();
    GroupListFragment groups = await(() -> AppTestRig.fragment(contacts.getSupportFragmentManager(), GroupListFragment.class));
    await(() -> groups.getGroupAdapter().getItemCount() == 2);
    RecyclerView rows = groups.get_binding().recyclerView;
    String title = contacts.getString(R.string.group_call_members_title);
    GroupChatTestSupport.rowOf(rows, String.format(title, "Club", "1")).findViewById(R.id.tvReject).performClick();
    await(() -> groups.getGroupAdapter().getItemCount() == 1 && !s.backend.getGroupInvites().getPending().containsKey("2/" + s.me.getMemberId()));
    GroupChatTestSupport.rowOf(rows, String.format(title, "Team", "1")).findViewById(R.id.tvJoin).performClick();
    assertEquals(ActivityGroupChatPage.class.getName(), AppTestRig.nextStarted(contacts).getComponent().getClassName());
    assertTrue(s.team.getMembers().contains(s.me.getMemberId()));
    assertFalse(club.getMembers().contains(s.me.getMemberId()));
  }

  /** The server's anti-scam notice for the group shows in the open chat as a notice line under the last message. */
  @Test
  public void antiScamNotice() {
    ActivityGroupChatPage page = s.open();
    await(() -> page.getChatHistory().size() == 1);
    s.backend.getGroupAdmin().getPush().invoke(List.of(s.me.getMemberId()), GroupChatTestSupport.event("SRV_GROUP_ANTI_SCAM", s.ann));
    await(() -> page.getChatHistory().size() > 1);
    RecyclerView rows = page.binding.messageRecyclerView;
    AppTestRig.layOut(rows);
    TextView line = rows.getChildAt(1).findViewById(R.id.tvMsgJoin);
    assertEquals(page.getString(R.string.anti_scam_deactive), line.getText().toString());
  }

  /** My profile names my market, so the Chats header shows the market icon; it opens the market page, which lists the market's two groups. */
  @Test
  public void marketGroups() {
    s.backend.getGroups().add(new Backend.Group("2", "Club", new ArrayList<>(List.of(s.ann.getMemberId()))));
    s.backend.getGroupChat().getMarketGroups().addAll(List.of("2", "1"));
    ActivityMarketLives market = openMarket();
    MarketGroupFragment groups = await(() -> AppTestRig.fragment(market.getSupportFragmentManager(), MarketGroupFragment.class));
    await(() -> groups.isAdded() && groups.getPosts().size() == 2);
    assertEquals("Club", groups.getPosts().get(0).getGroupName());
    assertEquals("Team", groups.getPosts().get(1).getGroupName());
    assertEquals(2, groups.adapter.getItemCount());
  }

  /** The live schedule: the league tab lists today's games; a tapped league narrows them to its own; a searched team finds its game. */
  @Test
  public void leagueSchedule() {
    s.backend.getGroupChat().getLeagues().addLeague("11", 1, "Premier League", true);
    s.backend.getGroupChat().getLeagues().addLeague("21", 2, "NBA", false);
    ActivityMarketLives market = openMarket();
    // Games of the phone's today, which the schedule's first day tab asks for (a clock set on would run backwards into the next test).
    long today = org.robolectric.shadows.ShadowSystem.currentTimeMillis() / 1000;
    s.backend.getLiveRoutes().addMatch(1, "Premier League", today, "Reds", "Blues");
    s.backend.getLiveRoutes().addMatch(2, "NBA", today, "Bulls", "Jazz");
    market.mBinding.tabLayout.getTabAt(1).select();
    await(() -> schedule(market) != null && schedule(market).getLeagues().size() == 2);
    LeagueListFragment schedule = schedule(market);
    await(() -> LeagueListViewsKt.getGridExtra(schedule.mBinding).getChildCount() == 1);
    LeagueListViewsKt.getGridExtra(schedule.mBinding).getChildAt(0).findViewById(R.id.leagueNameText).performClick();
    await(() -> schedule.getLeagues().size() == 1);
    assertEquals("Reds", ((LeagueMatchData) schedule.getLeagues().get(0)).getHomeTeam().getName());
    LeagueListViewsKt.getInputField(schedule.mBinding).setText("bulls");
    LeagueListViewsKt.getFooterText(schedule.mBinding).performClick();
    SearchGameFragment search = await(() -> AppTestRig.fragment(market.getSupportFragmentManager(), SearchGameFragment.class));
    await(() -> search.getMatches().size() == 1);
    assertEquals("Jazz", ((LeagueMatchData) search.getMatches().get(0)).getAwayTeam().getName());
  }

  /**
   * The group chat's trader bar opens the trader lobby, which shows the group's bound trader and lists the exchange's
   * traders; its sort sheet re-sorts them by the monthly ROI picked, its filter sheet keeps those of a monthly ROI of 25% or more.
   */
  @Test
  public void traderLobby() {
    for (String t : new String[] {"{\"exchangeTraderId\":\"t1\",\"exchangeTraderName\":\"Alpha\",\"roiMonthly\":0.05}",
        "{\"exchangeTraderId\":\"t2\",\"exchangeTraderName\":\"Beta\",\"roiMonthly\":0.30}"}) {
      s.backend.getTradingRoutes().getTraders().add(JsonParser.parseString(t).getAsJsonObject());
    }
    s.backend.getTradingRoutes().getBoundTraders().put("1", "t1");
    ActivityTraderLobby lobby = openLobby();
    await(() -> "Alpha".contentEquals(TraderLobbyViewsKt.getVBindTraderOrder(lobby.mBinding).textView6.getText()));
    GroupHistoryFragment traders = lobby.getTraderListFragment();
    await(() -> traders.isAdded() && traders.mAdapter.getItems().size() == 2);
    traders.mBinding.listContainer.performClick(); // the sort button
    app.chat.tasks.SortsDialogFragment sort = await(() -> AppTestRig.fragment(traders.getChildFragmentManager(), app.chat.tasks.SortsDialogFragment.class));
    await(() -> sort.getView() != null);
    sort.binding.numberPicker.setValue(1); // the monthly ROI
    sort.binding.textValue.performClick();
    await(() -> !traders.getLoading() && rows(traders).equals(List.of("Beta", "Alpha")));
    traders.mBinding.firstImage.performClick(); // the filter button
    app.chat.tasks.TraderFilterDialogFragment filter = await(() -> AppTestRig.fragment(traders.getChildFragmentManager(), app.chat.tasks.TraderFilterDialogFragment.class));
    await(() -> filter.getView() != null);
    android.widget.LinearLayout roiTags = app.chat.tasks.TraderFilterViewsKt.getLlYieldTags(filter.mBinding);
    roiTags.getChildAt(1).performClick(); // "≥ 25%"
    assertTrue(roiTags.getChildAt(1).isSelected());
    app.chat.tasks.TraderFilterViewsKt.getConfirmButton(filter.mBinding).performClick();
    await(() -> !traders.getLoading() && rows(traders).equals(List.of("Beta")));
  }

  /** The traders' names the lobby's list shows, top to bottom. */
  private static List<String> rows(GroupHistoryFragment traders) {
    AppTestRig.layOut(traders.mBinding.recyclerView);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < traders.mBinding.recyclerView.getChildCount(); i++)
      for (String name : List.of("Alpha", "Beta"))
        if (AppTestRig.shown(traders.mBinding.recyclerView.getChildAt(i), name) != null) names.add(name);
    return names;
  }

  /** "my trades" lists my follow orders from the exchange, a status filter narrows them; its other tab lists my deposits. */
  @Test
  public void followOrders() {
    List<com.google.gson.JsonObject> mine = new ArrayList<>();
    for (String o : new String[] {"{\"leaderNickName\":\"Alpha\",\"followStatus\":1,\"followType\":1,\"followStartTime\":1000}",
        "{\"leaderNickName\":\"Beta\",\"followStatus\":2,\"followType\":1,\"followStartTime\":2000}"}) {
      mine.add(JsonParser.parseString(o).getAsJsonObject());
    }
    s.backend.getTradingRoutes().getFollowOrders().put(s.me.getMemberId(), mine);
    s.backend.getTradingRoutes().getTraders().add(JsonParser.parseString("{\"exchangeTraderId\":\"t1\",\"exchangeTraderName\":\"Alpha\"}").getAsJsonObject());
    s.backend.getTradingRoutes().getBoundTraders().put("1", "t1");
    ActivityTraderLobby lobby = openLobby();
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

  /** "my trades" with the server unreachable: each of its lists says the request failed. */
  @Test
  public void myTradesUnreachable() {
    s.backend.getTradingRoutes().getTraders().add(JsonParser.parseString("{\"exchangeTraderId\":\"t1\",\"exchangeTraderName\":\"Alpha\"}").getAsJsonObject());
    s.backend.getTradingRoutes().getBoundTraders().put("1", "t1");
    ActivityTraderLobby lobby = openLobby();
    TradeTabsFragment myTrade = lobby.getMyTradeFragment();
    // The pager keeps "my trades" alive offscreen, so its orders list loads as the lobby opens: that answer is in first.
    await(() -> myTrade.getCurrentFragment() instanceof ListFilterFragment && myTrade.getCurrentFragment().getView() != null
        && ((ListFilterFragment) myTrade.getCurrentFragment()).getMBinding().relativeLayout.getVisibility() == View.VISIBLE);
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setBaseApi("http://127.0.0.1:1");
    TraderLobbyViewsKt.getTabStrip(lobby.mBinding).getTabAt(1).select();
    ListFilterFragment orders = (ListFilterFragment) myTrade.getCurrentFragment();
    await(() -> lobby.getString(R.string.err_system).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(orders.getLoading());
    ShadowToast.reset();
    myTrade.binding.containerLayout.getChildAt(1).performClick();
    await(() -> myTrade.getCurrentFragment() instanceof PagedListFragment && myTrade.getCurrentFragment().isAdded());
    PagedListFragment deposits = (PagedListFragment) myTrade.getCurrentFragment();
    await(() -> lobby.getString(R.string.err_system).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(deposits.isLoading());
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setBaseApi(s.stub.url());
  }

  /** Leaving the deposits tab while its list loads, then coming back: the list loads again. */
  @Test
  public void depositsAfterLeavingWhileLoading() {
    s.backend.getTradingRoutes().getDeposits().put(s.me.getMemberId(), new ArrayList<>(List.of(
        JsonParser.parseString("{\"amount\":\"50\",\"createdAt\":\"3000\",\"symbol\":\"USDT\"}").getAsJsonObject())));
    s.backend.getTradingRoutes().getTraders().add(JsonParser.parseString("{\"exchangeTraderId\":\"t1\",\"exchangeTraderName\":\"Alpha\"}").getAsJsonObject());
    s.backend.getTradingRoutes().getBoundTraders().put("1", "t1");
    ActivityTraderLobby lobby = openLobby();
    TraderLobbyViewsKt.getTabStrip(lobby.mBinding).getTabAt(1).select();
    TradeTabsFragment myTrade = lobby.getMyTradeFragment();
    await(() -> myTrade.getCurrentFragment() instanceof ListFilterFragment && !((ListFilterFragment) myTrade.getCurrentFragment()).getLoading());
    // The deposits tab and straight back to the orders, before its answer is in.
    myTrade.binding.containerLayout.getChildAt(1).performClick();
    myTrade.getChildFragmentManager().executePendingTransactions();
    PagedListFragment deposits = (PagedListFragment) myTrade.getCurrentFragment();
    assertTrue(deposits.isLoading());
    myTrade.binding.containerLayout.getChildAt(0).performClick();
    myTrade.getChildFragmentManager().executePendingTransactions();
    assertFalse(deposits.isAdded());
    await(() -> !deposits.isLoading());
    myTrade.binding.containerLayout.getChildAt(1).performClick();
    await(() -> deposits.isAdded() && deposits.mAdapter.getItems().size() == 1);
  }

  /** The input row's file button, the picker's permission granted, and the picker answering with the file. */
  private static void pickFile(ActivityGroupChatPage page, List<MiMedia> files) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
    page.findViewById(R.id.imgSendFile).performClick();
    Intent picker = shadowOf(page).getNextStartedActivity();
    assertEquals(LassiMediaPickerActivity.class.getName(), picker.getComponent().getClassName());
    shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_media", new ArrayList<>(files)));
  }

  /** Taps the join link of the group link card named name in the chat (the card that holds the name). */
  private static void tapLink(ActivityGroupChatPage page, String name) {
    RecyclerView rows = page.binding.messageRecyclerView;
    View card = await(() -> {
      AppTestRig.layOut(rows);
      return AppTestRig.shown(rows, name);
    });
    while (card.findViewById(R.id.joinLinkLayout) == null) card = (View) card.getParent();
    card.findViewById(R.id.joinLinkLayout).performClick();
  }

  /** Group 1's chat from the start, and the trader lobby its trader bar opens once the group's details are in. */
  private ActivityTraderLobby openLobby() {
    ActivityGroupChatPage page = s.open();
    View bar = page.findViewById(R.id.layoutTrader);
    await(bar::hasOnClickListeners);
    bar.performClick();
    return Robolectric.buildActivity(ActivityTraderLobby.class, AppTestRig.nextStarted(page)).setup().get();
  }

  /** The program from its start as me, whose profile names a market: the Chats header's market icon, once my profile is in, and the market page it opens. */
  private ActivityMarketLives openMarket() {
    s.me.setMarketCode("m1");
    com.py.hichat.MainActivity main = AppTestRig.startApp(s.me);
    View icon = ((app.chat.RecentChatFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerLayout)).mBinding.profileAvatar;
    await(() -> icon.getVisibility() == View.VISIBLE && icon.hasOnClickListeners());
    icon.performClick();
    return Robolectric.buildActivity(ActivityMarketLives.class, AppTestRig.nextStarted(main)).setup().get();
  }

  /** A promotion banner (BannerListData) of that branch with one item in the app's language. */
  private static com.google.gson.JsonObject banner(String id, int branch) {
    return JsonParser.parseString("{\"id\":\"" + id + "\",\"branch\":" + branch + ",\"stuffList\":[{\"id\":\"" + id + "-1\",\"bannerId\":\""
        + id + "\",\"lang\":\"" + com.py.hichat.util.UtilSavedSettings.INSTANCE.getLanguage2() + "\",\"url\":\"https://x.test/" + id + "\"}]}").getAsJsonObject();
  }

  private static LeagueListFragment schedule(ActivityMarketLives market) {
    return (LeagueListFragment) market.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof LeagueListFragment && f.isAdded()).findFirst().orElse(null);
  }

  private static com.google.gson.JsonObject liveStream(String url) {
    return JsonParser.parseString("{\"title\":\"Match night\",\"flvUrl\":\"" + url + "\",\"m3u8AesUrl\":\"\",\"m3u8Url\":\"\"}").getAsJsonObject();
  }
}
