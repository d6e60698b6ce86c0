package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.confirm;
import static com.py.hichat.AppTestRig.fragment;
import static com.py.hichat.AppTestRig.nextStarted;
import static com.py.hichat.chat.ChatTestHelper.rowOption;
import static com.py.hichat.chat.ChatTestHelper.shownRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.util5.AppUtils;
import com.google.gson.JsonObject;
import com.py.hichat.AppTestRig;
import com.py.hichat.R;
import android.view.View;
import java.util.List;
import java.util.Set;
import org.robolectric.shadows.ShadowToast;
import stubserver.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one-to-one chat jobs, on ActivityChatPage against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private ChatTestHelper h;

    @Before
    public void setUp() {
        h = new ChatTestHelper();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /**
     * The chat opens from its row with its history and a typed text goes to the other member; a blank one goes
     * nowhere. Once she has blocked me, the server refuses my text: the page names its error in a dialog whose button closes the chat.
     */
    @Test
    public void openChatShowsHistoryAndSendsText() {
        h.said(h.other, h.me, "good morning", System.currentTimeMillis() - 120_000);
        h.said(h.other, h.me, "hello there", System.currentTimeMillis() - 60_000);
        ActivityChatPage page = h.openChat();
        await(() -> shownRow(page.getBinding().recyclerView, "hello there"));
        await(() -> shownRow(page.getBinding().recyclerView, "good morning"));

        page.getBinding().chatInput.setText("   ");
        page.getBinding().imageView23.performClick();
        page.getBinding().chatInput.setText("  hi Ann ");
        page.getBinding().imageView23.performClick();
        await(() -> h.texts(h.me, h.other).contains("hi Ann"));
        await(() -> shownRow(page.getBinding().recyclerView, "hi Ann"));
        assertEquals(List.of("hi Ann"), h.texts(h.me, h.other));
        assertEquals("", page.getBinding().chatInput.getText().toString());

        h.stub.getBackend().handle("POST", "/member/block/add", java.util.Map.of(), "{\"blockId\":\"" + h.me.getMemberId() + "\"}",
            h.stub.getBackend().getTokenHead() + h.stub.getBackend().openSession(h.other));
        page.getBinding().chatInput.setText("still there?");
        page.getBinding().imageView23.performClick();
        await(() -> AppTestRig.dialog(page) != null && AppTestRig.dialog(page).binding != null);
        assertEquals(page.getString(R.string.error_message_not_two_way_contact), AppTestRig.dialog(page).binding.detailText.getText().toString());
        confirm(page);
        await(page::isFinishing);
        assertEquals(List.of("hi Ann"), h.texts(h.me, h.other));
    }

    /** A reply chosen from a message's menu goes out with the id of the message it answers. */
    @Test
    public void replyCarriesTheAnsweredMessage() {
        h.said(h.other, h.me, "are you free?", System.currentTimeMillis() - 120_000);
        Backend.Message question = h.said(h.other, h.me, "lunch?", System.currentTimeMillis() - 60_000);
        List<JsonObject> annGets = h.listenAs(h.other);
        ActivityChatPage page = h.openChat();
        rowOption(page.getBinding().recyclerView, "lunch?", R.id.reply_text_view);

        page.getBinding().chatInput.setText("yes");
        page.getBinding().imageView23.performClick();
        JsonObject chat = await(() -> annGets.stream().filter(f -> f.has("chat")).findFirst().orElse(null)).getAsJsonObject("chat");
        assertEquals(question.getHistoryId(), chat.get("replyHistoryId").getAsString());
        assertEquals("yes", AppUtils.INSTANCE.decrypt(chat.get("text").getAsString()));
    }

    /** Editing an own message changes its text on the server and in the list. */
    @Test
    public void editChangesASentMessage() {
        h.said(h.me, h.other, "bring the map", System.currentTimeMillis() - 120_000);
        h.said(h.me, h.other, "see you at 5", System.currentTimeMillis() - 60_000);
        ActivityChatPage page = h.openChat();
        rowOption(page.getBinding().recyclerView, "see you at 5", R.id.edit_text_view);
        assertEquals("see you at 5", page.getBinding().chatInput.getText().toString());

        // A blank edit sends nothing and keeps the edit open.
        page.getBinding().chatInput.setText(" ");
        page.getBinding().imageView23.performClick();
        assertEquals(View.VISIBLE, page.getBinding().relativeLayout4.getVisibility());
        page.getBinding().chatInput.setText("see you at 6");
        page.getBinding().imageView23.performClick();
        await(() -> h.texts(h.me, h.other).equals(List.of("bring the map", "see you at 6")));
        await(() -> shownRow(page.getBinding().recyclerView, "see you at 6"));
    }

    /** A stranger is added as a contact from the chat's stranger bar, which then goes. */
    @Test
    public void addTheOtherMemberFromTheChat() {
        ActivityChatPage page = h.openChat();
        await(() -> page.getBinding().linearLayout16.getVisibility() == View.VISIBLE);
        page.getBinding().linearLayout4.performClick();
        await(() -> h.stub.getBackend().getChatRoutes().getContacts().getOrDefault(h.me.getMemberId(), Set.of()).contains(h.other.getMemberId()));
        await(() -> page.getString(R.string.contacts_add_done).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> page.getBinding().linearLayout16.getVisibility() == View.GONE);
    }

    /** The other member is blocked from the chat's stranger bar once confirmed (the input row gives way to the blocked notice), and unblocked from that notice. */
    @Test
    public void blockTheOtherMemberFromTheChat() {
        ActivityChatPage page = h.openChat();
        await(() -> page.getBinding().linearLayout16.getVisibility() == View.VISIBLE);
        page.getBinding().linearLayout5.performClick();
        confirm(page);
        await(() -> h.stub.getBackend().getChatRoutes().getBlocks().getOrDefault(h.me.getMemberId(), Set.of()).contains(h.other.getMemberId()));
        await(() -> page.getString(R.string.contacts_block_done).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> page.getBinding().relativeLayout6.getVisibility() == View.GONE);

        // The blocked notice in place of the input row lifts the block again.
        assertEquals(View.VISIBLE, page.getBinding().textView3.getVisibility());
        page.getBinding().textView3.performClick();
        await(() -> !h.stub.getBackend().getChatRoutes().getBlocks().getOrDefault(h.me.getMemberId(), Set.of()).contains(h.other.getMemberId()));
        await(() -> page.getString(R.string.contacts_delete_block_done).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> page.getBinding().relativeLayout6.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getBinding().textView3.getVisibility());
    }

    /** From the chat page: the stranger bar's delete, once confirmed, deletes the whole chat on the server and here, and closes the page. */
    @Test
    public void deleteTheChatFromTheChat() {
        String first = h.said(h.other, h.me, "first", System.currentTimeMillis() - 200_000).getHistoryId();
        String second = h.said(h.other, h.me, "second", System.currentTimeMillis() - 100_000).getHistoryId();
        ActivityChatPage page = h.openChat();
        await(() -> page.getBinding().linearLayout16.getVisibility() == View.VISIBLE);
        page.getBinding().linearLayout9.performClick();
        confirm(page);
        await(page::isFinishing);
        assertEquals(page.getString(R.string.delete_chat_done), ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertTrue(h.stub.getBackend().getChatRoutes().getHidden().get(h.me.getMemberId()).containsAll(List.of(first, second)));
    }

    /** A picture picked in the chat's gallery is uploaded and reaches the other member as a picture message. */
    @Test
    public void sendAPicture() throws Exception {
        List<JsonObject> annGets = h.listenAs(h.other);
        ActivityChatPage page = h.openChat();
        java.io.File photo = new java.io.File(page.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setRealPath(photo.getPath());
        page.getBinding().linearLayout2.performClick();
        pick(picked);

        JsonObject got = await(() -> annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_IMAGE")).findFirst().orElse(null));
        String url = AppUtils.INSTANCE.decrypt(got.getAsJsonObject("chat").get("text").getAsString());
        okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertEquals(200, file.code());
        assertEquals(h.other.getMemberId(), got.get("toChatId").getAsString().substring(1));
    }

    /**
     * The picker library's gallery (the phone's media store, not run here) hands its pick to the
     * listener the chat gave it.
     */
    private static void pick(com.luck.picture.lib.entity.LocalMedia picked) {
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new java.util.ArrayList<>(List.of(picked)));
    }

    /** "my collection" on the Me tab opens the chat with myself; a note sent there is kept and shown. */
    @Test
    public void myCollectionKeepsANote() {
        h.start();
        com.py.hichat.MainActivity main = h.main;
        await(() -> h.me.getMemberId().equals(com.py.hichat.models.ProfileMyData.INSTANCE.getId()));
        main.binding.profileTabButton.performClick();
        app.menu.SettingsFragment meTab = await(() -> main.getSupportFragmentManager().findFragmentById(R.id.containerLayout) instanceof app.menu.SettingsFragment
                ? (app.menu.SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerLayout) : null);
        meTab.mBinding.interactionArea.performClick();
        android.content.Intent opened = nextStarted(main);
        ActivityChatPage page = org.robolectric.Robolectric.buildActivity(ActivityChatPage.class, opened).setup().get();

        page.getBinding().chatInput.setText("buy milk");
        page.getBinding().imageView23.performClick();
        await(() -> h.texts(h.me, h.me).contains("buy milk"));
        await(() -> shownRow(page.getBinding().recyclerView, "buy milk"));
    }

    /**
     * The service survey in the chat's attachment row asks the server for a rating of the customer service
     * chatted with (a member who is none is refused); the service then asks for it while the chat is open: the rating
     * dialog shows over the chat, no stars are refused by the server, the member's stars go to the server.
     */
    @Test
    public void askForAServiceRating() {
        ActivityChatPage page = h.openChat();
        java.util.List<stubserver.AccountJobs.Ticket> tickets = h.stub.getBackend().getAccountJobs().getTickets();
        page.getBinding().linearLayout15.performClick();
        confirm(page);
        await(() -> page.getString(R.string.error_message_user_non_exist).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, tickets.size());

        h.stub.getBackend().getAccountJobs().extra(h.other).setCustomerService(true);
        page.getBinding().linearLayout15.performClick();
        confirm(page);
        await(() -> page.getString(R.string.service_survey_success).equals(ShadowToast.getTextOfLatestToast()));
        stubserver.AccountJobs.Ticket ticket = tickets.get(0);
        assertEquals(h.other.getMemberId(), ticket.getServiceId());
        assertEquals(h.me.getMemberId(), ticket.getMemberId());

        android.app.Dialog unrated = askRating(ticket.getId(), null);
        ShadowToast.reset();
        unrated.findViewById(R.id.rating_value).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        org.junit.Assert.assertNull(ticket.getRating());
        android.app.Dialog ask = askRating(ticket.getId(), unrated);
        ((com.willy.ratingbar.RotationRatingBar) ask.findViewById(R.id.ratingBar)).setRating(4);
        ask.findViewById(R.id.rating_value).performClick();
        await(() -> Integer.valueOf(4).equals(ticket.getRating()));
        org.junit.Assert.assertFalse(page.isFinishing());
    }

    /** The service asks me to rate that conversation; the rating dialog this opens (not the one before). */
    private android.app.Dialog askRating(String ticketId, android.app.Dialog before) {
        h.stub.getBackend().getAccountJobs().askRating(ticketId);
        return await(() -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return shown != null && shown != before && shown.isShowing() && shown.findViewById(R.id.ratingBar) != null ? shown : null;
        });
    }

    /** A file picked in the document picker is uploaded and reaches the other member as a file message. */
    @Test
    public void sendAFile() throws Exception {
        List<JsonObject> annGets = h.listenAs(h.other);
        ActivityChatPage page = h.openChat();
        java.util.ArrayList<com.melvora.data.media.MiMedia> docs = new java.util.ArrayList<>();
        for (String name : List.of("agenda.txt", "tide-table.csv")) {
            java.io.File doc = new java.io.File(page.getCacheDir(), name);
            java.nio.file.Files.writeString(doc.toPath(), "text of " + name);
            docs.add(new com.melvora.data.media.MiMedia(docs.size() + 1, name, android.net.Uri.fromFile(doc).toString(), 0));
        }
        // The "+" opens the upload panel, whose file entry opens the document picker.
        org.robolectric.Shadows.shadowOf(page.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        page.getBinding().imageView22.performClick();
        assertEquals(View.VISIBLE, page.getBinding().linearLayout17.getVisibility());
        page.getBinding().linearLayout10.performClick();
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(com.melvora.presentation.mediadirectory.LassiMediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(page).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("selected_media", docs));

        await(() -> annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_FILE")).count() == 2);
        java.util.Set<String> got = new java.util.HashSet<>();
        List<String> urls = new java.util.ArrayList<>();
        for (JsonObject f : annGets)
            if (f.get("chatType").getAsString().equals("SRV_USER_FILE")) {
                urls.add(AppUtils.INSTANCE.decrypt(f.getAsJsonObject("chat").get("text").getAsString()));
                got.add(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(urls.get(urls.size() - 1)).build()).execute().body().string());
            }
        org.junit.Assert.assertTrue(got.stream().anyMatch(t -> t.contains("text of agenda.txt")) && got.stream().anyMatch(t -> t.contains("text of tide-table.csv")));

        // The chat shows the file under its name once the server has it; its menu names it and saves it under that name to the phone's Downloads.
        rowOption(page.getBinding().recyclerView, "tide-table.csv", R.id.save_image_text_view);
        assertEquals(page.getString(R.string.format_file_size, "tide-table.csv", "0.00"),
            ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.save_file_text_view)).getText().toString());
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf(page.getSystemService(android.app.DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest saved = shadowOf(downloads.getRequest(0));
        assertEquals("tide-table.csv", saved.getDestination().getLastPathSegment());
        assertEquals("text of tide-table.csv", new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(saved.getUri().toString()).build()).execute().body().string());
    }

    /**
     * Two videos picked in the gallery go up in 1 MiB chunks with their first frames as covers; once the server
     * has them the chat reloads and shows each with its cover and length, and so does the other member's chat.
     */
    @Test
    public void sendAVideo() throws Exception {
        ActivityChatPage page = h.openChat();
        org.robolectric.Shadows.shadowOf(page.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        for (int seconds : new int[] {3, 7}) {
            byte[] clip = new byte[1024 * 1024 + seconds];
            java.util.Arrays.fill(clip, (byte) seconds);
            java.io.File video = new java.io.File(page.getCacheDir(), "clip" + seconds + ".mp4");
            java.nio.file.Files.write(video.toPath(), clip);
            // The phone's decoder gives the clip's first frame.
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(video.getPath()), 0,
                    android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
            com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
            picked.setRealPath(video.getPath());
            picked.setDuration(seconds * 1000L);
            if (seconds == 7) shadowOf(page.getApplication()).denyPermissions("android.permission.POST_NOTIFICATIONS"); // refused notifications stop no video
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picker takes no second tap within 600 ms
            page.getBinding().linearLayout3.performClick();
            pick(picked);
            // Only the reload after SRV_MESSAGE_SEND_SUCCESS draws the sent video's row.
            assertCover(page, "00:0" + seconds);
            Backend.Message sent = h.stub.getBackend().getMessages().get(h.stub.getBackend().getMessages().size() - 1);
            okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppUtils.INSTANCE.decrypt(sent.getText())).build()).execute();
            org.junit.Assert.assertArrayEquals(clip, file.body().bytes());
        }
        ActivityChatPage hers = h.otherOpensChat(page);
        assertCover(hers, "00:03");
        assertCover(hers, "00:07");
    }

    /** The video row that shows this length shows its cover, a file the server keeps. */
    private void assertCover(ActivityChatPage page, String length) {
        View time = await(() -> shownRow(page.getBinding().recyclerView, length));
        com.facebook.drawee.view.SimpleDraweeView cover = page.getBinding().recyclerView.findContainingViewHolder(time).itemView.findViewById(R.id.sdvVideoLink);
        org.junit.Assert.assertTrue(String.valueOf(cover.getController()).contains(h.stub.url() + "/file/files/"));
    }

    /**
     * Two contacts' cards, each picked on the name-card screen opened from the chat (found by its search box), are
     * sent; the reloaded chat and the other member's chat show each card with the contact's name.
     */
    @Test
    public void sendAContactCard() {
        for (String[] c : new String[][] {{"bob", "Bob", "3"}, {"carl", "Carl", "4"}})
            h.stub.getBackend().getChatRoutes().getContacts().computeIfAbsent(h.me.getMemberId(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                    .add(h.rig.member(c[0], c[1], "+86", "1380000000" + c[2]).getMemberId());
        ActivityChatPage page = h.openChat();
        for (String[] pick : new String[][] {{"bo", "Bob"}, {"car", "Carl"}}) {
            page.getBinding().linearLayout14.performClick();
            com.py.hichat.chat.namecard.ActivitySendNameCard cards = org.robolectric.Robolectric.buildActivity(com.py.hichat.chat.namecard.ActivitySendNameCard.class, nextStarted(page)).setup().get();
            await(() -> shownRow(cards.mBinding.resultList, "Carl"));
            // The screen's search box keeps the contacts whose name holds its text.
            cards.mBinding.inputField.setText(pick[0]);
            View name = await(() -> cards.mBinding.resultList.getAdapter().getItemCount() == 1 ? shownRow(cards.mBinding.resultList, pick[1]) : null);
            // The row takes its taps on llRoot (NameCardContactViewHolder).
            cards.mBinding.resultList.findContainingViewHolder(name).itemView.findViewById(R.id.llRoot).performClick();
            cards.mBinding.emptyText.performClick();
            await(() -> shownRow(page.getBinding().recyclerView, pick[1]));
        }
        ActivityChatPage hers = h.otherOpensChat(page);
        await(() -> shownRow(hers.getBinding().recyclerView, "Bob"));
        await(() -> shownRow(hers.getBinding().recyclerView, "Carl"));
    }

    /**
     * Group links typed in the chat's group-link sheet are checked (a bad one is named); the reloaded chat and the
     * other member's chat show each good one as its group's card.
     */
    @Test
    public void sendAGroupLink() {
        List<String> links = new java.util.ArrayList<>();
        for (String[] g : new String[][] {{"1", "Team"}, {"2", "Club"}}) {
            Backend.Group group = new Backend.Group(g[0], g[1], new java.util.ArrayList<>(List.of(h.me.getMemberId())));
            h.stub.getBackend().getGroups().add(group);
            links.add(h.stub.getBackend().getGroupAdmin().state(group).getLink());
        }
        ActivityChatPage page = h.openChat();
        for (String link : links) {
            page.getBinding().linearLayout11.performClick();
            app.chat.GroupLinkDialogFragment sheet = await(() -> fragment(page.getSupportFragmentManager(), app.chat.GroupLinkDialogFragment.class));
            if (link == links.get(0)) {
                sheet.binding.messageInput.setText("nosuchlink");
                sheet.binding.titleText.performClick();
                await(() -> sheet.binding.subtitleText.getVisibility() == View.VISIBLE && sheet.binding.subtitleText.getText().toString().contains("nosuchlink"));
            }
            sheet.binding.messageInput.setText(link);
            sheet.binding.titleText.performClick();
            await(() -> !sheet.isAdded());
        }
        await(() -> shownRow(page.getBinding().recyclerView, "Team"));
        await(() -> shownRow(page.getBinding().recyclerView, "Club"));
        ActivityChatPage hers = h.otherOpensChat(page);
        await(() -> shownRow(hers.getBinding().recyclerView, "Team"));
        await(() -> shownRow(hers.getBinding().recyclerView, "Club"));
    }

    /**
     * The microphone opens the record panel, whose record button records while held; a recording of 100 MB is
     * refused by the send-voice button and thrown away (the input row is back), a second one is played and sent (its send
     * button enabled again) and reaches the other member, alone.
     */
    @Test
    public void recordAndSendVoice() throws Exception {
        List<JsonObject> annGets = h.listenAs(h.other);
        ActivityChatPage page = h.openChat();
        org.robolectric.Shadows.shadowOf(page.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO");
        record(page, 100L * 1024 * 1024);
        press(page.getBinding().imageView21);
        assertEquals(page.getString(R.string.send_file_msg_too_large), ShadowToast.getTextOfLatestToast());
        java.io.File tooLong = page.getTempFile();
        page.getBinding().imageView11.performClick();
        org.junit.Assert.assertFalse(tooLong.exists());
        assertEquals(View.VISIBLE, page.getBinding().relativeLayout6.getVisibility());
        assertEquals(View.GONE, page.getBinding().relativeLayout10.getVisibility());

        record(page, 2048);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        page.getBinding().imageView2.performClick();
        assertEquals(View.VISIBLE, page.getBinding().imageView1.getVisibility());
        assertEquals(View.GONE, page.getBinding().imageView2.getVisibility());
        assertEquals(View.VISIBLE, page.getBinding().imageView3.getVisibility());
        page.getBinding().imageView1.performClick();
        press(page.getBinding().imageView21);
        JsonObject got = await(() -> annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_AUDIO")).findFirst().orElse(null));
        String url = AppUtils.INSTANCE.decrypt(got.getAsJsonObject("chat").get("text").getAsString());
        okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertEquals(2048, file.body().bytes().length);
        await(() -> !page.getTempFile().exists() && page.getBinding().imageView21.isEnabled());
        assertEquals(1, annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_AUDIO")).count());
    }

    /** Presses button as the user can: only while it is shown and enabled. */
    private static void press(View button) {
        org.junit.Assert.assertTrue(button.isShown() && button.isEnabled());
        button.performClick();
    }

    /** A recording of size bytes: the microphone, then the record button pressed and released (the phone's recorder writes no file here). */
    private static void record(ActivityChatPage page, long size) throws java.io.IOException {
        page.getBinding().imageView16.performClick();
        assertEquals(View.VISIBLE, page.getBinding().relativeLayout10.getVisibility());
        View button = page.getBinding().imageView25;
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.GONE, page.getBinding().relativeLayout6.getVisibility());
        try (java.io.RandomAccessFile voice = new java.io.RandomAccessFile(page.getTempFile(), "rw")) {
            voice.setLength(size);
        }
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, page.getBinding().linearLayout13.getVisibility());
    }

    /**
     * The emoji button opens the emoji keyboard once the phone's soft keyboard reports its height (the window
     * insets the popup listens to); an emoji picked there goes out in the text. The chat has no GIF path: the gallery
     * (ChatPageClickListener 28) leaves GIFs out (the picker's isGif stays off) and the input takes no keyboard content.
     */
    @Test
    public void sendAnEmoji() {
        ActivityChatPage page = h.openChat();
        page.getBinding().chatInput.setText("hi ");
        page.getBinding().imageView13.performClick();
        android.view.View decor = page.getWindow().getDecorView();
        decor.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder()
                .setInsets(android.view.WindowInsets.Type.ime(), android.graphics.Insets.of(0, 0, 0, 900)).build());
        android.widget.PopupWindow popup = await(() -> {
            android.widget.PopupWindow shown = shadowOf(page.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing() ? shown : null;
        });
        assertEquals(900, popup.getHeight());
        com.py.hichat.AppTestRig.layOut(popup.getContentView());
        View emoji = await(() -> first(popup.getContentView(), com.vanniktech.emoji.internal.EmojiImageView.class));
        emoji.performClick();
        String typed = page.getBinding().chatInput.getText().toString();
        org.junit.Assert.assertTrue(typed.length() > "hi ".length());
        page.getBinding().imageView23.performClick();
        await(() -> h.texts(h.me, h.other).contains(typed.trim()));
    }

    /** The first view of that class under root, or null. */
    private static View first(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = first(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The other person's profile (opened from the chat's title) opens the chat with its background sheet; a
     * background picked there shows at once; cancel keeps the old one, confirm keeps the pick for the chat.
     */
    @Test
    public void pickAChatBackground() {
        ActivityChatPage chat = h.openChat();
        ActivityChatPage page = withBackgroundSheet(chat);
        app.chat.background.ChatBgPickerDialog sheet = background(page);
        pickBackground(sheet, 3);
        assertEquals(R.drawable.ic_bg_3, shadowOf(page.getBinding().recyclerView.getBackground()).getCreatedFromResId());
        sheet.binding.imageView.performClick();
        await(() -> shadowOf(page.getBinding().recyclerView.getBackground()).getCreatedFromResId() != R.drawable.ic_bg_3);

        ActivityChatPage again = withBackgroundSheet(chat);
        app.chat.background.ChatBgPickerDialog second = background(again);
        pickBackground(second, 5);
        second.binding.titleView.performClick();
        await(() -> shadowOf(again.getBinding().recyclerView.getBackground()).getCreatedFromResId() == R.drawable.ic_bg_5);
        assertEquals(5, com.tencent.mmkv.MMKV.defaultMMKV().decodeInt("chat_bg_u" + h.other.getMemberId(), -1));
    }

    /** The chat's background sheet, open when the page is recreated (as turning the phone does), still shows a pick at once and keeps it for the chat. */
    @Test
    public void pickAChatBackgroundAfterTurning() {
        ActivityChatPage chat = h.openChat();
        org.robolectric.android.controller.ActivityController<ActivityChatPage> screen = backgroundSheetScreen(chat);
        background(screen.get());
        screen.recreate();
        ActivityChatPage page = screen.get();
        app.chat.background.ChatBgPickerDialog sheet = background(page);
        pickBackground(sheet, 4);
        assertEquals(R.drawable.ic_bg_4, shadowOf(page.getBinding().recyclerView.getBackground()).getCreatedFromResId());
        sheet.binding.titleView.performClick();
        assertEquals(4, com.tencent.mmkv.MMKV.defaultMMKV().decodeInt("chat_bg_u" + h.other.getMemberId(), -1));
    }

    /** The chat as the profile's chat background entry opens it: the chat's title avatar, then that entry. */
    private static ActivityChatPage withBackgroundSheet(ActivityChatPage chat) {
        return backgroundSheetScreen(chat).get();
    }

    /** The same chat, as a controller that can recreate it. */
    private static org.robolectric.android.controller.ActivityController<ActivityChatPage> backgroundSheetScreen(ActivityChatPage chat) {
        chat.getBinding().avatarImage.performClick();
        com.py.hichat.contacts.ActivityContactInfo profile = org.robolectric.Robolectric.buildActivity(com.py.hichat.contacts.ActivityContactInfo.class, nextStarted(chat)).setup().get();
        app.contacts.ContactInfoFragment info = await(() -> {
            app.contacts.ContactInfoFragment f = fragment(profile.getSupportFragmentManager(), app.contacts.ContactInfoFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
        info.mBinding.reportsTab.performClick();
        return org.robolectric.Robolectric.buildActivity(ActivityChatPage.class, nextStarted(profile)).setup();
    }

    /** The background sheet the chat page shows. */
    private static app.chat.background.ChatBgPickerDialog background(ActivityChatPage page) {
        app.chat.background.ChatBgPickerDialog sheet = await(() -> fragment(page.getSupportFragmentManager(), app.chat.background.ChatBgPickerDialog.class));
        return await(() -> sheet.getView() != null ? sheet : null);
    }

    /** Taps the picture at position in the sheet's row of backgrounds. */
    private static void pickBackground(app.chat.background.ChatBgPickerDialog sheet, int position) {
        androidx.recyclerview.widget.RecyclerView row = sheet.binding.recyclerView;
        row.scrollToPosition(position);
        androidx.recyclerview.widget.RecyclerView.ViewHolder picture = await(() -> {
            com.py.hichat.AppTestRig.layOut(row);
            return row.findViewHolderForAdapterPosition(position);
        });
        picture.itemView.findViewById(R.id.imgPic).performClick();
    }

    /** A message's group cards open the group's join page; joining by a card's link makes me a member, an expired link is refused. */
    @Test
    public void openAGroupLinkFromAMessage() {
        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        List<Backend.Group> groups = new java.util.ArrayList<>();
        for (String[] g : new String[][] {{"1", "Team"}, {"2", "Club"}}) {
            Backend.Group group = new Backend.Group(g[0], g[1], new java.util.ArrayList<>(List.of(h.other.getMemberId())));
            h.stub.getBackend().getGroups().add(group);
            groups.add(group);
            JsonObject card = new JsonObject();
            card.addProperty("groupId", g[0]);
            card.addProperty("groupName", g[1]);
            card.addProperty("invitationLink", h.stub.getBackend().getGroupAdmin().state(group).getLink());
            cards.add(card);
        }
        h.stub.getBackend().getGroupAdmin().state(groups.get(0)).setLinkEnabled(false);
        h.stub.getBackend().getMessages().add(new Backend.Message("links-1", "SRV_USER_GROUP_INVITATION_LINK", "u" + h.other.getMemberId(),
                "u" + h.me.getMemberId(), AppUtils.INSTANCE.encrypt(cards.toString()), System.currentTimeMillis() - 60_000));
        ActivityChatPage page = h.openChat();

        com.py.hichat.chat.group.ActivityGroupJoin team = openCard(page, "Team");
        team.mBinding.nameView.performClick();
        await(() -> com.py.hichat.AppTestRig.dialog(team) != null);
        com.py.hichat.chat.group.ActivityGroupJoin club = openCard(page, "Club");
        assertEquals("Club", club.mBinding.timeView.getText().toString());
        club.mBinding.nameView.performClick();
        await(() -> groups.get(1).getMembers().contains(h.me.getMemberId()));
        assertEquals(false, groups.get(0).getMembers().contains(h.me.getMemberId()));
    }

    /** Taps the group card that shows name in the chat and opens the page it starts. */
    private static com.py.hichat.chat.group.ActivityGroupJoin openCard(ActivityChatPage page, String name) {
        View shown = await(() -> shownRow(page.getBinding().recyclerView, name));
        // The card's row (link_item_row) takes its taps on rlLinkItem, beside the name.
        ((View) shown.getParent()).findViewById(R.id.rlLinkItem).performClick();
        return org.robolectric.Robolectric.buildActivity(com.py.hichat.chat.group.ActivityGroupJoin.class, nextStarted(page)).setup().get();
    }

    /**
     * For a member of the HQJ platform, "pictures or video" of the group chat's photo/video choice opens the
     * assistant picker, which lists the chats with assistants (promoters) only; an assistant's chat opens from its row
     * with his messages, and a typed text reaches him (a blank one goes nowhere).
     */
    @Test
    public void chatWithAnAssistant() {
        h.stub.getBackend().getAccountJobs().extra(h.me).setMemberType(100);
        Backend.Account pat = h.rig.member("pat", "Pat", "+86", "13800000004");
        Backend.Account quinn = h.rig.member("quinn", "Quinn", "+86", "13800000005");
        h.stub.getBackend().getPromoters().addAll(List.of(pat.getMemberId(), quinn.getMemberId()));
        h.said(pat, h.me, "welcome aboard", System.currentTimeMillis() - 90_000);
        h.said(quinn, h.me, "ask me anything", System.currentTimeMillis() - 80_000);
        h.said(h.other, h.me, "not an assistant", System.currentTimeMillis() - 60_000);
        h.stub.getBackend().getGroups().add(new Backend.Group("1", "Team", new java.util.ArrayList<>(List.of(h.me.getMemberId()))));
        h.stub.getBackend().getMessages().add(new Backend.Message("g-1", "SRV_GROUP_SEND", "u" + h.me.getMemberId(), "g1",
                AppUtils.INSTANCE.encrypt("team note"), System.currentTimeMillis() - 30_000));
        androidx.recyclerview.widget.RecyclerView groups = h.showing(app.chat.ChatListFragment.class, "Team");
        ((app.chat.history.RecentChatViewHolder) groups.findContainingViewHolder(shownRow(groups, "Team"))).getRoot().performClick();
        com.py.hichat.chat.group.ActivityGroupChatPage chat = org.robolectric.Robolectric.buildActivity(com.py.hichat.chat.group.ActivityGroupChatPage.class, nextStarted(h.main)).setup().get();
        shadowOf(chat.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        chat.binding.repeatButton.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogPicsOrVideo).performClick();

        app.chat.tasks.AssistantListFragment list = await(() -> fragment(chat.getSupportFragmentManager(), app.chat.tasks.AssistantListFragment.class));
        await(() -> shownRow(list.binding.listView, "Quinn"));
        org.junit.Assert.assertNull(shownRow(list.binding.listView, h.other.getNickname()));
        // The list's search box keeps the assistants whose name holds its text; its clear icon brings them all back.
        list.binding.backCamera.setText("qui");
        await(() -> list.binding.listView.getAdapter().getItemCount() == 1 && shownRow(list.binding.listView, "Quinn") != null);
        list.binding.cameraLabel.performClick();
        await(() -> list.binding.listView.getAdapter().getItemCount() == 2);
        View row = await(() -> shownRow(list.binding.listView, "Pat"));
        // The row takes its taps on llRoot (ChatViewHolder).
        list.binding.listView.findContainingViewHolder(row).itemView.findViewById(R.id.llRoot).performClick();
        app.chat.tasks.AssistantChatFragment talk = await(() -> {
            app.chat.tasks.AssistantChatFragment f = fragment(chat.getSupportFragmentManager(), app.chat.tasks.AssistantChatFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
        await(() -> shownRow(talk.binding.messageList, "welcome aboard"));
        talk.binding.editText.setText("  ");
        talk.binding.imageSixth.performClick();
        talk.binding.editText.setText("thanks");
        talk.binding.imageSixth.performClick();
        await(() -> h.texts(h.me, pat).contains("thanks"));
        assertEquals(List.of("thanks"), h.texts(h.me, pat));
    }

    /**
     * A message of the other member is reported with its id and sender, in the chat with him and in a group; a
     * blank report cannot be sent.
     */
    @Test
    public void reportAMessage() {
        h.said(h.other, h.me, "hello", System.currentTimeMillis() - 120_000);
        Backend.Message spam = h.said(h.other, h.me, "cheap coins here", System.currentTimeMillis() - 60_000);
        h.stub.getBackend().getGroups().add(new Backend.Group("1", "Team", new java.util.ArrayList<>(List.of(h.me.getMemberId(), h.other.getMemberId()))));
        h.stub.getBackend().getMessages().add(new Backend.Message("g-1", "SRV_GROUP_SEND", "u" + h.other.getMemberId(), "g1",
                AppUtils.INSTANCE.encrypt("free coins, join now"), System.currentTimeMillis() - 30_000));
        ActivityChatPage page = h.openChat();
        View row = await(() -> shownRow(page.getBinding().recyclerView, "cheap coins here"));
        com.py.hichat.websocket.response.HistoryItem item = page.getChatItems().stream().filter(i -> i.getHistoryId().equals(spam.getHistoryId())).findFirst().get();
        // Opened directly: no binding slot, row, popup or message menu of the first commit builds the report listeners.
        new app.chat.ChatMessageClickListener(page, item.getChat(), 0).onClick(row);
        com.py.hichat.feedback.ActivityFeedbackAdd report = org.robolectric.Robolectric.buildActivity(com.py.hichat.feedback.ActivityFeedbackAdd.class, nextStarted(page)).setup().get();
        assertEquals(h.other.getNickname(), report.binding.reportNameText.getText().toString());
        report.binding.contentInput.setText("  ");
        org.junit.Assert.assertFalse(report.binding.submitButton.isEnabled());
        com.google.gson.JsonObject sent = send(report, "spam", 1);
        assertEquals(spam.getHistoryId(), sent.get("historyId").getAsString());
        assertEquals("u" + h.other.getMemberId(), sent.get("reportedMemberId").getAsString());
        assertEquals(h.other.getNickname(), sent.get("reportedNickname").getAsString());

        com.py.hichat.chat.group.ActivityGroupChatPage group = com.py.hichat.chat.group.GroupChatTestSupport.openGroup(h.main, "Team");
        View groupRow = await(() -> shownRow(group.binding.messageRecyclerView, "free coins, join now"));
        com.py.hichat.websocket.response.Chat said = group.getChatHistory().stream().filter(i -> i.getHistoryId().equals("g-1")).findFirst().get().getChat();
        new app.chat.tasks.GroupReportClickListener(group, said, 0).onClick(groupRow);
        com.py.hichat.feedback.ActivityFeedbackAdd second = org.robolectric.Robolectric.buildActivity(com.py.hichat.feedback.ActivityFeedbackAdd.class, nextStarted(group)).setup().get();
        String shownName = second.binding.reportNameText.getText().toString();
        org.junit.Assert.assertTrue(shownName.contains(h.other.getNickname()));
        sent = send(second, "scam", 2);
        assertEquals("g-1", sent.get("historyId").getAsString());
        assertEquals("u" + h.other.getMemberId(), sent.get("reportedMemberId").getAsString());
        assertEquals(shownName, sent.get("reportedNickname").getAsString());
    }

    /** Sends the report with this text; the request of the server's count-th feedback. */
    private com.google.gson.JsonObject send(com.py.hichat.feedback.ActivityFeedbackAdd report, String text, int count) {
        report.binding.contentInput.setText(text);
        report.binding.submitButton.performClick();
        List<stubserver.AccountJobs.Feedback> got = h.stub.getBackend().getAccountJobs().getFeedbacks();
        await(() -> got.size() == count);
        return got.get(count - 1).getRequest();
    }

    /** A bot button under a group message sends its callback to the bot; a button of a message the server no longer holds is refused. */
    @Test
    public void pressABotButton() {
        Backend.Account bot = h.rig.member("quizbot", "Quiz Bot", "+86", "13800000009");
        h.stub.getBackend().getGroups().add(new Backend.Group("1", "Team", new java.util.ArrayList<>(List.of(h.me.getMemberId(), bot.getMemberId()))));
        String question = "{\"text\":\"Lunch?\",\"replyMarkup\":{\"keyboard\":[[{\"text\":\"Yes\",\"callbackData\":\"lunch-yes\"},{\"text\":\"No\",\"callbackData\":\"lunch-no\"}]]}}";
        Backend.Message asked = new Backend.Message("bot-1", "SRV_GROUP_SEND_V2", "u" + bot.getMemberId(), "g1", AppUtils.INSTANCE.encrypt(question), System.currentTimeMillis() - 60_000);
        h.stub.getBackend().getMessages().add(asked);
        androidx.recyclerview.widget.RecyclerView groups = h.showing(app.chat.ChatListFragment.class, "Team");
        View row = shownRow(groups, "Team");
        ((app.chat.history.RecentChatViewHolder) groups.findContainingViewHolder(row)).getRoot().performClick();
        com.py.hichat.chat.group.ActivityGroupChatPage chat = org.robolectric.Robolectric.buildActivity(com.py.hichat.chat.group.ActivityGroupChatPage.class, nextStarted(h.main)).setup().get();

        View no = await(() -> shownRow(chat.binding.messageRecyclerView, "No"));
        no.performClick();
        JsonObject got = await(() -> h.stub.getBackend().getChatRoutes().getCallbackQueries().stream().findFirst().orElse(null));
        assertEquals("lunch-no", got.get("callbackData").getAsString());
        assertEquals("u" + bot.getMemberId(), got.get("botId").getAsString());
        h.stub.getBackend().getMessages().remove(asked);
        int toasts = ShadowToast.shownToastCount();
        shownRow(chat.binding.messageRecyclerView, "Yes").performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(1, h.stub.getBackend().getChatRoutes().getCallbackQueries().size());
    }
}
