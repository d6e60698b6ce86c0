package app.util5;

import a.a_2;
import com.py.hichat.models.ModelDevice;
import com.py.hichat.util.UtilSavedSettings;

public final class SendDeviceInfoTask extends Rc.i_2 implements Xc.c_2 {

    public SendDeviceInfoTask(int i, Pc.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new SendDeviceInfoTask(2, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        // Sends the Android ID with the saved push token. Unlike the request tasks, exceptions are
        // not caught here.
        return AppGlobals.apiClient.bindDeviceToken(ModelDevice.getAndroidId(), UtilSavedSettings.INSTANCE.getPushToken2());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendDeviceInfoTask) b((Pc.d_2) obj2, obj)).d(Lc.o_2.a);
    }
}
