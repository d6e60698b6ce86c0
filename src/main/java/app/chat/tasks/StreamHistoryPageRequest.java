package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui.StringFormat;
import app.util5.ApiService;
import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * Fetches a page of the stream group's chat history: historyId is the history id to page from.
 */
public final class StreamHistoryPageRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String historyId;
    public final String order;
    public final ActivityGroupStream stream;

    /**
     * str becomes historyId and str2 becomes order; swapping them at call sites changes the
     * request.
     */
    public StreamHistoryPageRequest(ActivityGroupStream activityGroupStream, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
        this.historyId = str;
        this.order = str2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StreamHistoryPageRequest(this.stream, this.historyId, this.order, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StreamHistoryPageRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.apiService;
        // stream.groupId goes out formatted with "g", while the historyId field is passed as given.
        return ApiService.getChatHistory(StringFormat.format("g", this.stream.groupId), this.historyId, this.order, this.stream.groupLink);
    }

}
