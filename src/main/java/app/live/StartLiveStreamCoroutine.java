/*
 * Starts a live stream with the given id for the group of a stream settings screen, calling
 * AppGlobals.instance.startLiveStream and returning its result. It matches the search dialog
 * variant except that the group id is taken from the view. invoke copies view and id into a fresh
 * instance through create and executes invokeSuspend immediately.
 */
package app.live;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.util5.AppGlobals;
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2;
import kotlinx.coroutines.CoroutineScope;

public final class StartLiveStreamCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StreamSettingsView view;
    public final String id;

    public StartLiveStreamCoroutine(StreamSettingsView view, String id, Continuation completion) {
        super(2, completion);
        this.view = view;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartLiveStreamCoroutine(view, id, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StartLiveStreamCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // view has to be an ActivityGroupStreamSettingV2 for the groupId cast to succeed.
        return AppGlobals.instance.startLiveStream(((ActivityGroupStreamSettingV2) view).groupId, id);
    }
}
