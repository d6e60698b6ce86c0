package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static com.py.hichat.AppTestRig.shown;
import static com.py.hichat.chat.MessagesSetup.longPress;
import static com.py.hichat.chat.MessagesSetup.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import com.py.hichat.AppTestRig;
import com.py.hichat.R;
import com.py.hichat.pictures.ActivityPictureList;
import com.py.hichat.pictures.ActivityShowPictureV2;
import com.py.hichat.contacts.ActivityContactInfo;
import app.contacts.ContactInfoFragment;
import java.util.List;
import org.robolectric.Robolectric;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.history.ChatHistoryViewHolder;
import app.util5.AppUtils;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The message jobs of the one-to-one chat page against the stub server: the rows of each message
 * kind, recall and delete, multi-select delete, copy, read receipts and the chat album.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    private MessagesSetup chat;

    @Before
    public void setUp() {
        chat = new MessagesSetup();
    }

    @After
    public void tearDown() {
        chat.stop();
    }

    private static JsonObject frame(String type, String text) {
        JsonObject frame = new JsonObject();
        frame.addProperty("chatType", type);
        frame.addProperty("text", AppUtils.INSTANCE.encrypt(text));
        return frame;
    }

    /** The row of the newest message once the list holds count messages. */
    private static ChatHistoryViewHolder newestRow(ActivityChatPage page, int count) {
        RecyclerView list = page.getBinding().recyclerView;
        if (page.getChatItems().size() < count) return null;
        // Scrolled to as a user scrolls to it: a received row stacks every kind's views, taller than the screen.
        if (list.findViewHolderForAdapterPosition(count - 1) == null) list.scrollToPosition(count - 1);
        return (ChatHistoryViewHolder) list.findViewHolderForAdapterPosition(count - 1);
    }

    /**
     * An own message is recalled for both sides, a received one deleted on this side only;
     * one the server no longer holds (its sender recalled it meanwhile) is refused: the refusal shows and the row stays.
     */
    @Test
    public void recallOwnMessageAndDeleteReceivedOne() {
        String mine = chat.stored("SRV_USER_SEND", chat.me, chat.peer, "sent by mistake", 3000);
        String theirs = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "not for me", 2000);
        String gone = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "soon recalled", 1000);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "stays", 500);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;
        MessagesSetup.scrollTo(list, "soon recalled");
        chat.stub.getBackend().getMessages().removeIf(m -> m.getHistoryId().equals(gone));

        longPress(list, "soon recalled");
        tapInDialog(R.id.delete_text_view);
        await(() -> refusal(page).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.getChatItems().stream().anyMatch(h -> h.getHistoryId().equals(gone)));

        longPress(list, "sent by mistake");
        tapInDialog(R.id.delete_text_view);
        await(() -> page.getChatItems().stream().noneMatch(h -> h.getHistoryId().equals(mine)));
        assertTrue(chat.stub.getBackend().getMessages().stream().noneMatch(m -> m.getHistoryId().equals(mine)));

        longPress(list, "not for me");
        tapInDialog(R.id.delete_text_view);
        await(() -> page.getChatItems().stream().noneMatch(h -> h.getHistoryId().equals(theirs)));
        assertTrue(chat.stub.getBackend().getChatRoutes().getHidden().get(chat.me.getMemberId()).contains(theirs));
        assertEquals("stays", MessagesSetup.scrollTo(list, "stays").getText().toString());
    }

    /** The text of each message is copied to the clipboard from its own menu. */
    @Test
    public void copyTextOfAMessage() {
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "the address is 5 Main St", 2000);
        chat.stored("SRV_USER_SEND", chat.me, chat.peer, "ring twice", 1000);
        ActivityChatPage page = chat.openChat();

        ClipboardManager clipboard = page.getSystemService(ClipboardManager.class);
        for (String text : List.of("the address is 5 Main St", "ring twice")) {
            longPress(page.getBinding().recyclerView, text);
            tapInDialog(R.id.copy_text_view);
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    /** Opening a chat sends the read receipt of the newest unread message to its sender. */
    @Test
    public void openingChatSendsReadReceipt() {
        chat.listen(chat.peer, chat.peerFrames);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "are you there?", 2000);
        String newest = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "hello?", 1000);
        chat.openChat();

        await(() -> chat.peerFrames.stream().anyMatch(f -> f.get("chatType").getAsString().equals("SRV_MSG_READ")
            && f.get("targetId").getAsString().equals(newest)));
    }

    /** My voice message tapped plays on when peer's read receipt redraws its row: the clip does not start over. */
    @Test
    public void playingVoicePlaysOnWhenItsRowIsRedrawn() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        chat.stored("SRV_USER_AUDIO", chat.me, chat.peer, chat.stub.url() + "/voice.m4a", 2000);
        String newest = chat.stored("SRV_USER_SEND", chat.me, chat.peer, "listen to this", 1000);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;
        list.scrollToPosition(0);
        await(() -> {
            AppTestRig.layOut(list);
            return list.findViewHolderForAdapterPosition(0);
        }).itemView.findViewById(R.id.rlContent).performClick();
        android.media.MediaPlayer player = await(() -> {
            android.media.MediaPlayer p = page.getChatAdapter().getMediaPlayer();
            return p != null && p.isPlaying() ? p : null;
        });
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));

        JsonObject read = new JsonObject();
        read.addProperty("chatType", "CLI_MSG_READ");
        read.addProperty("targetId", newest);
        chat.sendAsPeer(read);
        await(() -> page.getChatItems().get(0).isRead());
        for (long end = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() >= 30_000);
    }

    /**
     * The other person's profile, opened from the chat page's title bar (its name block or avatar), opens the chat
     * album, which lists the chat's pictures (not its texts), newest first; each picture tapped opens in the viewer.
     */
    @Test
    public void chatAlbumListsThePictures() {
        befriend(chat.me, chat.peer);
        String older = chat.stub.url() + "/file/files/a.png", newer = chat.stub.url() + "/file/files/b.png";
        chat.stored("SRV_USER_IMAGE", chat.peer, chat.me, older, 3000);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "not a picture", 2000);
        chat.stored("SRV_USER_IMAGE", chat.me, chat.peer, newer, 1000);
        ActivityChatPage page = chat.openChat();

        page.getBinding().relativeLayout5.performClick();
        assertEquals(ActivityContactInfo.class.getName(), AppTestRig.nextStarted(page).getComponent().getClassName());
        page.getBinding().avatarImage.performClick();
        ActivityContactInfo profile = Robolectric.buildActivity(ActivityContactInfo.class, AppTestRig.nextStarted(page)).setup().get();
        ContactInfoFragment info = await(() -> {
            ContactInfoFragment f = fragment(profile.getSupportFragmentManager(), ContactInfoFragment.class);
            return f != null && f.getView() != null && f.mBinding.eventsTab.getVisibility() == View.VISIBLE ? f : null;
        });
        info.mBinding.eventsTab.performClick();

        assertEquals(List.of(newer, older), viewed(profile, 2));
    }

    /** The group's info, opened from the group chat's title, opens the group's album with its pictures. */
    @Test
    public void groupAlbumListsThePictures() {
        chat.stub.getBackend().getGroups().add(new stubserver.Backend.Group("7", "Team", new java.util.ArrayList<>(List.of(chat.me.getMemberId(), chat.peer.getMemberId()))));
        String older = chat.stub.url() + "/file/files/c.png", newer = chat.stub.url() + "/file/files/d.png";
        chat.stored("SRV_GROUP_IMAGE", chat.peer, "g7", older, 3000);
        chat.stored("SRV_GROUP_SEND", chat.peer, "g7", "hello team", 2000);
        chat.stored("SRV_GROUP_IMAGE", chat.me, "g7", newer, 1000);
        com.py.hichat.chat.group.ActivityGroupChatPage page = com.py.hichat.chat.group.GroupChatTestSupport.openGroup(chat.me, "Team");
        await(() -> page.getMemberItem() != null);

        page.binding.groupIconImage.performClick();
        com.py.hichat.contacts.group.ActivityGroupInfo group = Robolectric.buildActivity(com.py.hichat.contacts.group.ActivityGroupInfo.class,
            AppTestRig.nextStarted(page)).setup().get();
        ((app.group.GroupInfoFragment) group.getSupportFragmentManager().findFragmentById(R.id.frame_container)).binding.secondItemLayout.performClick();

        assertEquals(List.of(newer, older), viewed(group, 2));
    }

    /** The group's history from the server shows each kind a member sent (text, picture, file, voice) in its own row. */
    @Test
    public void groupHistoryShowsEachKindInItsRow() {
        chat.stub.getBackend().getGroups().add(new stubserver.Backend.Group("7", "Team", new java.util.ArrayList<>(List.of(chat.me.getMemberId(), chat.peer.getMemberId()))));
        String files = chat.stub.url() + "/file/files/";
        chat.stored("SRV_GROUP_SEND", chat.peer, "g7", "hello team", 4000);
        chat.stored("SRV_GROUP_IMAGE", chat.peer, "g7", files + "photo.png", 3000);
        chat.stored("SRV_GROUP_FILE", chat.peer, "g7", files + "report.pdf", 2000);
        chat.stored("SRV_GROUP_AUDIO", chat.peer, "g7", files + "voice.m4a", 1000);
        com.py.hichat.chat.group.ActivityGroupChatPage page = com.py.hichat.chat.group.GroupChatTestSupport.openGroup(chat.me, "Team");
        await(() -> page.getMemberItem() != null && page.getHistoryLoaded().get() && app.util5.WebSocketManager.getInstance().getState() == 2);
        await(() -> page.getChatHistory().size() == 4);

        assertEquals("hello team", groupRow(page, 0).getMessageText().getText().toString());
        assertEquals(View.VISIBLE, groupRow(page, 1).getPicture().getVisibility());
        assertEquals("report.pdf", groupRow(page, 2).getFileName().getText().toString());
        assertEquals(View.VISIBLE, groupRow(page, 3).getPlayAudioLayout().getVisibility());
    }

    /** The row of the group chat's message at, scrolled to as a user scrolls to it. */
    private static app.chat.history.GroupReceivedViewHolder groupRow(com.py.hichat.chat.group.ActivityGroupChatPage page, int at) {
        RecyclerView list = page.binding.messageRecyclerView;
        list.scrollToPosition(at);
        return (app.chat.history.GroupReceivedViewHolder) await(() -> {
            AppTestRig.layOut(list);
            return list.findViewHolderForAdapterPosition(at);
        });
    }

    /**
     * The album that from started, once it lists count pictures: taps each and returns the picture each viewer shows,
     * with the album's name.
     */
    private static List<String> viewed(android.app.Activity from, int count) {
        ActivityPictureList album = Robolectric.buildActivity(ActivityPictureList.class, AppTestRig.nextStarted(from)).setup().get();
        await(() -> album.mPictureListRecyclerViewAdapter.getItemCount() == count);
        List<String> links = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) {
            int at = i;
            await(() -> {
                AppTestRig.layOut(album.mBinding.recyclerView);
                return album.mBinding.recyclerView.findViewHolderForAdapterPosition(at);
            }).itemView.performClick();
            ActivityShowPictureV2 viewer = Robolectric.buildActivity(ActivityShowPictureV2.class, AppTestRig.nextStarted(album)).setup().get();
            assertEquals(album.getDisplayName(), viewer.mBinding.text.getText().toString());
            links.add(viewer.getImageLink());
        }
        return links;
    }

    /** Several received messages are selected and deleted on this side; "for everyone" is not offered for them, nor any dialog before a pick. */
    @Test
    public void selectSeveralMessagesAndDeleteThem() {
        String one = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "first note", 3000);
        String two = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "second note", 2000);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "third note", 1000);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;

        longPress(list, "first note");
        tapInDialog(R.id.select_text_view);
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, page.getBinding().relativeLayout1.getVisibility());
        page.getBinding().relativeLayout1.performClick();
        assertSame(menu, org.robolectric.shadows.ShadowDialog.getLatestDialog()); // nothing selected: no delete dialog
        MessagesSetup.tapRow(list, "first note");
        MessagesSetup.tapRow(list, "second note");
        page.getBinding().relativeLayout1.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_del_for_all).getVisibility());
        tapInDialog(R.id.tv_del_for_me);

        await(() -> page.getChatItems().stream().noneMatch(h -> h.getHistoryId().equals(one) || h.getHistoryId().equals(two)));
        assertTrue(chat.stub.getBackend().getChatRoutes().getHidden().get(chat.me.getMemberId()).containsAll(List.of(one, two)));
        assertEquals("third note", MessagesSetup.scrollTo(list, "third note").getText().toString());
    }

    /** Two messages are picked in forward mode (no sheet before a pick) and forwarded to a contact chosen in the forward sheet. */
    @Test
    public void forwardMessageToAContact() {
        stubserver.Backend.Account friend = chat.stub.getBackend().addAccount("friend", "Friend", "+86", "13800000003", "friend@example.com", "pw123456");
        befriend(chat.me, friend);
        befriend(chat.me, chat.peer);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "pass this on", 2000);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "and this", 1000);
        List<JsonObject> friendFrames = new java.util.concurrent.CopyOnWriteArrayList<>();
        chat.listen(friend, friendFrames);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;

        longPress(list, "pass this on");
        tapInDialog(R.id.forward_text_view);
        page.getBinding().relativeLayout2.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(fragment(page.getSupportFragmentManager(), app.forward.ForwardBottomSheet.class));
        MessagesSetup.tapRow(list, "pass this on");
        MessagesSetup.tapRow(list, "and this");
        page.getBinding().relativeLayout2.performClick();
        app.forward.ForwardContactsFragment contacts = await(() -> page.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof app.forward.ForwardBottomSheet).flatMap(f -> f.getChildFragmentManager().getFragments().stream())
            .filter(f -> f instanceof app.forward.ForwardContactsFragment && f.getView() != null)
            .map(f -> (app.forward.ForwardContactsFragment) f).findFirst().orElse(null));
        // The contacts come in after the sheet opens: the list is laid out again until Friend's row shows.
        await(() -> {
            MessagesSetup.screenHigh(contacts.binding.recyclerView);
            return shown(contacts.binding.recyclerView, "Friend") != null && shown(contacts.binding.recyclerView, "Peer") != null;
        });
        // The sheet's search box keeps the contacts of that name.
        fragment(page.getSupportFragmentManager(), app.forward.ForwardBottomSheet.class).binding.searchInput.setText("fri");
        await(() -> {
            MessagesSetup.screenHigh(contacts.binding.recyclerView);
            return shown(contacts.binding.recyclerView, "Peer") == null && shown(contacts.binding.recyclerView, "Friend") != null;
        });
        MessagesSetup.tap(contacts.binding.recyclerView, "Friend");
        contacts.binding.imageView.performClick();

        List<String> forwarded = await(() -> {
            List<String> texts = friendFrames.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_MESSAGE_FORWARD"))
                .map(f -> AppUtils.INSTANCE.decrypt(f.getAsJsonObject("chat").get("text").getAsString())).sorted().collect(java.util.stream.Collectors.toList());
            return texts.size() == 2 ? texts : null;
        });
        assertEquals(List.of("and this", "pass this on"), forwarded);
    }

    /** From the forward sheet's groups tab a message is forwarded to one of my groups, whose members get it. */
    @Test
    public void forwardMessageToAGroup() {
        stubserver.Backend.Account friend = chat.stub.getBackend().addAccount("friend", "Friend", "+86", "13800000003", "friend@example.com", "pw123456");
        chat.stub.getBackend().getGroups().add(new stubserver.Backend.Group("7", "Team", new java.util.ArrayList<>(List.of(chat.me.getMemberId(), friend.getMemberId()))));
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "tell the team", 1000);
        List<JsonObject> friendFrames = new java.util.concurrent.CopyOnWriteArrayList<>();
        chat.listen(friend, friendFrames);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;

        longPress(list, "tell the team");
        tapInDialog(R.id.forward_text_view);
        MessagesSetup.tapRow(list, "tell the team");
        page.getBinding().relativeLayout2.performClick();
        app.forward.ForwardBottomSheet sheet = await(() -> fragment(page.getSupportFragmentManager(), app.forward.ForwardBottomSheet.class));
        sheet.binding.tabs.getTabAt(1).select();
        app.forward.ForwardGroupsFragment groups = await(() -> sheet.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof app.forward.ForwardGroupsFragment && f.getView() != null)
            .map(f -> (app.forward.ForwardGroupsFragment) f).findFirst().orElse(null));
        await(() -> {
            MessagesSetup.screenHigh(groups.binding.recyclerView);
            return groups.binding.recyclerView.findViewHolderForAdapterPosition(0);
        }).itemView.performClick();
        groups.binding.imageView.performClick();

        JsonObject forwarded = MessagesSetup.frameOf(friendFrames, "SRV_GROUP_MESSAGE_FORWARD");
        assertEquals("g7", forwarded.get("toChatId").getAsString());
        assertEquals("tell the team", AppUtils.INSTANCE.decrypt(forwarded.getAsJsonObject("chat").get("text").getAsString()));
    }

    /** Forward mode picks at most ten messages; tapping an eleventh leaves it out. */
    @Test
    public void forwardPicksAtMostTenMessages() {
        for (int i = 1; i <= 11; i++) chat.stored("SRV_USER_SEND", chat.peer, chat.me, "item " + i, 20_000 - i * 1000);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;

        longPress(list, "item 1");
        tapInDialog(R.id.forward_text_view);
        for (int i = 1; i <= 11; i++) MessagesSetup.tapRow(list, "item " + i);
        assertEquals(10, page.getForwardSelections().size());
    }

    /**
     * Two messages pinned from their menus show in the pinned bar, whose tap opens the chat's pinned list; one
     * unpinned there leaves both, the other then shows in the bar. One the server no longer holds is refused: the refusal shows.
     */
    @Test
    public void pinMessageShowsInPinnedBar() {
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "meet at noon", 3000);
        chat.stored("SRV_USER_SEND", chat.me, chat.peer, "bring the map", 2000);
        String gone = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "soon recalled", 1000);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;
        MessagesSetup.scrollTo(list, "soon recalled");
        chat.stub.getBackend().getMessages().removeIf(m -> m.getHistoryId().equals(gone));

        longPress(list, "soon recalled");
        tapInDialog(R.id.pin_text_view);
        await(() -> refusal(page).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.getBinding().relativeLayout9.getVisibility());
        for (String text : List.of("meet at noon", "bring the map")) {
            longPress(list, text);
            tapInDialog(R.id.pin_text_view);
        }
        await(() -> chat.stub.getBackend().getChatRoutes().getPins().values().stream().mapToInt(List::size).sum() == 2);
        await(() -> page.getBinding().relativeLayout9.getVisibility() == View.VISIBLE && "meet at noon".contentEquals(page.getBinding().emojiTextView4.getText()));

        page.getBinding().relativeLayout9.performClick();
        Intent pinned = AppTestRig.nextStarted(page);
        assertEquals("u" + chat.peer.getMemberId(), pinned.getStringExtra("KEY_CHAT_ID"));
        com.py.hichat.chat.group.ActivityPinMsg pins = Robolectric.buildActivity(com.py.hichat.chat.group.ActivityPinMsg.class, pinned).setup().get();
        await(() -> pins.mPinMsgRecyclerViewAdapter.getItemCount() == 2);
        MessagesSetup.screenHigh(pins.mBinding.listView);
        longPress(pins.mBinding.listView, "meet at noon");
        tapInDialog(R.id.delete_text_view);
        await(() -> pins.mPinMsgRecyclerViewAdapter.getItemCount() == 1);
        await(() -> "bring the map".contentEquals(page.getBinding().emojiTextView4.getText()));
    }

    /**
     * Received animated pictures, fetched into the cache as their rows show, are saved to the device's pictures
     * from their menus; one whose file the server no longer serves is not fetched, and its save says it failed.
     */
    @Test
    public void savePictureOfAMessage() throws Exception {
        List<byte[]> pictures = List.of(new byte[] {71, 73, 70, 56, 57, 97, 1, 0, 1, 0}, new byte[] {71, 73, 70, 56, 57, 97, 2, 0, 2, 0});
        List<String> urls = new java.util.ArrayList<>();
        for (byte[] picture : pictures) urls.add(upload(picture) + "?name=wave.gif.bnc");
        urls.add(chat.stub.url() + "/file/files/gone.gif?name=gone.gif.bnc");
        List<String> ids = new java.util.ArrayList<>();
        for (String url : urls) ids.add(chat.stored("SRV_USER_IMAGE", chat.peer, chat.me, url, 3000 - ids.size() * 1000));
        ActivityChatPage page = chat.openChat();

        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                android.net.Uri.parse(url).getLastPathSegment());
            longPressPicture(page, ids.get(i));
            if (i < pictures.size()) await(() -> app.storage.ImageFiles.INSTANCE.cachedFile(page, url).exists());
            tapInDialog(R.id.save_image_text_view);
            if (i < pictures.size()) {
                await(saved::exists);
                org.junit.Assert.assertArrayEquals(pictures.get(i), java.nio.file.Files.readAllBytes(saved.toPath()));
            } else {
                await(() -> page.getString(R.string.SaveFailed).equals(ShadowToast.getTextOfLatestToast()));
                assertTrue(!saved.exists());
            }
        }
    }

    /** The url of a picture peer uploads as the chat page uploads one. */
    private String upload(byte[] picture) throws java.io.IOException {
        okhttp3.Request upload = new okhttp3.Request.Builder().url(chat.stub.url() + "/file/upload/uploadChatImage")
            .header("Authorization", chat.stub.getBackend().getTokenHead() + chat.stub.getBackend().openSession(chat.peer))
            .post(okhttp3.RequestBody.create(picture, okhttp3.MediaType.get("image/gif"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(upload).execute()) {
            return stubserver.Backend.Companion.json(response.body().string()).get("data").getAsString();
        }
    }

    /** Long-presses the picture of the message with this history id, scrolled to as a user scrolls to it. */
    private static void longPressPicture(ActivityChatPage page, String id) {
        RecyclerView list = page.getBinding().recyclerView;
        int at = await(() -> { for (int i = 0; i < page.getChatItems().size(); i++) if (page.getChatItems().get(i).getHistoryId().equals(id)) return i; return null; });
        list.scrollToPosition(at);
        await(() -> list.findViewHolderForAdapterPosition(at)).itemView.findViewById(R.id.rlContent).performLongClick();
    }

    /** The text of the server's refusal of a message it no longer holds. */
    private static String refusal(ActivityChatPage page) {
        return page.getString(app.audio.ChatHelper.INSTANCE.toStringResId(59));
    }

    /** With the session ended on the server, pinning closes the chat page instead of pinning. */
    @Test
    public void pinWithEndedSessionClosesTheChat() {
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "pin me", 1000);
        ActivityChatPage page = chat.openChat();
        MessagesSetup.scrollTo(page.getBinding().recyclerView, "pin me");
        chat.stub.getBackend().getSessions().clear();

        longPress(page.getBinding().recyclerView, "pin me");
        tapInDialog(R.id.pin_text_view);
        await(page::isFinishing);
    }

    /** Makes a and b contacts of each other, as two accepted invitations do. */
    private void befriend(stubserver.Backend.Account a, stubserver.Backend.Account b) {
        java.util.Map<String, java.util.Set<String>> contacts = chat.stub.getBackend().getChatRoutes().getContacts();
        contacts.computeIfAbsent(a.getMemberId(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(b.getMemberId());
        contacts.computeIfAbsent(b.getMemberId(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(a.getMemberId());
    }

    /**
     * Each kind of message peer sends arrives over the WebSocket and shows in its own row. A rule of the rows, not a job:
     * the page is opened as the chat list opens it, by a client that logged in earlier, without the start's walk.
     */
    @Test
    public void eachMessageKindReceivedShowsItsRow() {
        chat.rig.logIn(chat.me);
        com.py.hichat.HiChatApplication.Companion.getInstance().setInForeground(true);
        AppTestRig.connectApp();
        ActivityChatPage page = org.robolectric.Robolectric.buildActivity(ActivityChatPage.class, new android.content.Intent(
            org.robolectric.RuntimeEnvironment.getApplication(), ActivityChatPage.class)
            .putExtra("KEY_CONTACT", chat.peer.getMemberId()).putExtra("KEY_CONTACT_NAME", chat.peer.getNickname())).setup().get();
        String files = chat.stub.url() + "/file/files/";

        chat.sendAsPeer(frame("CLI_USER_SEND", "hello there"));
        assertEquals("hello there", await(() -> newestRow(page, 1)).getMsgContent().getText().toString());

        chat.sendAsPeer(frame("CLI_USER_IMAGE", files + "photo.png"));
        assertEquals(View.VISIBLE, await(() -> newestRow(page, 2)).getPicture().getVisibility());

        JsonObject file = frame("CLI_USER_FILE", files + "report.pdf");
        file.addProperty("fileSize", "12 KB");
        chat.sendAsPeer(file);
        assertEquals("report.pdf", await(() -> newestRow(page, 3)).getFileName().getText().toString());

        chat.sendAsPeer(frame("CLI_USER_AUDIO", files + "voice.m4a"));
        assertEquals(View.VISIBLE, await(() -> newestRow(page, 4)).getPlayAudioLayout().getVisibility());

        JsonObject card = frame("CLI_CONTACT_CARD", "");
        JsonObject contact = new JsonObject();
        contact.addProperty("chatId", "u" + chat.me.getMemberId());
        contact.addProperty("username", "carol");
        contact.addProperty("nickname", "Carol");
        card.add("contactCard", contact);
        chat.sendAsPeer(card);
        assertEquals(View.VISIBLE, shown(await(() -> newestRow(page, 5)).itemView, "Carol").getVisibility());

        stubserver.Backend.Group fans = new stubserver.Backend.Group("7", "Fans", new java.util.ArrayList<>(List.of(chat.peer.getMemberId())));
        chat.stub.getBackend().getGroups().add(fans);
        chat.sendAsPeer(frame("CLI_USER_GROUP_INVITATION_LINK", chat.stub.getBackend().getGroupAdmin().state(fans).getLink()));
        assertEquals(View.VISIBLE, shown(await(() -> newestRow(page, 6)).getGridLayout(), "Fans").getVisibility());
    }
}
