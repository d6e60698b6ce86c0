package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.shown;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.util5.AppUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.py.hichat.AppTestRig;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The chat tests' setup: the stub server with me and one other member, logged in as me, the app's socket open. */
final class ChatTestHelper {
    final AppTestRig rig = new AppTestRig();
    final StubServer stub = rig.stub;
    final Backend.Account me = rig.logIn(rig.member("me", "Me", "+86", "13800000001"));
    final Backend.Account other = rig.member("ann", "Ann", "+86", "13800000002");

    ChatTestHelper() {
        // The main screen has the socket open before any chat is opened (MainStartup).
        AppTestRig.connectApp();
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
