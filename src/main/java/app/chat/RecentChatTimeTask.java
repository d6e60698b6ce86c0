/*
 * Fetches recent chats by passing the stored recent-chat time from ProfileMyData to getRecentChat
 * and returns the client's result. It captures no state, so create only needs the arity and the
 * caller's continuation.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.models.ProfileMyData;
import app.util5.AppGlobals;

public final class RecentChatTimeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity is fixed at 2 to match the Function2 shape used by invoke.
        return new RecentChatTimeTask(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The time is read when the body runs, so a value updated before launch is the one sent.
        return AppGlobals.apiClient.getRecentChat(ProfileMyData.INSTANCE.getGetRecentChatTime());
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecentChatTimeTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public RecentChatTimeTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
