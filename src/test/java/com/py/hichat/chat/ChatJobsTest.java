package com.py.hichat.chat;

import static com.py.hichat.chat.ChatTestHelper.await;
import static com.py.hichat.chat.ChatTestHelper.shownRow;
import static org.junit.Assert.assertEquals;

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
}
