/*
 * Requests a verification code for phone using the mode held by the ForgetPasswordFragment passed
 * in. When isByPhone is set it calls the companion's genPhoneAuthCode with the fragment's
 * regionCode; otherwise it calls genEmailAuthCode. invoke makes a fresh instance through create
 * with the same fragment and string and runs invokeSuspend once, returning the server's string.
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

public final class SecondaryPhoneFormatter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ForgetPasswordFragment sourceScreen;

    public final String phone;


    public SecondaryPhoneFormatter(ForgetPasswordFragment forgetPasswordFragment, String phone, Continuation continuation) {
        super(2, continuation);
        this.sourceScreen = forgetPasswordFragment;
        this.phone = phone;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SecondaryPhoneFormatter(this.sourceScreen, this.phone, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String response;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The mode and region are read from the fragment when the body runs, so changes made on
        // the fragment before launch take effect.
        if (this.sourceScreen.isByPhone) {
            ApiService api = AppGlobals.apiClient;
            response = ApiService.Companion.genPhoneAuthCode(this.phone, this.sourceScreen.regionCode, false);
        } else {
            // regionCode plays no part on the email path.
            response = AppGlobals.apiClient.genEmailAuthCode(this.phone, false);
        }
        return response;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SecondaryPhoneFormatter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
