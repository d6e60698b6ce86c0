/*
 * Runs one blocking call that asks the shared API client for a phone verification code for
 * userName. The region code comes from the LoginFragment passed in. It is a coroutine body: invoke
 * builds a fresh copy through create and runs invokeSuspend once, which returns the server's
 * string with no suspension point.
 */
package app.register;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util5.AppGlobals;

public final class AccountLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userName;
    public final LoginFragment repository;

    public AccountLookup(Continuation continuation, LoginFragment repository, String str) {
        super(2, continuation);
        this.userName = str;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a new instance that carries over both captured values; the value
        // argument is ignored.
        return new AccountLookup(continuation, this.repository, this.userName);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String response;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // regionCode is read from the fragment when the body runs, not at construction, so a
        // change made before launch is what gets sent.
        response = AppGlobals.apiClient.genPhoneAuthCode(this.userName, false, this.repository.regionCode, true);
        return response;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((AccountLookup) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
