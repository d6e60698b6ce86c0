/*
 * Builds a JSON caption request for a group chat message and sends it with OkHttp, blocking the
 * running thread until the reply arrives. invokeSuspend reads the page's groupId, refreshes
 * FileUploader.baseUrl and assembles the body. It takes the headers from LoginInfoData,
 * ModelDevice and UtilSavedSettings, then reads the response body. create copies all four fields
 * into a task bound to the new continuation.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.models.ModelDevice;
import com.py.hichat.util.UtilSavedSettings;
import app.util5.FileUploader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts a caption for a group chat to the "/images/submit" endpoint on FileUploader.baseUrl. It
 * returns the response body text, or "" when the call throws IOException. The work runs inside invokeSuspend,
 * and invokeSuspend never returns the suspended marker.
 */
public final class UploadCaptionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; it is sent as the JSON value of targetArray.
     */
    public final ArrayList targets;
    public final ActivityGroupChatPage chatPage;
    public final String historyId;
    public final String caption;

    /**
     * Parameter order differs from field order: callers pass the continuation first and targets
     * last.
     */
    public UploadCaptionTask(Continuation continuation, ActivityGroupChatPage chatPage, String historyId, String caption, ArrayList targets) {
        super(2, continuation);
        this.historyId = historyId;
        this.caption = caption;
        this.targets = targets;
        this.chatPage = chatPage;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ArrayList targets = this.targets;
        return new UploadCaptionTask(continuation, chatPage, historyId, caption, targets);
    }

    /**
     * Every step runs synchronously with no suspension point, so the network call blocks whichever
     * thread the caller's dispatcher supplies.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The id is prefixed with "g": groupId "42" is sent as toChatId "g42".
        String toChatId = "g" + chatPage.groupId;
        // Refreshed before the read below, so the URL is built from the current base.
        FileUploader.refreshBaseUrl();
        String uploadUrl = FileUploader.baseUrl + "/images/submit";
        Log.v("uploadUrl", uploadUrl);
        JsonObject params = new JsonObject();
        params.addProperty("caption", caption);
        params.addProperty("historyId", this.historyId);
        String responseText = "";
        params.addProperty("replyHistoryId", "");
        Gson gson = new Gson();
        JsonElement jsonNull = JsonNull.INSTANCE;
        ArrayList targets = this.targets;
        // Serialize the target list into a JSON tree; a missing list becomes JSON null
        JsonElement tree;
        if (targets == null) {
            tree = jsonNull;
        } else {
            // The raw runtime class carries no element type, so Gson picks an adapter for each
            // element from that element's runtime class.
            Class cls = targets.getClass();
            tree = gson.toJsonTree(targets, cls);
        }
        JsonElement targetArray = tree != null ? tree : jsonNull;
        params.add("targetArray", targetArray);
        params.addProperty("toChatId", toChatId);
        String json = params.toString();
        // The JSON string is encoded as UTF-8 to match the declared charset.
        RequestBody requestBody = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        Log.v("postParas", params.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(uploadUrl);
        LoginInfoData loginInfoData = LoginInfoData.INSTANCE;
        // Token head and token are joined with no separator, so any space must already be part of
        // the head.
        builder.addHeader("Authorization", loginInfoData.getTokenHead() + loginInfoData.getToken());
        builder.addHeader("X-Device-Type", "4");
        builder.addHeader("X-Version", "3.8.3a");
        builder.addHeader("X-Hc-Uid", ModelDevice.getAndroidId());
        builder.addHeader("Accept-Language", UtilSavedSettings.INSTANCE.getLocale2());
        builder.addHeader("System-Language", FileUploader.systemLanguage);
        builder.post(requestBody);
        Request request = builder.build();
        try {
            // Only IOException is caught, and it leaves responseText as "". Any other Throwable escapes
            // invokeSuspend.
            Response response = FirebasePerfOkHttpClient.execute(FileUploader.httpClient.newCall(request));
            try {
                if (!response.isSuccessful()) {
                    responseText = response.message();
                }
                ResponseBody body = response.body();
                // A missing body throws NullPointerException, which the inner catch closes the
                // response for and then rethrows past the IOException handler.
                Objects.requireNonNull(body);
                responseText = body.string();
            } catch (Throwable th) {
                if (response != null) {
                    try {
                        response.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            // Closed only after string() has read the body in full.
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseText;
    }

    /**
     * invoke never runs this instance: create builds a copy bound to the continuation, and invokeSuspend runs on
     * that copy.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((UploadCaptionTask) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
