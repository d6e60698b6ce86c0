/*
 * Sends an unlock request through the companion's unlockUser for the account held by an
 * ActivityUnlockAccount, together with the number given at construction. The activity's isByPhone
 * flag decides where the account goes in the four-argument call. invoke makes a fresh instance
 * carrying the activity and number, runs invokeSuspend once and returns the server's string;
 * exceptions are not caught.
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

public final class UnlockAccountFormatter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ActivityUnlockAccount activity;
   public final String number;

    public UnlockAccountFormatter(ActivityUnlockAccount activityUnlockAccount, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = activityUnlockAccount;
        this.number = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UnlockAccountFormatter(this.activity, this.number, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String response;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: with isByPhone true the call is unlockUser(account, number, region, ""). With
        // it false the call is unlockUser("", number, "CN", account), so the account moves to the
        // last slot and the region becomes the fixed CN.
        if (this.activity.isByPhone) {
            ApiService api = AppGlobals.apiClient;
            response = ApiService.Companion.unlockUser(this.activity.account, this.number, this.activity.region, "");
        } else {
            ApiService api = AppGlobals.apiClient;
            response = ApiService.Companion.unlockUser("", this.number, "CN", this.activity.account);
        }
        return response;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((UnlockAccountFormatter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
