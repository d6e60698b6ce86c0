package app.register;

import app.coroutine.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.result.ResultKt;
import app.util.pair.Unit;
import app.util5.ApiService;
import app.util5.AppGlobals;
import com.py.hichat.login.ActivityUnlockAccount;

/**
 * Requests an auth code for the unlock-account screen, choosing phone or email from the activity's
 * mode.
 */
public final class UnlockAccountDisplayText extends SuspendLambda implements Function2 {
    public final ActivityUnlockAccount activity;

    public UnlockAccountDisplayText(ActivityUnlockAccount activityUnlockAccount, Continuation continuation) {
        super(2, continuation);
        this.activity = activityUnlockAccount;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new UnlockAccountDisplayText(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // isByPhone, account and region are read from the activity when the body runs, so it must
        // still hold the entered values.
        String str;
        if (this.activity.isByPhone) {
            ApiService api = AppGlobals.instance;
            str = ApiService.requestPhoneAuthCode(this.activity.account, this.activity.region, 8, false);
        } else {
            // On this path the same account string is used as the email address.
            str = AppGlobals.instance.genEmailAuthCode(this.activity.account, false);
        }
        return str;
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((UnlockAccountDisplayText) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
