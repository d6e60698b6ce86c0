package com.py.hichat.chat;

import static com.py.hichat.chat.ChatTestHelper.await;
import static com.py.hichat.chat.ChatTestHelper.shownRow;
import static com.py.hichat.chat.ChatTestHelper.rowOption;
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

    /** Presses the confirming button of the app's message dialog on page. */
    private static void confirm(ActivityChatPage page) {
        await(() -> page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof app.util5.CustomDialogFragment)
                .map(f -> (app.util5.CustomDialogFragment) f).findFirst().orElse(null)).binding.subtitleText.performClick();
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
}
