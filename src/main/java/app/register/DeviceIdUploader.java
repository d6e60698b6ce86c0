package app.register;

import app.coroutine.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.result.ResultKt;
import app.util.pair.Unit;
import app.util5.AppGlobals;
import com.py.hichat.models.ModelDevice;
import com.py.hichat.util.UtilSavedSettings;

/**
 * Binds this device's Android ID to the saved push token and returns Unit, so callers get no
 * result.
 */
public final class DeviceIdUploader extends SuspendLambda implements Function2 {

    public DeviceIdUploader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new DeviceIdUploader(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both values are read when the body runs, so a token saved after launch is still the one
        // sent.
        AppGlobals.instance.bindDeviceToken(ModelDevice.getAndroidId(), UtilSavedSettings.INSTANCE.getPushToken2());
        return Unit.INSTANCE;
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((DeviceIdUploader) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
