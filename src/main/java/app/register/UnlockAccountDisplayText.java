/*
 * Requests a verification code for the account stored on an ActivityUnlockAccount, choosing
 * between phone and email by that activity's isByPhone flag. The phone path sends account with the
 * activity's region through the companion's genPhoneAuthCode; the email path sends account alone
 * to genEmailAuthCode. invoke builds a fresh instance holding the same activity and runs
 * invokeSuspend once, returning the server's string.
 */
package app.register;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util5.ApiService;
import app.util5.AppGlobals;
import com.py.hichat.login.ActivityUnlockAccount;

public final class UnlockAccountDisplayText extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityUnlockAccount activity;

    public UnlockAccountDisplayText(ActivityUnlockAccount activityUnlockAccount, Continuation continuation) {
        super(2, continuation);
        this.activity = activityUnlockAccount;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UnlockAccountDisplayText(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String response;
        // account, region and isByPhone are all read from the activity when the body runs, not
        // copied at construction, so the activity must still hold them then.
        if (this.activity.isByPhone) {
            ApiService api = AppGlobals.apiClient;
            response = ApiService.Companion.genPhoneAuthCode(this.activity.account, this.activity.region, false);
        } else {
            response = AppGlobals.apiClient.genEmailAuthCode(this.activity.account, false);
        }
        return response;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((UnlockAccountDisplayText) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
