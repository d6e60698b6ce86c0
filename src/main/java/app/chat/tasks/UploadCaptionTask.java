package app.chat.tasks;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.models.ModelDevice;
import com.py.hichat.util.UtilSavedSettings;
import app.util5.FileUploader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Posts a caption for a group chat to the "/images/submit" endpoint on FileUploader.baseUrl. It
 * returns the response body text, or "" when the call throws IOException. The work runs inside d,
 * and d never returns the suspended marker.
 */
public final class UploadCaptionTask extends i_2 implements c_2 {
    public final ArrayList targets;
    public final ActivityGroupChatPage chatPage;
    public final String historyId;
    public final String caption;

    public UploadCaptionTask(d_2 continuation, ActivityGroupChatPage chatPage, String historyId, String caption, ArrayList targets) {
        super(2, continuation);
        this.historyId = historyId;
        this.caption = caption;
        this.targets = targets;
        this.chatPage = chatPage;
    }

    /**
     * Each copy carries the same page, history id, caption and target list, bound to the new
     * continuation.
     */
    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        ArrayList targets = this.targets;
        return new UploadCaptionTask(continuation, chatPage, historyId, caption, targets);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        // The chat id is the group id with "g" in front, so groupId "42" becomes "g42".
        String toChatId = "g" + chatPage.groupId;
        // The base URL is refreshed first so the URL built next uses the current value.
        FileUploader.refreshBaseUrl();
        String str = FileUploader.baseUrl + "/images/submit";
        Log.v("uploadUrl", str);
        P8.t_2 params = new P8.t_2();
        params.b("caption", caption);
        params.b("historyId", this.historyId);
        String result = "";
        // replyHistoryId is always sent as an empty string by this task.
        params.b("replyHistoryId", "");
        P8.n_2 gson = new P8.n_2();
        P8.q_2 jsonNull = P8.s_2.a;
        ArrayList targets = this.targets;
        // Serialize the target list into a JSON tree; a missing list becomes JSON null
        P8.q_2 tree;
        if (targets == null) {
            tree = jsonNull;
        } else {
            Class cls = targets.getClass();
            S8.l_2 writer = new S8.l_2();
            gson.i(targets, cls, writer);
            tree = writer.X();
        }
        // The fallback to JSON null keeps the "targetArray" key present in every request, even
        // with no target list.
        P8.q_2 targetArray = tree != null ? tree : jsonNull;
        params.a.put("targetArray", targetArray);
        params.b("toChatId", toChatId);
        String json = params.toString();
        Pattern pattern = sd.v_2.d;
        sd.C_2 requestBody = Ac.a_2.g(json, sd.u_2.b("application/json; charset=utf-8"));
        Log.v("postParas", params.toString());
        Q4.b_2 builder = new Q4.b_2(4);
        builder.J(str);
        LoginInfoData loginInfoData = LoginInfoData.INSTANCE;
        // The token head and token are joined with no separator added here.
        builder.b("Authorization", loginInfoData.getTokenHead() + loginInfoData.getToken());
        builder.b("X-Device-Type", "4");
        builder.b("X-Version", "3.8.3a");
        builder.b("X-Hc-Uid", ModelDevice.getAndroidId());
        builder.b("Accept-Language", UtilSavedSettings.INSTANCE.getLocale2());
        builder.b("System-Language", FileUploader.systemLanguage);
        builder.A(requestBody);
        q9.d_2 request = builder.c();
        try {
            // Only IOException is caught, and it leaves result as "". Any other Throwable escapes
            // d.
            sd.E_2 response = FirebasePerfOkHttpClient.execute(FileUploader.httpClient.b(request));
            try {
                if (!response.e()) {
                    result = response.c;
                }
                W2.x_2 body = response.g;
                // A missing body throws NullPointerException, which is not an IOException. The
                // catch below closes the response and rethrows it.
                Objects.requireNonNull(body);
                result = body.m();
            } catch (Throwable th) {
                // This closes the response on the failure path. A failure while closing is
                // attached as suppressed, so the original Throwable is the one rethrown.
                if (response != null) {
                    try {
                        response.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            // This closes the response on the success path after the body has been read.
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * invoke never runs this instance: b builds a copy bound to the continuation, and d runs on
     * that copy.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        return ((UploadCaptionTask) b((d_2) obj2, coroutineScope)).d(o_2.a);
    }
}
