/*
 * Binds this device's Android ID to the push token held in UtilSavedSettings by calling
 * bindDeviceToken on the shared API client inside a coroutine body. invoke creates a fresh
 * instance with arity 2 and runs invokeSuspend once. There is no suspension point, so the network
 * call blocks the thread that runs it.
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
import com.py.hichat.models.ModelDevice;
import com.py.hichat.util.UtilSavedSettings;

public final class DeviceIdUploaderB extends SuspendLambda implements Function2<Object, Object, Object> {

    public DeviceIdUploaderB(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeviceIdUploaderB(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An exception thrown here is not caught and propagates to whoever launched the coroutine;
        // success yields Unit.
        AppGlobals.apiClient.bindDeviceToken(ModelDevice.getAndroidId(), UtilSavedSettings.INSTANCE.getPushToken2());
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((DeviceIdUploaderB) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
