/*
 * Coroutine body that sends the captured phone and message strings to the shared API client's
 * request method and returns the client's result unchanged.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

public final class PairRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    public final String $phone;

    /**
     * The first string is the phone and the second is the message. create passes them back in that
     * same order, so swapping them here would send the text as the phone.
     */
    public PairRequest(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.$phone = str;
        this.$message = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PairRequest(this.$phone, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any request is made.
        ResultKt.throwOnFailure(obj);
        return AppGlobals.apiClient.request(this.$phone, this.$message);
    }
}
