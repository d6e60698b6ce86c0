package app.register;

import app.coroutine.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.result.ResultKt;
import app.util.pair.Unit;
import app.util5.AppGlobals;

/**
 * Requests a phone auth code for the user name entered on the login screen.
 */
public final class AccountLookup extends SuspendLambda implements Function2 {
    public final String userName;
    public final LoginFragment repository;

    /**
     * The continuation comes first here, unlike in the other classes, and create passes arguments
     * in this order.
     */
    public AccountLookup(Continuation continuation, LoginFragment repository, String str) {
        super(2, continuation);
        this.userName = str;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new AccountLookup(continuation, this.repository, this.userName);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // There is no email branch, so the user name always goes to genPhoneAuthCode with the
        // fragment's current region code.
        str = AppGlobals.instance.genPhoneAuthCode(this.userName, false, this.repository.regionCode, true);
        return str;
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((AccountLookup) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
