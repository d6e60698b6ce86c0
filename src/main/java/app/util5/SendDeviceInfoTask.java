/*
 * Coroutine body that sends the device's Android id and the saved push token to
 * AppGlobals.apiClient.bindDeviceToken and returns that call's result.
 */
package app.util5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.py.hichat.models.ModelDevice;
import com.py.hichat.util.UtilSavedSettings;

public final class SendDeviceInfoTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public SendDeviceInfoTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new SendDeviceInfoTask(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Both values are read when the body runs, so a token saved after the task was made is
        // still sent. Exceptions are not caught here and reach the caller.
        return AppGlobals.apiClient.bindDeviceToken(ModelDevice.getAndroidId(), UtilSavedSettings.INSTANCE.getPushToken2());
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendDeviceInfoTask) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
