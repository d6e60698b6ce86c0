package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.chat.ChatTestHelper.page;
import static com.py.hichat.chat.ChatTestHelper.shownRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.util5.AppUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatListFragment;
import app.chat.RecentChatFragment;
import app.chat.RecentChatListFragment;
import app.chat.RecentChatsFragment;
import app.chat.RecommendGroupDialog;
import app.chat.history.RecentChatViewHolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Backend;

/** The chat list jobs, on MainActivity's Chats tab against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChatListJobsTest {
    private ChatTestHelper h;
    private MainActivity main;

    @Before
    public void setUp() {
        h = new ChatTestHelper();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /** The program from its start, on the main screen's Chats tab once its All page shows text. */
    private RecentChatFragment chatsTab(String shown) {
        h.showing(RecentChatListFragment.class, shown);
        main = h.main;
        return h.chats;
    }

    /**
     * The chat list shows each chat with its newest message, under All and under Contacts; a new message in
     * either chat takes its place by itself (SRV_RECENT_UPDATE). Ann and Bob are strangers (no contacts): the current list
     * has no stranger tab, their chats show among the one-to-one chats.
     */
    @Test
    public void chatListShowsRecentChats() {
        Backend.Account bob = bob();
        h.said(h.other, h.me, "first", System.currentTimeMillis() - 120_000);
        h.said(h.other, h.me, "see you soon", System.currentTimeMillis() - 60_000);
        h.said(bob, h.me, "from bob", System.currentTimeMillis() - 90_000);
        RecentChatFragment chats = chatsTab("see you soon");

        RecyclerView all = page(chats, RecentChatListFragment.class);
        await(() -> shownRow(all, h.other.getNickname()));
        await(() -> shownRow(all, "from bob"));
        assertNull(shownRow(all, "first"));
        h.sends(h.other, h.me, "on my way");
        h.sends(bob, h.me, "bob again");
        await(() -> shownRow(all, "on my way") != null && shownRow(all, "bob again") != null);
        assertNull(shownRow(all, "see you soon"));
        chats.mBinding.tabLayout.getTabAt(1).select();
        RecyclerView contacts = page(chats, RecentChatsFragment.class);
        await(() -> shownRow(contacts, "on my way"));
        await(() -> shownRow(contacts, "bob again"));
    }

    /** A third member, Bob. */
    private Backend.Account bob() {
        return h.stub.getBackend().addAccount("bob", "Bob", "+86", "13800000003", "bob@example.com", "pw123456");
    }

    /** Long-presses the row of list that shows text and picks the menu entry id. */
    private static void rowMenu(RecyclerView list, String text, int id) {
        View shown = await(() -> shownRow(list, text));
        ((RecentChatViewHolder) list.findContainingViewHolder(shown)).getRoot().performLongClick();
        await(() -> ShadowDialog.getLatestDialog()).findViewById(id).performClick();
    }

    /** Whether the row of list that shows text shows the pin. */
    private static boolean pinShown(RecyclerView list, String text) {
        View shown = shownRow(list, text);
        return shown != null && ((RecentChatViewHolder) list.findContainingViewHolder(shown)).getPinIcon().getVisibility() == View.VISIBLE;
    }

    /** A chat is pinned from its row's menu and unpinned again; the server keeps the pin and the row shows it. */
    @Test
    public void pinAndUnpinAChat() {
        h.said(h.me, h.other, "call me", System.currentTimeMillis() - 60_000);
        h.said(bob(), h.me, "from bob", System.currentTimeMillis() - 30_000);
        RecyclerView all = page(chatsTab("call me"), RecentChatListFragment.class);
        String chat = "u" + h.other.getMemberId();

        rowMenu(all, "call me", R.id.pin_text);
        await(() -> h.stub.getBackend().getChatRoutes().getPinnedChats().getOrDefault(h.me.getMemberId(), Set.of()).contains(chat));
        await(() -> pinShown(all, "call me"));
        assertEquals(Set.of(chat), h.stub.getBackend().getChatRoutes().getPinnedChats().get(h.me.getMemberId()));
        assertTrue(!pinShown(all, "from bob"));

        rowMenu(all, "call me", R.id.pin_text);
        await(() -> !h.stub.getBackend().getChatRoutes().getPinnedChats().getOrDefault(h.me.getMemberId(), Set.of()).contains(chat));
        await(() -> !pinShown(all, "call me"));
    }

    /** A chat is deleted from its row's menu: the server drops it and the row goes. */
    @Test
    public void deleteAChat() {
        String id = h.said(h.other, h.me, "old news", System.currentTimeMillis() - 60_000).getHistoryId();
        String kept = h.said(bob(), h.me, "from bob", System.currentTimeMillis() - 30_000).getHistoryId();
        RecentChatFragment chats = chatsTab("old news");
        RecyclerView all = page(chats, RecentChatListFragment.class);

        rowMenu(all, "old news", R.id.tv_count);
        await(() -> main.getString(R.string.delete_chat_done).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> shownRow(all, "old news") == null);
        assertTrue(h.stub.getBackend().getChatRoutes().getHidden().get(h.me.getMemberId()).contains(id));
        assertTrue(!h.stub.getBackend().getChatRoutes().getHidden().get(h.me.getMemberId()).contains(kept));
        assertTrue(shownRow(all, "from bob") != null);
    }

    /** Typing in the chat list's search keeps the chats whose name matches; clearing it brings all back. */
    @Test
    public void searchChatsByName() {
        Backend.Account bob = bob();
        h.said(h.other, h.me, "from ann", System.currentTimeMillis() - 120_000);
        h.said(bob, h.me, "from bob", System.currentTimeMillis() - 60_000);
        RecentChatFragment chats = chatsTab("from ann");
        RecyclerView all = page(chats, RecentChatListFragment.class);
        await(() -> shownRow(all, "from ann"));

        chats.mBinding.searchEdit.setText("BO");
        await(() -> shownRow(all, "from ann") == null);
        await(() -> shownRow(all, "from bob"));
        chats.mBinding.searchEdit.setText("");
        await(() -> shownRow(all, "from ann"));
    }

    /** Long-presses the chat list's tab at position and picks the popup entry id. */
    private void tabMenu(RecentChatFragment chats, int position, int id) {
        chats.mBinding.tabLayout.getTabAt(position).select();
        await(() -> chats.mBinding.tabLayout.getTabAt(position).view.performLongClick());
        await(() -> org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow()).getContentView().findViewById(id).performClick();
    }

    /** Whether the row of list that shows text shows its unread dot. */
    private static boolean unreadShown(RecyclerView list, String text) {
        View shown = shownRow(list, text);
        return shown != null && ((RecentChatViewHolder) list.findContainingViewHolder(shown)).getUnreadDot().getVisibility() == View.VISIBLE;
    }

    /** The Contacts tab's menu marks its chats read; the unread dots go, a group's stays. */
    @Test
    public void markTheChatsOfATabRead() {
        h.stub.getBackend().getGroups().add(new Backend.Group("1", "Team", new ArrayList<>(List.of(h.me.getMemberId(), h.other.getMemberId()))));
        h.said(h.other, h.me, "unread note", System.currentTimeMillis() - 60_000);
        h.said(bob(), h.me, "from bob", System.currentTimeMillis() - 50_000);
        h.stub.getBackend().getMessages().add(new Backend.Message("g-1", "SRV_GROUP_SEND", "u" + h.other.getMemberId(), "g1",
                AppUtils.INSTANCE.encrypt("team note"), System.currentTimeMillis() - 30_000));
        RecentChatFragment chats = chatsTab("unread note");
        RecyclerView all = page(chats, RecentChatListFragment.class);
        await(() -> unreadShown(all, "unread note") && unreadShown(all, "from bob"));

        tabMenu(chats, 1, R.id.item_clear_history);
        RecyclerView contacts = page(chats, RecentChatsFragment.class);
        await(() -> !unreadShown(contacts, "unread note") && !unreadShown(contacts, "from bob"));
        chats.mBinding.tabLayout.getTabAt(0).select();
        await(() -> !unreadShown(all, "unread note"));
        assertTrue(unreadShown(all, "team note"));
    }

    /** The Groups tab's menu turns the notifications of its chats off; the server keeps it and the row shows the muted bell. */
    @Test
    public void turnOffTheNotificationsOfATab() {
        for (String[] g : new String[][] {{"1", "Team"}, {"2", "Club"}}) {
            h.stub.getBackend().getGroups().add(new Backend.Group(g[0], g[1], new ArrayList<>(List.of(h.me.getMemberId(), h.other.getMemberId()))));
            h.stub.getBackend().getMessages().add(new Backend.Message("g-" + g[0], "SRV_GROUP_SEND", "u" + h.other.getMemberId(), "g" + g[0],
                    AppUtils.INSTANCE.encrypt(g[1] + " note"), System.currentTimeMillis() - 30_000));
        }
        RecentChatFragment chats = chatsTab("Team");
        RecyclerView groups = page(chats, ChatListFragment.class);

        tabMenu(chats, 2, R.id.item_all_chat_notify);
        await(() -> h.stub.getBackend().getChatRoutes().getMutedChats().getOrDefault(h.me.getMemberId(), Set.of()).containsAll(Set.of("g1", "g2")));
        for (String name : List.of("Team", "Club"))
            await(() -> {
                View shown = shownRow(groups, name);
                return shown != null && ((RecentChatViewHolder) groups.findContainingViewHolder(shown)).getMuteIcon().getVisibility() == View.VISIBLE;
            });
    }

    /** The main screen offers the groups recommended to me; joining them makes me a member and closes the offer. */
    @Test
    public void joinTheRecommendedGroups() {
        Backend.Group lounge = new Backend.Group("7", "Lounge", new ArrayList<>(List.of(h.other.getMemberId())));
        Backend.Group garden = new Backend.Group("8", "Garden", new ArrayList<>(List.of(h.other.getMemberId())));
        h.stub.getBackend().getGroups().addAll(List.of(lounge, garden));
        h.start();
        main = h.main;
        RecommendGroupDialog offer = await(() -> (RecommendGroupDialog) main.getSupportFragmentManager().findFragmentByTag("RecommendGroupDialog"));
        await(() -> offer.binding.titleTextView.isEnabled());

        // Fewer groups than the offer asks for (both of two) keep the join button off; taps wait out the buttons' debounce.
        tapRow(offer, "Garden");
        await(() -> !offer.binding.titleTextView.isEnabled());
        tapRow(offer, "Garden");
        await(() -> offer.binding.titleTextView.isEnabled());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        offer.binding.titleTextView.performClick();
        await(() -> lounge.getMembers().contains(h.me.getMemberId()) && garden.getMembers().contains(h.me.getMemberId()));
        await(() -> !offer.isAdded());
    }

    /** Taps the offer's row of that group (its llRoot) once the debounce of the last tap has passed. */
    private static void tapRow(RecommendGroupDialog offer, String name) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View shown = await(() -> shownRow(offer.binding.recyclerView, name));
        offer.binding.recyclerView.findContainingViewHolder(shown).itemView.findViewById(R.id.llRoot).performClick();
    }

    /** The tab menu offers "mark read" only where the tab itself holds an unread chat. */
    @Test
    public void tabMenuOffersMarkReadOnlyForItsOwnUnreadChats() {
        h.stub.getBackend().getGroups().add(new Backend.Group("1", "Team", new ArrayList<>(List.of(h.me.getMemberId(), h.other.getMemberId()))));
        h.said(h.me, h.other, "all read here", System.currentTimeMillis() - 60_000);
        h.stub.getBackend().getMessages().add(new Backend.Message("g-1", "SRV_GROUP_SEND", "u" + h.other.getMemberId(), "g1",
                AppUtils.INSTANCE.encrypt("team note"), System.currentTimeMillis() - 30_000));
        RecentChatFragment chats = chatsTab("team note");
        await(() -> unreadShown(page(chats, RecentChatListFragment.class), "team note"));

        for (int tab = 1; tab <= 2; tab++) {
            int position = tab;
            chats.mBinding.tabLayout.getTabAt(position).select();
            await(() -> chats.mBinding.tabLayout.getTabAt(position).view.performLongClick());
            android.widget.PopupWindow menu = await(() -> {
                android.widget.PopupWindow shown = org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
                return shown != null && shown.isShowing() ? shown : null;
            });
            assertEquals(position == 2 ? View.VISIBLE : View.GONE, menu.getContentView().findViewById(R.id.content_layout).getVisibility());
            menu.dismiss();
        }
    }
}
