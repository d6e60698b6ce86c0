/*
 * Requests recent chats from the API client, passing the recent chat time stored in ProfileMyData,
 * and returns the client's result as the coroutine's value. The constructor takes an arity, but
 * create always passes 2, matching the two-argument invoke that starts the body with Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.util5.AppGlobals;
import com.py.hichat.models.ProfileMyData;
import kotlinx.coroutines.CoroutineScope;

public final class FetchRecentChatTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchRecentChatTimeCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new FetchRecentChatTimeCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchRecentChatTimeCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.getRecentChat(ProfileMyData.INSTANCE.getGetRecentChatTime());
    }
}
