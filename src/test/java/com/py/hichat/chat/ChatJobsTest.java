package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.confirm;
import static com.py.hichat.AppTestRig.fragment;
import static com.py.hichat.AppTestRig.nextStarted;
import static com.py.hichat.chat.ChatTestHelper.rowOption;
import static com.py.hichat.chat.ChatTestHelper.shownRow;
import static org.junit.Assert.assertEquals;

import app.util5.AppUtils;
import com.google.gson.JsonObject;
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

    /** Jobs 25, 26: the chat opens with its history and a typed text goes to the other member. */
    @Test
    public void openChatShowsHistoryAndSendsText() {
        h.said(h.other, h.me, "hello there", System.currentTimeMillis() - 60_000);
        ActivityChatPage page = h.openChat();
        await(() -> shownRow(page.getBinding().recyclerView, "hello there"));

        page.getBinding().chatInput.setText("  hi Ann ");
        page.getBinding().imageView23.performClick();
        await(() -> h.texts(h.me, h.other).contains("hi Ann"));
        await(() -> shownRow(page.getBinding().recyclerView, "hi Ann"));
        assertEquals("", page.getBinding().chatInput.getText().toString());
    }

    /** Job 27: a reply chosen from a message's menu goes out with the id of the message it answers. */
    @Test
    public void replyCarriesTheAnsweredMessage() {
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

    /** Job 28: editing an own message changes its text on the server and in the list. */
    @Test
    public void editChangesASentMessage() {
        Backend.Message mine = h.said(h.me, h.other, "see you at 5", System.currentTimeMillis() - 60_000);
        ActivityChatPage page = h.openChat();
        rowOption(page.getBinding().recyclerView, "see you at 5", R.id.edit_text_view);
        assertEquals("see you at 5", page.getBinding().chatInput.getText().toString());

        page.getBinding().chatInput.setText("see you at 6");
        page.getBinding().imageView23.performClick();
        await(() -> h.texts(h.me, h.other).equals(List.of("see you at 6")));
        await(() -> shownRow(page.getBinding().recyclerView, "see you at 6"));
    }

    /** Job 45: a stranger is added as a contact from the chat's stranger bar, which then goes. */
    @Test
    public void addTheOtherMemberFromTheChat() {
        ActivityChatPage page = h.openChat();
        await(() -> page.getBinding().linearLayout16.getVisibility() == View.VISIBLE);
        page.getBinding().linearLayout4.performClick();
        await(() -> h.stub.getBackend().getChatRoutes().getContacts().getOrDefault(h.me.getMemberId(), Set.of()).contains(h.other.getMemberId()));
        await(() -> page.getString(R.string.contacts_add_done).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> page.getBinding().linearLayout16.getVisibility() == View.GONE);
    }

    /** Job 46: the other member is blocked from the chat's stranger bar once confirmed; the input row gives way. */
    @Test
    public void blockTheOtherMemberFromTheChat() {
        ActivityChatPage page = h.openChat();
        await(() -> page.getBinding().linearLayout16.getVisibility() == View.VISIBLE);
        page.getBinding().linearLayout5.performClick();
        confirm(page);
        await(() -> h.stub.getBackend().getChatRoutes().getBlocks().getOrDefault(h.me.getMemberId(), Set.of()).contains(h.other.getMemberId()));
        await(() -> page.getString(R.string.contacts_block_done).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> page.getBinding().relativeLayout6.getVisibility() == View.GONE);
    }

    /** Job 34: a picture picked in the chat's gallery is uploaded and reaches the other member as a picture message. */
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
        new app.animation.FrameHostAdapter(page).onResult(new java.util.ArrayList<>(List.of(picked)));

        JsonObject got = await(() -> annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_IMAGE")).findFirst().orElse(null));
        String url = got.getAsJsonObject("chat").get("text").getAsString();
        okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertEquals(200, file.code());
        assertEquals(h.other.getMemberId(), got.get("toChatId").getAsString().substring(1));
    }

    /** Job 47: "my collection" on the Me tab opens the chat with myself; a note sent there is kept and shown. */
    @Test
    public void myCollectionKeepsANote() {
        com.py.hichat.MainActivity main = org.robolectric.Robolectric.buildActivity(com.py.hichat.MainActivity.class).setup().get();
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

    /** Job 36: a file picked in the document picker is uploaded and reaches the other member as a file message. */
    @Test
    public void sendAFile() throws Exception {
        List<JsonObject> annGets = h.listenAs(h.other);
        ActivityChatPage page = h.openChat();
        java.io.File doc = new java.io.File(page.getCacheDir(), "agenda.txt");
        java.nio.file.Files.writeString(doc.toPath(), "1. lunch");
        page.openFilePicker();
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        android.content.Intent picked = new android.content.Intent().putExtra("selected_media", new java.util.ArrayList<>(List.of(
                new com.melvora.data.media.MiMedia(1, "agenda.txt", android.net.Uri.fromFile(doc).toString(), 0))));
        org.robolectric.Shadows.shadowOf(page).receiveResult(picker, android.app.Activity.RESULT_OK, picked);

        JsonObject got = await(() -> annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_FILE")).findFirst().orElse(null));
        String url = AppUtils.INSTANCE.decrypt(got.getAsJsonObject("chat").get("text").getAsString());
        okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        org.junit.Assert.assertTrue(file.body().string().contains("1. lunch"));
    }

    /** Job 35: a video picked in the gallery goes up in 1 MiB chunks with its first frame as cover and reaches the other member whole. */
    @Test
    public void sendAVideo() throws Exception {
        List<JsonObject> annGets = h.listenAs(h.other);
        ActivityChatPage page = h.openChat();
        org.robolectric.Shadows.shadowOf(page.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        byte[] clip = new byte[1024 * 1024 + 100];
        java.util.Arrays.fill(clip, (byte) 7);
        java.io.File video = new java.io.File(page.getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(video.toPath(), clip);
        // The phone's decoder gives the clip's first frame.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(video.getPath()), 0,
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setRealPath(video.getPath());
        picked.setDuration(3000);
        new app.util5.VideoPickResultListener(page, page.chatId, false).onResult(new java.util.ArrayList<>(List.of(picked)));

        JsonObject got = await(() -> annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_VIDEO")).findFirst().orElse(null));
        String url = got.getAsJsonObject("chat").get("text").getAsString();
        okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        org.junit.Assert.assertArrayEquals(clip, file.body().bytes());
        assertEquals(3, got.getAsJsonObject("chat").get("videoSeconds").getAsInt());
    }

    /** Job 39: a contact's card picked on the name-card screen opened from the chat reaches the other member. */
    @Test
    public void sendAContactCard() {
        stubserver.Backend.Account bob = h.stub.getBackend().addAccount("bob", "Bob", "+86", "13800000003", "bob@example.com", "pw123456");
        h.stub.getBackend().getChatRoutes().getContacts().computeIfAbsent(h.me.getMemberId(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(bob.getMemberId());
        List<JsonObject> annGets = h.listenAs(h.other);
        ActivityChatPage page = h.openChat();
        page.getBinding().linearLayout14.performClick();
        android.content.Intent opened = nextStarted(page);
        com.py.hichat.chat.namecard.ActivitySendNameCard cards = org.robolectric.Robolectric.buildActivity(com.py.hichat.chat.namecard.ActivitySendNameCard.class, opened).setup().get();

        View name = await(() -> shownRow(cards.mBinding.resultList, "Bob"));
        // The row takes its taps on llRoot (NameCardContactViewHolder).
        cards.mBinding.resultList.findContainingViewHolder(name).itemView.findViewById(R.id.llRoot).performClick();
        cards.mBinding.emptyText.performClick();
        JsonObject got = await(() -> annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_CONTACT_CARD")).findFirst().orElse(null));
        assertEquals(bob.getMemberId(), AppUtils.INSTANCE.decrypt(got.getAsJsonObject("chat").get("text").getAsString()));
        assertEquals("u" + h.other.getMemberId(), got.get("toChatId").getAsString());
    }

    /** Job 40: a group link typed in the chat's group-link sheet is checked (a bad one is named) and the good one reaches the other member. */
    @Test
    public void sendAGroupLink() {
        stubserver.Backend.Group team = new stubserver.Backend.Group("1", "Team", new java.util.ArrayList<>(List.of(h.me.getMemberId())));
        h.stub.getBackend().getGroups().add(team);
        String link = h.stub.getBackend().getGroupAdmin().state(team).getLink();
        List<JsonObject> annGets = h.listenAs(h.other);
        ActivityChatPage page = h.openChat();
        page.getBinding().linearLayout11.performClick();
        app.chat.GroupLinkDialogFragment sheet = await(() -> fragment(page.getSupportFragmentManager(), app.chat.GroupLinkDialogFragment.class));

        sheet.binding.messageInput.setText("nosuchlink");
        sheet.binding.titleText.performClick();
        await(() -> sheet.binding.subtitleText.getVisibility() == View.VISIBLE && sheet.binding.subtitleText.getText().toString().contains("nosuchlink"));
        sheet.binding.messageInput.setText(link);
        sheet.binding.titleText.performClick();
        JsonObject got = await(() -> annGets.stream().filter(f -> f.get("chatType").getAsString().equals("SRV_USER_GROUP_INVITATION_LINK")).findFirst().orElse(null));
        assertEquals(link, AppUtils.INSTANCE.decrypt(got.getAsJsonObject("chat").get("text").getAsString()));
        await(() -> !sheet.isAdded());
    }
}
