package com.py.hichat.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.util5.AppUtils;
import app.util5.WebSocketManager;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.util.UtilSavedSettings;
import java.util.UUID;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The chat tests' setup: the stub server with me and one other member, logged in as me. */
final class ChatTestHelper {
    final StubServer stub;
    final Backend.Account me;
    final Backend.Account other;

    ChatTestHelper() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        stub = new StubServer(new Backend()).start();
        me = stub.getBackend().addAccount("me", "Me", "+86", "13800000001", "me@example.com", "pw123456");
        other = stub.getBackend().addAccount("ann", "Ann", "+86", "13800000002", "ann@example.com", "pw123456");
        // The app's settings objects outlive one test in this JVM; the socket of the last test is closed.
        if (WebSocketManager.getInstance() != null && WebSocketManager.getInstance().getWebSocket() != null)
            WebSocketManager.getInstance().getWebSocket().cancel();
        WebSocketManager.setInstance(null);
        UtilSavedSettings.INSTANCE.setAgreedPrivacy(true);
        UtilSavedSettings.INSTANCE.setBaseApi(stub.url());
        LoginInfoData.INSTANCE.setToken(stub.getBackend().openSession(me));
        LoginInfoData.INSTANCE.setTokenHead(stub.getBackend().getTokenHead());
        // The main screen has the socket open before any chat is opened (MainStartup).
        WebSocketManager socket = app.support.CommonUtils.Companion.getInstance();
        socket.connect();
        await(() -> socket.getState() == 2);
    }

    /** A message stored on the server, as the other member's app would have sent it. */
    Backend.Message said(Backend.Account from, Backend.Account to, String text, long time) {
        Backend.Message m = new Backend.Message(UUID.randomUUID().toString(), "SRV_USER_SEND",
                "u" + from.getMemberId(), "u" + to.getMemberId(), AppUtils.INSTANCE.encrypt(text), time);
        stub.getBackend().getMessages().add(m);
        return m;
    }

    /** Opens the chat with other as a recent-chat row does. */
    ActivityChatPage openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChatPage.class)
                .putExtra("KEY_CONTACT", other.getMemberId()).putExtra("KEY_CONTACT_NAME", other.getNickname());
        return Robolectric.buildActivity(ActivityChatPage.class, intent).setup().get();
    }

    /** The texts the stub server holds from sender to receiver, decrypted. */
    java.util.List<String> texts(Backend.Account from, Backend.Account to) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Backend.Message m : stub.getBackend().getMessages())
            if (m.getFromChatId().equals("u" + from.getMemberId()) && m.getToChatId().equals("u" + to.getMemberId()))
                out.add(AppUtils.INSTANCE.decrypt(m.getText()));
        return out;
    }

    /** Runs the main looper until check gives a value other than null/false, at most 10 s. */
    static <T> T await(Supplier<T> check) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The first shown TextView under root whose text is text. */
    static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The row of the list that shows text. The screen's plain layout stacks every view of the page
     * above the list, so the list is laid out here at a phone's size to show its rows.
     */
    static TextView shownRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return shown(list, text);
    }

    /** The frames a second client logged in as who receives, as the other member's phone would. */
    java.util.List<com.google.gson.JsonObject> listenAs(Backend.Account who) {
        java.util.List<com.google.gson.JsonObject> frames = new java.util.concurrent.CopyOnWriteArrayList<>();
        String token = stub.getBackend().getTokenHead() + stub.getBackend().openSession(who);
        new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder().url(stub.url() + "/ws/im/echo").build(), new okhttp3.WebSocketListener() {
            @Override public void onOpen(okhttp3.WebSocket socket, okhttp3.Response response) {
                socket.send("{\"chatType\":\"CLI_AUTH\",\"token\":\"" + token + "\"}");
            }
            @Override public void onMessage(okhttp3.WebSocket socket, String text) {
                frames.add(com.google.gson.JsonParser.parseString(text).getAsJsonObject());
            }
        });
        await(() -> frames.stream().anyMatch(f -> f.get("chatType").getAsString().equals("SRV_AUTH")));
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
        if (WebSocketManager.getInstance() != null && WebSocketManager.getInstance().getWebSocket() != null)
            WebSocketManager.getInstance().getWebSocket().cancel();
        stub.stop();
    }
}
