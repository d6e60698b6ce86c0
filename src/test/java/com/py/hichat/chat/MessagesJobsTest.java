package com.py.hichat.chat;

import static com.py.hichat.chat.MessagesSetup.await;
import static com.py.hichat.chat.MessagesSetup.findText;
import static com.py.hichat.chat.MessagesSetup.longPress;
import static com.py.hichat.chat.MessagesSetup.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Intent;
import com.py.hichat.R;
import com.py.hichat.pictures.ActivityPictureList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.history.ChatHistoryViewHolder;
import app.util5.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /** Job 29: an own message is recalled for both sides, a received one deleted on this side only. */
    @Test
    public void recallOwnMessageAndDeleteReceivedOne() {
        String mine = chat.stored("SRV_USER_SEND", chat.me, chat.peer, "sent by mistake", 2000);
        String theirs = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "not for me", 1000);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "stays", 500);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;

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

    /** Job 33: the text of a message is copied to the clipboard from its menu. */
    @Test
    public void copyTextOfAMessage() {
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "the address is 5 Main St", 1000);
        ActivityChatPage page = chat.openChat();

        longPress(page.getBinding().recyclerView, "the address is 5 Main St");
        tapInDialog(R.id.copy_text_view);
        ClipboardManager clipboard = page.getSystemService(ClipboardManager.class);
        assertEquals("the address is 5 Main St", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Job 42: opening a chat sends the read receipt of the newest unread message to its sender. */
    @Test
    public void openingChatSendsReadReceipt() {
        chat.listen(chat.peer, chat.peerFrames);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "are you there?", 2000);
        String newest = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "hello?", 1000);
        chat.openChat();

        await(() -> chat.peerFrames.stream().anyMatch(f -> f.get("chatType").getAsString().equals("SRV_MSG_READ")
            && f.get("targetId").getAsString().equals(newest)));
    }

    /** Job 43: the chat album lists the pictures of the chat, opened as the contact's profile opens it. */
    @Test
    public void chatAlbumListsThePictures() {
        chat.stored("SRV_USER_IMAGE", chat.peer, chat.me, chat.stub.url() + "/file/files/a.png", 3000);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "not a picture", 2000);
        chat.stored("SRV_USER_IMAGE", chat.me, chat.peer, chat.stub.url() + "/file/files/b.png", 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPictureList.class)
            .putExtra("KEY_CONTACT_ID", "u" + chat.peer.getMemberId()).putExtra("KEY_DISPLAY_NAME", "Peer")
            .putExtra("KEY_IS_GROUP", false);
        ActivityPictureList album = Robolectric.buildActivity(ActivityPictureList.class, intent).setup().get();

        assertEquals(2, (int) await(() -> album.mPictureListRecyclerViewAdapter.getItemCount() == 2 ? 2 : null));
    }

    /** Job 30: several received messages are selected and deleted on this side; "for everyone" is not offered for them. */
    @Test
    public void selectSeveralMessagesAndDeleteThem() {
        String one = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "first note", 3000);
        String two = chat.stored("SRV_USER_SEND", chat.peer, chat.me, "second note", 2000);
        chat.stored("SRV_USER_SEND", chat.peer, chat.me, "third note", 1000);
        ActivityChatPage page = chat.openChat();
        RecyclerView list = page.getBinding().recyclerView;

        longPress(list, "first note");
        tapInDialog(R.id.select_text_view);
        MessagesSetup.tapRow(list, "first note");
        MessagesSetup.tapRow(list, "second note");
        page.getBinding().linearLayout9.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_del_for_all).getVisibility());
        tapInDialog(R.id.tv_del_for_me);

        await(() -> page.getChatItems().stream().noneMatch(h -> h.getHistoryId().equals(one) || h.getHistoryId().equals(two)));
        assertTrue(chat.stub.getBackend().getChatRoutes().getHidden().get(chat.me.getMemberId()).containsAll(List.of(one, two)));
        assertEquals("third note", MessagesSetup.scrollTo(list, "third note").getText().toString());
    }

    /** Each kind of message peer sends arrives over the WebSocket and shows in its own row. */
    @Test
    public void eachMessageKindReceivedShowsItsRow() {
        ActivityChatPage page = chat.openChat();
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
        assertEquals(View.VISIBLE, findText(await(() -> newestRow(page, 5)).itemView, "Carol").getVisibility());

        JsonArray links = new JsonArray();
        JsonObject link = new JsonObject();
        link.addProperty("groupId", "7");
        link.addProperty("groupName", "Fans");
        link.addProperty("invitationLink", "fans-link");
        links.add(link);
        chat.sendAsPeer(frame("CLI_USER_GROUP_INVITATION_LINK", links.toString()));
        assertEquals(View.VISIBLE, findText(await(() -> newestRow(page, 6)).getGridLayout(), "Fans").getVisibility());
    }
}
