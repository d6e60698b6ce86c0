package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.shown;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatListFragment;
import app.chat.RecentChatFragment;
import app.chat.RecentChatListFragment;
import app.chat.RecentChatsFragment;
import app.chat.history.RecentChatViewHolder;
import app.util5.AppUtils;
import app.util5.WebSocketManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.Robolectric;
import stubserver.Backend;
import stubserver.StubServer;

/** The chat tests' setup: the stub server with me and one other member; the app started as me from its launcher. */
final class ChatTestHelper {
    final AppTestRig rig = new AppTestRig();
    final StubServer stub = rig.stub;
    final Backend.Account me = rig.member("me", "Me", "+86", "13800000001");
    final Backend.Account other = rig.member("ann", "Ann", "+86", "13800000002");
    MainActivity main;
    RecentChatFragment chats;
    /** Who the app logs in as (otherOpensChat turns it to other). */
    private Backend.Account user = me;

    ChatTestHelper() {
        // So does the picker library's double-tap guard, with a time of an earlier test's clock.
        try {
            java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The program from its start, logged in as me, on the Chats tab once the main screen has its IM socket open (MainStartup). */
    RecentChatFragment start() {
        main = AppTestRig.startApp(user);
        RecentChatFragment chats = chatsTab();
        // The main screen and the Chats tab both fetch the recent chats at the start, each moving the fetch mark; when the
        // main screen's answer is stored after the tab read its store, the tab shows those chats once it is shown again
        // (back from the Me tab).
        long end = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < end && storedChats() == 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        for (long settle = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < settle; )
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        if (chats.getAllChats().size() < storedChats()) chats = showAgain();
        this.chats = chats;
        return chats;
    }

    /** The Chats tab shown again, back from the Me tab. */
    private RecentChatFragment showAgain() {
        main.binding.profileTabButton.performClick();
        main.binding.homeTabButton.performClick();
        return chats = chatsTab();
    }

    /** From the start, the list of the Chats tab's page tab once it shows text (shown again while the store holds more). */
    RecyclerView showing(Class<? extends Fragment> tab, String text) {
        start();
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; showAgain()) {
            RecyclerView list = page(chats, tab);
            for (long next = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < next; ) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if (shownRow(list, text) != null) return list;
            }
        }
        throw new AssertionError("timed out");
    }

    /** The chats the phone's recent-chat store holds (read off the main thread, as the app reads it). */
    private int storedChats() {
        try {
            return java.util.concurrent.CompletableFuture.supplyAsync(() -> RecentChatDatabase.getInstance(main).getRecentChatDao().getRecentChats().size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private RecentChatFragment chatsTab() {
        return await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
            return shown instanceof RecentChatFragment && shown.isResumed() ? (RecentChatFragment) shown : null;
        });
    }

    /** From the start, opens the chat with who as a user does: taps its row on the Chats tab (All). */
    ActivityChatPage openChat(Backend.Account who) {
        RecyclerView list = showing(RecentChatListFragment.class, who.getNickname());
        View row = shownRow(list, who.getNickname());
        ((RecentChatViewHolder) list.findContainingViewHolder(row)).getRoot().performClick();
        return Robolectric.buildActivity(ActivityChatPage.class, AppTestRig.nextStarted(main)).setup().get();
    }

    /** From the start, opens the chat with other (on the list once a message of theirs is stored). */
    ActivityChatPage openChat() {
        if (texts(other, me).isEmpty() && texts(me, other).isEmpty()) said(other, me, "hi", System.currentTimeMillis() - 300_000);
        return openChat(other);
    }

    /**
     * The other member's side: the app logged out from the Me tab and, started anew (no IM socket, as a new process),
     * logged in as other from its launcher, on the chat with me opened from the Chats tab.
     */
    ActivityChatPage otherOpensChat(ActivityChatPage page) {
        page.finish();
        main.binding.profileTabButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((app.menu.SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerLayout)).mBinding.menuIcon.performClick();
        // The login screen once logged out, past the screens the chat opened before (the gallery's).
        while (!AppTestRig.nextStarted(main).getComponent().getClassName().equals(com.py.hichat.login.ActivityLogin.class.getName())) continue;
        WebSocketManager.getInstance().getWebSocket().cancel();
        WebSocketManager.setInstance(null);
        user = other;
        return openChat(me);
    }

    /** who's other phone sends text to to, as the app's sendUserText does. */
    void sends(Backend.Account from, Backend.Account to, String text) {
        JsonObject send = new JsonObject();
        send.addProperty("chatType", "CLI_USER_SEND");
        send.addProperty("id", UUID.randomUUID().toString());
        send.addProperty("toChatId", "u" + to.getMemberId());
        send.addProperty("text", AppUtils.INSTANCE.encrypt(text));
        rig.phone(from, frame -> { }).send(send.toString());
    }

    /** The list of the chat list's tab page of this class: its RecyclerView that shows the page's adapter. */
    static RecyclerView page(RecentChatFragment chats, Class<? extends Fragment> tab) {
        return await(() -> {
            for (Fragment f : chats.getChildFragmentManager().getFragments())
                if (tab.isInstance(f) && f.getView() != null) return listOf(f.getView(), adapterOf(f));
            return null;
        });
    }

    private static Object adapterOf(Fragment f) {
        if (f instanceof RecentChatListFragment) return ((RecentChatListFragment) f).mRecentChatListRecyclerViewAdapter;
        if (f instanceof RecentChatsFragment) return ((RecentChatsFragment) f).mRecentChatListRecyclerViewAdapter;
        return ((ChatListFragment) f).mRecentChatListRecyclerViewAdapter;
    }

    private static RecyclerView listOf(View root, Object adapter) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() == adapter) return (RecyclerView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listOf(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) return found;
            }
        return null;
    }

    /** A message stored on the server, as the other member's app would have sent it. */
    Backend.Message said(Backend.Account from, Backend.Account to, String text, long time) {
        Backend.Message m = new Backend.Message(UUID.randomUUID().toString(), "SRV_USER_SEND",
                "u" + from.getMemberId(), "u" + to.getMemberId(), AppUtils.INSTANCE.encrypt(text), time);
        stub.getBackend().getMessages().add(m);
        return m;
    }

    /** The texts the stub server holds from sender to receiver, decrypted. */
    List<String> texts(Backend.Account from, Backend.Account to) {
        List<String> out = new java.util.ArrayList<>();
        for (Backend.Message m : stub.getBackend().getMessages())
            if (m.getFromChatId().equals("u" + from.getMemberId()) && m.getToChatId().equals("u" + to.getMemberId()))
                out.add(AppUtils.INSTANCE.decrypt(m.getText()));
        return out;
    }

    /** The row of the list that shows text, the list laid out at a phone's size. */
    static TextView shownRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        AppTestRig.layOut(list); // at a phone's size: the test screen's 470dp shows the lists' first row only
        return shown(list, text);
    }

    /** The frames a second client logged in as who receives, as the other member's phone would. */
    List<JsonObject> listenAs(Backend.Account who) {
        List<JsonObject> frames = new CopyOnWriteArrayList<>();
        rig.phone(who, text -> frames.add(JsonParser.parseString(text).getAsJsonObject()));
        return frames;
    }

    /** Long-presses the row that shows text and picks the menu option id. */
    static void rowOption(androidx.recyclerview.widget.RecyclerView list, String text, int id) {
        View row = await(() -> shownRow(list, text));
        while (!row.performLongClick()) row = (View) row.getParent();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stop() {
        rig.stop();
    }
}
