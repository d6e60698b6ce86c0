package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.shown;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.RecentChatListFragment;
import app.chat.history.RecentChatViewHolder;
import com.google.gson.JsonObject;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.WebSocket;
import org.robolectric.Robolectric;
import stubserver.Backend;
import stubserver.StubServer;

/**
 * Shared setup of the message jobs: the stub server with two members, the chat page with "peer"
 * opened from the program's start as "me", and peer's own IM socket on the stub.
 */
final class MessagesSetup {
    final AppTestRig rig = new AppTestRig();
    final StubServer stub = rig.stub;
    final Backend.Account me = rig.member("me", "Me", "+86", "13800000001");
    final Backend.Account peer = rig.member("peer", "Peer", "+86", "13800000002");
    /** The frames peer's socket received, oldest first. */
    final List<JsonObject> peerFrames = new CopyOnWriteArrayList<>();
    private WebSocket peerSocket;

    /** A message already on the server, sent from one member to the other sendTime ms ago; its historyId. */
    String stored(String type, Backend.Account from, Backend.Account to, String text, long ago) {
        return stored(type, from, "u" + to.getMemberId(), text, ago);
    }

    /** The same, sent to a chat id (a group's "g" id). */
    String stored(String type, Backend.Account from, String toChatId, String text, long ago) {
        String id = java.util.UUID.randomUUID().toString();
        stub.getBackend().getMessages().add(new Backend.Message(id, type, "u" + from.getMemberId(), toChatId,
            app.util5.AppUtils.INSTANCE.encrypt(text), System.currentTimeMillis() - ago));
        return id;
    }

    /**
     * Opens the chat with peer from the program's start: launcher, login form, the main screen's
     * Chats tab, peer's row tapped (a message between them is on the server first), once the app's
     * IM socket, opened by the main screen, is up.
     */
    ActivityChatPage openChat() {
        // The app is in the foreground while a screen of it shows (ProcessLifecycleOwner tells it on a phone).
        com.py.hichat.HiChatApplication.Companion.getInstance().setInForeground(true);
        MainActivity main = AppTestRig.startApp(me);
        await(() -> app.support.CommonUtils.Companion.getInstance().getState() == 2);
        listen(me);
        // The main screen renews the login's token as it starts (MainStartup), racing the first tab's fetch; the Chats
        // tab, tapped once the socket is up, fetches with the renewed one.
        main.binding.homeTabButton.performClick();
        View row = await(() -> {
            Fragment chats = main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
            RecentChatListFragment all = chats == null ? null : AppTestRig.fragment(chats.getChildFragmentManager(), RecentChatListFragment.class);
            if (all == null || all.getView() == null) return null;
            AppTestRig.layOut(all.getView());
            return shown(all.getView(), peer.getNickname());
        });
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ((RecentChatViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).getRoot().performClick();
        return Robolectric.buildActivity(ActivityChatPage.class, AppTestRig.nextStarted(main)).setup().get();
    }

    /** Lays a sheet's list out at a phone's size (the test screen's 470dp leaves the forward sheet's list 0 high). */
    static void screenHigh(View list) {
        AppTestRig.layOut(list);
    }

    /** Peer sends one frame to me over peer's own IM socket. */
    void sendAsPeer(JsonObject frame) {
        if (peerSocket == null) peerSocket = listen(peer, peerFrames);
        frame.addProperty("toChatId", "u" + me.getMemberId());
        peerSocket.send(frame.toString());
    }

    /** An authenticated IM socket of account on the stub; frames collects what it receives. */
    WebSocket listen(Backend.Account account, List<JsonObject> frames) {
        return rig.phone(account, text -> frames.add(Backend.Companion.json(text)));
    }

    /** Waits until the stub has authenticated account's sockets: a socket of its own gets SRV_AUTH after them. */
    private void listen(Backend.Account account) {
        listen(account, new CopyOnWriteArrayList<>()).cancel();
    }

    /** The first frame of this type among frames, waiting for it. */
    static JsonObject frameOf(List<JsonObject> frames, String type) {
        return await(() -> frames.stream().filter(f -> f.get("chatType").getAsString().equals(type)).findFirst().orElse(null));
    }

    /** The view showing text in a row of list, scrolled to as a user scrolls to it (from the newest row up). */
    static TextView scrollTo(View list, String text) {
        return await(() -> {
            TextView found = shown(list, text);
            if (found != null || !(list instanceof androidx.recyclerview.widget.RecyclerView)) return found;
            androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
            for (int i = rows.getAdapter().getItemCount() - 1; i >= 0 && found == null; i--) {
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                found = shown(list, text);
            }
            return found;
        });
    }

    /** Long-presses the message row that shows text, as a finger on it does. */
    static void longPress(View list, String text) {
        View view = scrollTo(list, text);
        while (!view.isLongClickable() && view.getParent() != list) view = (View) view.getParent();
        // A received row takes long presses on its content block, an own row on its text.
        if (!view.isLongClickable()) view = view.findViewById(com.py.hichat.R.id.rlContent);
        view.performLongClick();
    }

    /** Taps the row (or list item) that shows text where a finger taps it: the clickable view around the text. */
    static void tap(View root, String text) {
        View view = await(() -> shown(root, text));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** The container of a message row around the text, where a row takes its taps. */
    static void tapRow(View list, String text) {
        View view = scrollTo(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        view.findViewById(com.py.hichat.R.id.rlContent).performClick();
    }

    /** Taps the view of the open option dialog with this id. */
    static void tapInDialog(int id) {
        android.app.Dialog dialog = await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        dialog.findViewById(id).performClick();
    }

    void stop() {
        rig.stop();
    }
}
