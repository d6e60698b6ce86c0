/*
 * Requests a verification code for the value in phone, picking the channel from the
 * RegisterFragment it was built with: the phone path when isByPhone is set, otherwise the email
 * path. invoke creates a fresh copy holding the same fragment and string, then runs invokeSuspend
 * once and returns the server's string.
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

public final class PhoneFormatter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegisterFragment sourceScreen;
    public final String phone;

    public PhoneFormatter(RegisterFragment
                   registerFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.sourceScreen = registerFragment;
        this.phone = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PhoneFormatter(this.sourceScreen, this.phone, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String response;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // isByPhone is read at run time, so the fragment's current mode, not its mode at
        // construction, decides which request is sent.
        if (this.sourceScreen.isByPhone) {
            ApiService api = AppGlobals.apiClient;
            response = AppGlobals.apiClient.genPhoneAuthCode(this.phone, true, this.sourceScreen.regionCode, false);
        } else {
            // The same phone field is passed to genEmailAuthCode; regionCode is not used on this
            // path.
            response = AppGlobals.apiClient.genEmailAuthCode(this.phone, true);
        }
        return response;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PhoneFormatter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
